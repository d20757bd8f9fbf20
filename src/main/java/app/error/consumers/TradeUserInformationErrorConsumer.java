/*
 * Routes failures of the user-information request on the trade screen to
 * TradeFragment.onUserInformationError. Both accept overloads delegate to
 * OnErrorDefaults.defaultAccept with this consumer, and onError forwards the ErrorInfo as
 * received.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.TradeFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Singleton without fields. accept(Object) casts its argument to Throwable, then the wrapped error
 * goes to the static TradeFragment.onUserInformationError.
 */
public final class TradeUserInformationErrorConsumer
implements OnError {
    /**
     * Single instance: the class is final, its constructor is private, and no field can carry one
     * error into the next.
     */
    public static final TradeUserInformationErrorConsumer INSTANCE = new TradeUserInformationErrorConsumer();

    private TradeUserInformationErrorConsumer() {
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
        TradeFragment.onUserInformationError(info);
    }
}
