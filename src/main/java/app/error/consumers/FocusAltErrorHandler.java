/*
 * Singleton OnError callback that forwards every error to the static
 * FocusFragment.onFocusAltError. Any Throwable raised there is rethrown unchanged through
 * sneakyThrow, whose cast to a type parameter lets checked exceptions escape without a throws
 * clause.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.FocusFragment;

public final class FocusAltErrorHandler implements OnError {
    public static final FocusAltErrorHandler INSTANCE = new FocusAltErrorHandler();

    private FocusAltErrorHandler() {}

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            FocusFragment.onFocusAltError(errorInfo);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
