/*
 * Delivers failures of the wish-edit request to FocusFragment. Each accept overload defers to
 * OnErrorDefaults.defaultAccept with this consumer, and onError forwards whatever ErrorInfo
 * arrives, unchanged, to the fragment's static onFocusUpdateError.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.FocusFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Shared stateless instance. A thrown error is wrapped in ErrorInfo and handed to the static
 * FocusFragment.onFocusUpdateError.
 */
public final class FocusEditWishErrorConsumer
implements OnError {
    /**
     * The private constructor and this final field mean no other instance can be created outside
     * the class.
     */
    public static final FocusEditWishErrorConsumer INSTANCE = new FocusEditWishErrorConsumer();

    private FocusEditWishErrorConsumer() {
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
        FocusFragment.onFocusUpdateError(info);
    }
}
