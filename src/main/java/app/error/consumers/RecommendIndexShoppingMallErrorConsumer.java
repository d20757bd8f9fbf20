/*
 * Links the error path of the index shopping-mall load to
 * RecommendFragmentTwoFragment.onIndexLoadError. accept(Object) and accept(Throwable) share one
 * body, a call to OnErrorDefaults.defaultAccept with this consumer, and onError is the single
 * place that names the destination.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.RecommendFragmentTwoFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Holds no fragment. Either accept overload wraps the throwable in ErrorInfo and forwards it to
 * the static RecommendFragmentTwoFragment.onIndexLoadError.
 */
public final class RecommendIndexShoppingMallErrorConsumer
implements OnError {
    public static final RecommendIndexShoppingMallErrorConsumer INSTANCE = new RecommendIndexShoppingMallErrorConsumer();

    private RecommendIndexShoppingMallErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    /**
     * Pointing this consumer at another handler means changing only this method, since the accept
     * overloads name no destination.
     */
    @Override
    public final void onError(ErrorInfo info) throws Exception {
        RecommendFragmentTwoFragment.onIndexLoadError(info);
    }
}
