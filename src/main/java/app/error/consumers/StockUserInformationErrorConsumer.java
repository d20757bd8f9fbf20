/*
 * Turns a failed user-information request on the stock screen into a call to
 * StockFragment.onStockInfoError. Each accept overload is a single delegation to
 * OnErrorDefaults.defaultAccept with this consumer, and onError is a single static call, so no
 * state is read or written here.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.StockFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Stateless singleton. The wrapped error goes to the static StockFragment.onStockInfoError;
 * non-Throwable input to accept(Object) throws ClassCastException.
 */
public final class StockUserInformationErrorConsumer
implements OnError {
    public static final StockUserInformationErrorConsumer INSTANCE = new StockUserInformationErrorConsumer();

    private StockUserInformationErrorConsumer() {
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
        StockFragment.onStockInfoError(info);
    }
}
