package app.errors;

import com.miratra.project.activity.WithdrawalActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to WithdrawalActivity.handleError.
 */
public final class WithdrawalErrorA implements OnError {

    public static final WithdrawalErrorA INSTANCE = new WithdrawalErrorA();

    private WithdrawalErrorA() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        WithdrawalActivity.handleError(errorInfo);
    }
}
