/*
 * Sends activity-center load failures to ActivityCenterActivity. The class overrides only onError,
 * which passes the ErrorInfo unchanged to the activity's static handleError, so whatever accept
 * behaviour OnError supplies applies unchanged.
 */
package app.errors;

import com.miratra.project.activity.ActivityCenterActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to ActivityCenterActivity.handleError.
 */
public final class ActivityCenterLoadErrorConsumer implements OnError {

    public static final ActivityCenterLoadErrorConsumer INSTANCE = new ActivityCenterLoadErrorConsumer();

    private ActivityCenterLoadErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        ActivityCenterActivity.handleError(errorInfo);
    }
}
