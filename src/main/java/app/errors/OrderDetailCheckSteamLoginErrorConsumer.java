/*
 * Relays OnError callbacks to a static handler on OrderDetailActivity, passing the same ErrorInfo
 * and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to OrderDetailActivity.handleStatusError.
 */
public final class OrderDetailCheckSteamLoginErrorConsumer implements OnError {

    public static final OrderDetailCheckSteamLoginErrorConsumer INSTANCE = new OrderDetailCheckSteamLoginErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private OrderDetailCheckSteamLoginErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderDetailActivity.handleStatusError(errorInfo);
    }
}
