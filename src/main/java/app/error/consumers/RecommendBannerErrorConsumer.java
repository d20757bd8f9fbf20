/*
 * Forwards failures of the banner load to RecommendFragmentTwoFragment. The accept overloads
 * delegate to OnErrorDefaults.defaultAccept with this consumer, and onError passes the ErrorInfo
 * to the fragment's static onBannerLoadError without changing it.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.RecommendFragmentTwoFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Stateless singleton. Both accept overloads end in onError, which passes the wrapped error to the
 * static RecommendFragmentTwoFragment.onBannerLoadError.
 */
public final class RecommendBannerErrorConsumer
implements OnError {
    /**
     * The final class, private constructor and this field together keep a single instance, and the
     * static target needs no fragment.
     */
    public static final RecommendBannerErrorConsumer INSTANCE = new RecommendBannerErrorConsumer();

    private RecommendBannerErrorConsumer() {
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
        RecommendFragmentTwoFragment.onBannerLoadError(info);
    }
}
