/*
 * Relays OnError callbacks to a static handler on WithdrawalActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.WithdrawalActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to WithdrawalActivity.handleError.
 */
public final class WithdrawalUserInformationErrorConsumer implements OnError {

    public static final WithdrawalUserInformationErrorConsumer INSTANCE = new WithdrawalUserInformationErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private WithdrawalUserInformationErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        WithdrawalActivity.handleError(errorInfo);
    }
}
