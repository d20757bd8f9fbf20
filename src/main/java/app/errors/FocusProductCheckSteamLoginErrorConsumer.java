/*
 * Relays OnError callbacks to a static handler on FocusProductActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.FocusProductActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * FocusProductActivity.onCheckSteamLoginError.
 */
public final class FocusProductCheckSteamLoginErrorConsumer implements OnError {

    public static final FocusProductCheckSteamLoginErrorConsumer INSTANCE = new FocusProductCheckSteamLoginErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private FocusProductCheckSteamLoginErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        FocusProductActivity.onCheckSteamLoginError(errorInfo);
    }
}
