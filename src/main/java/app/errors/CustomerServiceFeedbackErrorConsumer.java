/*
 * Relays OnError callbacks to a static handler on CustomerServiceActivity, passing the same
 * ErrorInfo and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.CustomerServiceActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * CustomerServiceActivity.onFeedbackError.
 */
public final class CustomerServiceFeedbackErrorConsumer implements OnError {

    public static final CustomerServiceFeedbackErrorConsumer INSTANCE = new CustomerServiceFeedbackErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private CustomerServiceFeedbackErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        CustomerServiceActivity.onFeedbackError(errorInfo);
    }
}
