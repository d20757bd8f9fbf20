/*
 * Singleton error consumer for the Me screen: every error, wrapped in ErrorInfo by
 * OnErrorDefaults, is passed to the static MeFragment.ignoreError. No fragment reference is kept.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.MeFragment;

import app.net.rx.OnErrorDefaults;

public final class MeErrorConsumer
implements OnError {
    public static final MeErrorConsumer INSTANCE = new MeErrorConsumer();

    private MeErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // Casts o to Throwable before re-dispatching, so only throwables get through.
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        MeFragment.ignoreError(info);
    }
}
