/*
 * Feeds errors from the stock-list request into SaleFragment.handleStockListError. Both accept
 * overloads call OnErrorDefaults.defaultAccept with this consumer, and onError forwards the
 * ErrorInfo it receives as it is.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.SaleFragment;

import app.net.rx.OnErrorDefaults;

/**
 * No state and no fragment field. Both accept overloads route the wrapped error to the static
 * SaleFragment.handleStockListError.
 */
public final class SaleStockListErrorConsumer
implements OnError {
    /**
     * Created when the class loads and never replaced; it captures no fragment.
     */
    public static final SaleStockListErrorConsumer INSTANCE = new SaleStockListErrorConsumer();

    private SaleStockListErrorConsumer() {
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
        SaleFragment.handleStockListError(info);
    }
}
