/*
 * Relays OnError callbacks to a static handler on ChangePriceActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.ChangePriceActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * ChangePriceActivity.onUserInformationError.
 */
public final class ChangePriceUserInformationErrorConsumer implements OnError {

    public static final ChangePriceUserInformationErrorConsumer INSTANCE = new ChangePriceUserInformationErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ChangePriceUserInformationErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        ChangePriceActivity.onUserInformationError(errorInfo);
    }
}
