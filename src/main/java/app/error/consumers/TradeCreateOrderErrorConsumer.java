/*
 * Carries errors from the create-order request to TradeFragment.onCreateOrderError. Both accept
 * overloads delegate to OnErrorDefaults.defaultAccept along with this consumer, and onError
 * forwards the ErrorInfo it receives unchanged to the static handler.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.TradeFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Stateless shared instance. A thrown value reaches TradeFragment.onCreateOrderError as ErrorInfo;
 * a non-Throwable passed to accept(Object) throws ClassCastException.
 */
public final class TradeCreateOrderErrorConsumer
implements OnError {
    /**
     * Final class with a private constructor, so this is the sole instance.
     */
    public static final TradeCreateOrderErrorConsumer INSTANCE = new TradeCreateOrderErrorConsumer();

    private TradeCreateOrderErrorConsumer() {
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
        TradeFragment.onCreateOrderError(info);
    }
}
