package app.errors;

import com.miratra.project.activity.SubmitRecordActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

import app.net.rx.OnErrorDefaults;

/**
 * Stateless singleton with no activity reference. Every throwable reaching either accept overload
 * ends up, wrapped in ErrorInfo, in SubmitRecordActivity.onRecordError.
 */
public final class SubmitRecordErrorConsumer
implements OnError {
    public static final SubmitRecordErrorConsumer INSTANCE = new SubmitRecordErrorConsumer();

    private SubmitRecordErrorConsumer() {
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
        SubmitRecordActivity.onRecordError(info);
    }
}
