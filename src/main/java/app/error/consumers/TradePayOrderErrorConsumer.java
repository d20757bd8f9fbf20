/*
 * Directs errors of the pay-order request to TradeFragment.onPayOrderError. Both accept overloads
 * delegate to OnErrorDefaults.defaultAccept with this consumer, and onError only forwards the
 * ErrorInfo.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.TradeFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Singleton that keeps no fragment. Both accept overloads funnel the wrapped error into the static
 * TradeFragment.onPayOrderError.
 */
public final class TradePayOrderErrorConsumer
implements OnError {
    /**
     * Shared by every pay-order subscription; the class has no fields, so reuse carries no state
     * from one error to the next.
     */
    public static final TradePayOrderErrorConsumer INSTANCE = new TradePayOrderErrorConsumer();

    private TradePayOrderErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        TradeFragment.onPayOrderError(info);
    }
}
