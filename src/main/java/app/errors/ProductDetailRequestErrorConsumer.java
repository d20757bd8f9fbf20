/*
 * Relays OnError callbacks to a static handler on ProductDetailActivity, passing the same
 * ErrorInfo and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.ProductDetailActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * ProductDetailActivity.onRequestError.
 */
public final class ProductDetailRequestErrorConsumer implements OnError {

    public static final ProductDetailRequestErrorConsumer INSTANCE = new ProductDetailRequestErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private ProductDetailRequestErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        ProductDetailActivity.onRequestError(errorInfo);
    }
}
