/*
 * Sends errors of the wish-list request to FocusFragment.onFocusListError. Both accept overloads
 * hand themselves and their argument to OnErrorDefaults.defaultAccept, so how raw errors are
 * treated is decided there, while onError only picks the destination.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.FocusFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Stateless singleton. Either accept overload ends in onError, which forwards the ErrorInfo to the
 * static FocusFragment.onFocusListError.
 */
public final class FocusWishListFocusErrorConsumer
implements OnError {
    /**
     * Reusable across subscriptions because the class has no instance fields.
     */
    public static final FocusWishListFocusErrorConsumer INSTANCE = new FocusWishListFocusErrorConsumer();

    private FocusWishListFocusErrorConsumer() {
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
        FocusFragment.onFocusListError(info);
    }
}
