/*
 * Stateless singleton that forwards out-sale request errors to the static
 * SaleFragment.handleOutSaleError. OnErrorDefaults turns either accept call into onError with an
 * ErrorInfo built from the throwable.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.SaleFragment;

import app.net.rx.OnErrorDefaults;

public final class SaleOutSaleErrorConsumer
implements OnError {
    public static final SaleOutSaleErrorConsumer INSTANCE = new SaleOutSaleErrorConsumer();

    private SaleOutSaleErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // An argument that is not a Throwable fails at the cast with ClassCastException.
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        SaleFragment.handleOutSaleError(info);
    }
}
