/*
 * Relays OnError callbacks to a static handler on OrderDetailActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * OrderDetailActivity.handleRequestError.
 */
public final class OrderDetailPayOrderErrorConsumer implements OnError {

    public static final OrderDetailPayOrderErrorConsumer INSTANCE = new OrderDetailPayOrderErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private OrderDetailPayOrderErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderDetailActivity.handleRequestError(errorInfo);
    }
}
