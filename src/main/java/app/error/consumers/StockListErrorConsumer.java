/*
 * Stateless singleton that hands stock-list loading errors to the static
 * StockFragment.onStockLoadError. Both accept overloads run through OnErrorDefaults, so every
 * error arrives as an ErrorInfo wrapping the throwable.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.StockFragment;

import app.net.rx.OnErrorDefaults;

public final class StockListErrorConsumer
implements OnError {
    public static final StockListErrorConsumer INSTANCE = new StockListErrorConsumer();

    private StockListErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // Casts to Throwable, then goes through accept(Throwable) and into onError.
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        StockFragment.onStockLoadError(info);
    }
}
