/*
 * Relays OnError callbacks to a static handler on FocusProductActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.FocusProductActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to FocusProductActivity.onPayOrderError.
 */
public final class FocusProductPayOrderErrorConsumer implements OnError {

    public static final FocusProductPayOrderErrorConsumer INSTANCE = new FocusProductPayOrderErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private FocusProductPayOrderErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        FocusProductActivity.onPayOrderError(errorInfo);
    }
}
