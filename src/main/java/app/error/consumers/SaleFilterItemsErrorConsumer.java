/*
 * Stateless singleton that sends errors from the sale filter-items request to the static
 * SaleFragment.handleFilterItemsError. Either accept path reaches onError through OnErrorDefaults,
 * with the throwable wrapped in ErrorInfo.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.SaleFragment;

import app.net.rx.OnErrorDefaults;

public final class SaleFilterItemsErrorConsumer
implements OnError {
    public static final SaleFilterItemsErrorConsumer INSTANCE = new SaleFilterItemsErrorConsumer();

    private SaleFilterItemsErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // Goes through the cast to Throwable, then through accept(Throwable) below.
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        SaleFragment.handleFilterItemsError(info);
    }
}
