/*
 * Stateless singleton for order-detail request errors: OnErrorDefaults turns each accepted
 * throwable into an ErrorInfo, and onError passes it to the static
 * OrderDetailActivity.onOrderDetailError, so no activity reference is kept.
 */
package app.errors;

import com.miratra.project.activity.OrderDetailActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

import app.net.rx.OnErrorDefaults;

public final class OrderDetailErrorConsumer
implements OnError {
    public static final OrderDetailErrorConsumer INSTANCE = new OrderDetailErrorConsumer();

    private OrderDetailErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // Casts to Throwable and continues through accept(Throwable).
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        OrderDetailActivity.onOrderDetailError(info);
    }
}
