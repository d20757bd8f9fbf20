/*
 * Routes bulk-purchase checkout failures to BulkPurchaseActivity.handleError. Only onError is
 * overridden, so error intake follows OnError's own accept behaviour, and the ErrorInfo reaches
 * the static handler without change.
 */
package app.errors;

import com.miratra.project.activity.BulkPurchaseActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to BulkPurchaseActivity.handleError.
 */
public final class BulkPurchaseCheckoutErrorConsumer implements OnError {

    public static final BulkPurchaseCheckoutErrorConsumer INSTANCE = new BulkPurchaseCheckoutErrorConsumer();

    private BulkPurchaseCheckoutErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        BulkPurchaseActivity.handleError(errorInfo);
    }
}
