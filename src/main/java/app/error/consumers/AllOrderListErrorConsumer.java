package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.AllOrderFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Shared stateless instance. The throwable is wrapped in ErrorInfo and handed to
 * AllOrderFragment.onOrderListError, a static call that needs no fragment.
 */
public final class AllOrderListErrorConsumer
implements OnError {
    public static final AllOrderListErrorConsumer INSTANCE = new AllOrderListErrorConsumer();

    private AllOrderListErrorConsumer() {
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
        AllOrderFragment.onOrderListError(info);
    }
}
