/*
 * Shared bodies for OnError accept overloads: the Object form casts and re-dispatches, and the
 * Throwable form wraps the throwable in ErrorInfo.
 */
package app.net.rx;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

public final class OnErrorDefaults {
    public static void defaultAccept(OnError onError, Throwable t) throws Exception {
        onError.onError(new ErrorInfo(t));
    }

    public static void defaultAccept(OnError onError, Object obj) throws Exception {
        onError.accept((Throwable)obj);
    }
}
