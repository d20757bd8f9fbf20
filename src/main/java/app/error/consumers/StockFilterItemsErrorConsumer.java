/*
 * Routes errors of the filter-items request to the static StockFragment.onStockDetailError. Both
 * accept overloads defer to OnErrorDefaults.defaultAccept, passing this consumer, and onError
 * hands the ErrorInfo on unchanged.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.StockFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Holds no StockFragment instance. Errors reach the static StockFragment.onStockDetailError
 * wrapped in a new ErrorInfo on each call.
 */
public final class StockFilterItemsErrorConsumer
implements OnError {
    /**
     * One shared instance with no fields; the private constructor keeps it the only one.
     */
    public static final StockFilterItemsErrorConsumer INSTANCE = new StockFilterItemsErrorConsumer();

    private StockFilterItemsErrorConsumer() {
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
        StockFragment.onStockDetailError(info);
    }
}
