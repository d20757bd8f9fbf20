/*
 * Stateless OnError singleton that forwards every error to LoginActivity.handleError, so one
 * shared INSTANCE serves wherever this handling is needed.
 */
package app.errors;

import com.miratra.project.activity.LoginActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

public final class LoginHelpCenterErrorConsumer implements OnError {

    public static final LoginHelpCenterErrorConsumer INSTANCE = new LoginHelpCenterErrorConsumer();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private LoginHelpCenterErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        LoginActivity.handleError(errorInfo);
    }
}
