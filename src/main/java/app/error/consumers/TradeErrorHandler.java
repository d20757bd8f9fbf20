/*
 * Singleton OnError callback that forwards every error to the static
 * TradeFragment.onCheckSteamLoginError. Any Throwable raised there is rethrown unchanged through
 * sneakyThrow, whose cast to a type parameter lets checked exceptions escape undeclared.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.TradeFragment;

public final class TradeErrorHandler implements OnError {
    public static final TradeErrorHandler INSTANCE = new TradeErrorHandler();

    private TradeErrorHandler() {}

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            TradeFragment.onCheckSteamLoginError(errorInfo);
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
