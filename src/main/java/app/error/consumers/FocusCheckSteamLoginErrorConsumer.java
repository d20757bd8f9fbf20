/*
 * Stateless singleton that routes stream errors to the static FocusFragment.onFocusStatusError, so
 * it needs no fragment instance. Both accept overloads go through OnErrorDefaults, which ends in
 * onError with the throwable wrapped in ErrorInfo.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.FocusFragment;

import app.net.rx.OnErrorDefaults;

public final class FocusCheckSteamLoginErrorConsumer
implements OnError {
    public static final FocusCheckSteamLoginErrorConsumer INSTANCE = new FocusCheckSteamLoginErrorConsumer();

    private FocusCheckSteamLoginErrorConsumer() {
    }

    @Override
    public void accept(Object o) throws Exception {
        // The Object overload casts to Throwable and re-enters accept(Throwable); a non-Throwable
        // argument fails with ClassCastException.
        OnErrorDefaults.defaultAccept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnErrorDefaults.defaultAccept(this, e);
    }

    @Override
    public final void onError(ErrorInfo info) throws Exception {
        FocusFragment.onFocusStatusError(info);
    }
}
