/*
 * Sends failures of the deal-history request to TradeFragment.onDealHistoryError. accept(Object)
 * and accept(Throwable) both call OnErrorDefaults.defaultAccept with this consumer, and onError
 * passes the ErrorInfo straight to the static handler.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.TradeFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Holds no TradeFragment reference itself. Every error, wrapped in ErrorInfo, is passed to the
 * static TradeFragment.onDealHistoryError.
 */
public final class TradeDealHistoryErrorConsumer
implements OnError {
    public static final TradeDealHistoryErrorConsumer INSTANCE = new TradeDealHistoryErrorConsumer();

    private TradeDealHistoryErrorConsumer() {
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
        // A static call, so no TradeFragment object is needed to make it.
        TradeFragment.onDealHistoryError(info);
    }
}
