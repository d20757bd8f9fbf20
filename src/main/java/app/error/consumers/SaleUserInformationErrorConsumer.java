/*
 * Stateless singleton for user-information request errors on the sale screen. The throwable
 * reaches the static SaleFragment.handleUserInfoError wrapped in ErrorInfo, after OnErrorDefaults
 * routes either accept overload into onError.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.SaleFragment;

import app.net.rx.OnErrorDefaults;

public final class SaleUserInformationErrorConsumer
implements OnError {
    public static final SaleUserInformationErrorConsumer INSTANCE = new SaleUserInformationErrorConsumer();

    private SaleUserInformationErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // Static type Object selects the casting overload, which re-dispatches to
        // accept(Throwable).
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        SaleFragment.handleUserInfoError(info);
    }
}
