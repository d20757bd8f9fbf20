/*
 * Relays OnError callbacks to a static handler on OrderDetailReceiveOrSentActivity, passing the
 * same ErrorInfo and catching nothing, so an exception from the handler reaches whoever called
 * onError.
 */
package app.errors;

import com.miratra.project.activity.OrderDetailReceiveOrSentActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * OrderDetailReceiveOrSentActivity.handleOrderError.
 */
public final class OrderDetailReceiveOrSentErrorConsumer implements OnError {

    public static final OrderDetailReceiveOrSentErrorConsumer INSTANCE = new OrderDetailReceiveOrSentErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private OrderDetailReceiveOrSentErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderDetailReceiveOrSentActivity.handleOrderError(errorInfo);
    }
}
