/*
 * Singleton OnError callback that forwards every error to the static StockFragment.onStockError.
 * Any Throwable raised there is rethrown unchanged through sneakyThrow, whose cast to a type
 * parameter lets checked exceptions escape undeclared.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.StockFragment;

public final class StockErrorHandler implements OnError {
    public static final StockErrorHandler INSTANCE = new StockErrorHandler();

    private StockErrorHandler() {}

    @Override
    public final void onError(ErrorInfo errorInfo) {
        try {
            StockFragment.onStockError(errorInfo);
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
