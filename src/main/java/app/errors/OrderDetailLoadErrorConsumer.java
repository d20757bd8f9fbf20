/*
 * Stateless OnError singleton that forwards every error to OrderDetailActivity.handleDetailError;
 * pass the shared INSTANCE wherever an OnError is expected.
 */
package app.errors;

import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

public final class OrderDetailLoadErrorConsumer implements OnError {

    public static final OrderDetailLoadErrorConsumer INSTANCE = new OrderDetailLoadErrorConsumer();

    /**
     * Private, so INSTANCE stays the only object.
     */
    private OrderDetailLoadErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderDetailActivity.handleDetailError(errorInfo);
    }
}
