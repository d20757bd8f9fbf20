package app.errors;

import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to OrderDetailActivity.handleStatusError.
 */
public final class OrderDetailErrorD implements OnError {

    public static final OrderDetailErrorD INSTANCE = new OrderDetailErrorD();

    private OrderDetailErrorD() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderDetailActivity.handleStatusError(errorInfo);
    }
}
