/*
 * Relays OnError callbacks to a static handler on OrderDetailActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to OrderDetailActivity.handleActionError.
 */
public final class OrderDetailActionErrorConsumer implements OnError {

    public static final OrderDetailActionErrorConsumer INSTANCE = new OrderDetailActionErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private OrderDetailActionErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderDetailActivity.handleActionError(errorInfo);
    }
}
