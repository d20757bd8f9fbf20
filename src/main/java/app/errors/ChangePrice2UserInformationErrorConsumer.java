/*
 * Forwards user-information failures on the ChangePrice2 screen to
 * ChangePrice2Activity.onUserInformationError. Only onError is written here and accept comes from
 * OnError; the ErrorInfo is passed on as received, with no activity instance needed.
 */
package app.errors;

import com.miratra.project.activity.ChangePrice2Activity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * ChangePrice2Activity.onUserInformationError.
 */
public final class ChangePrice2UserInformationErrorConsumer implements OnError {

    public static final ChangePrice2UserInformationErrorConsumer INSTANCE = new ChangePrice2UserInformationErrorConsumer();

    private ChangePrice2UserInformationErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        ChangePrice2Activity.onUserInformationError(errorInfo);
    }
}
