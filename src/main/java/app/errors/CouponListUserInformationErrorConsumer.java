/*
 * Relays OnError callbacks to a static handler on CouponListActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.CouponListActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to CouponListActivity.handleError.
 */
public final class CouponListUserInformationErrorConsumer implements OnError {

    public static final CouponListUserInformationErrorConsumer INSTANCE = new CouponListUserInformationErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private CouponListUserInformationErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        CouponListActivity.handleError(errorInfo);
    }
}
