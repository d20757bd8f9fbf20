package app.errors;

import com.miratra.project.activity.OrderDetailReceiveOrSentActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * OrderDetailReceiveOrSentActivity.handleOrderError.
 */
public final class OrderDetailReceiveErrorE implements OnError {

    public static final OrderDetailReceiveErrorE INSTANCE = new OrderDetailReceiveErrorE();

    private OrderDetailReceiveErrorE() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderDetailReceiveOrSentActivity.handleOrderError(errorInfo);
    }
}
