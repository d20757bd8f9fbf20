/*
 * Connects the error path of the user-information request to FocusFragment. accept(Object) and
 * accept(Throwable) both delegate to OnErrorDefaults.defaultAccept, passing this consumer along,
 * and onError forwards to onFocusLoadError.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.FocusFragment;

import app.net.rx.OnErrorDefaults;

/**
 * No state. Every throwable, wrapped in ErrorInfo, is passed to the static
 * FocusFragment.onFocusLoadError, not to an instance.
 */
public final class FocusUserInformationErrorConsumer
implements OnError {
    public static final FocusUserInformationErrorConsumer INSTANCE = new FocusUserInformationErrorConsumer();

    private FocusUserInformationErrorConsumer() {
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
        // The ErrorInfo is passed on as received, with no filtering or logging here.
        FocusFragment.onFocusLoadError(info);
    }
}
