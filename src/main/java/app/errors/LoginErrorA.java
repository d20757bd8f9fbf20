package app.errors;

import com.miratra.project.activity.LoginActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to LoginActivity.handleError.
 */
public final class LoginErrorA implements OnError {

    public static final LoginErrorA INSTANCE = new LoginErrorA();

    private LoginErrorA() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        LoginActivity.handleError(errorInfo);
    }
}
