/*
 * Bridges a failed send-quote request to AllOrderFragment. Both accept overloads pass the value,
 * together with this consumer, to OnErrorDefaults.defaultAccept, and onError is where the result
 * leaves this class for the fragment's static handler.
 */
package app.error.consumers;

import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;
import com.miratra.project.fragment.AllOrderFragment;

import app.net.rx.OnErrorDefaults;

/**
 * Singleton holding no fragment. Each throwable becomes a new ErrorInfo passed to the static
 * AllOrderFragment.onSendQuoteError.
 */
public final class AllOrderSendQuoteErrorConsumer
implements OnError {
    /**
     * Because the handler is static, one INSTANCE serves every subscriber and no fragment
     * reference is held here.
     */
    public static final AllOrderSendQuoteErrorConsumer INSTANCE = new AllOrderSendQuoteErrorConsumer();

    private AllOrderSendQuoteErrorConsumer() {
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
        AllOrderFragment.onSendQuoteError(info);
    }
}
