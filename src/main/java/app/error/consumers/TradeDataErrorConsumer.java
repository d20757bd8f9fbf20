/*
 * Stateless singleton that routes trade-data request errors to the static
 * TradeFragment.onTradeDataError. Whichever accept overload is called, OnErrorDefaults wraps the
 * throwable in ErrorInfo and calls onError.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.TradeFragment;

import app.net.rx.OnErrorDefaults;

public final class TradeDataErrorConsumer
implements OnError {
    public static final TradeDataErrorConsumer INSTANCE = new TradeDataErrorConsumer();

    private TradeDataErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast to Throwable here means a non-Throwable argument throws ClassCastException.
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        TradeFragment.onTradeDataError(info);
    }
}
