/*
 * Relays OnError callbacks to a static handler on PersonalInformationActivity, passing the same
 * ErrorInfo and catching nothing, so an exception from the handler reaches whoever called onError;
 * this is its user information handler.
 */
package app.errors;

import com.miratra.project.activity.PersonalInformationActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * PersonalInformationActivity.onUserInformationError.
 */
public final class PersonalInformationUserInformationErrorConsumer implements OnError {

    public static final PersonalInformationUserInformationErrorConsumer INSTANCE = new PersonalInformationUserInformationErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private PersonalInformationUserInformationErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        PersonalInformationActivity.onUserInformationError(errorInfo);
    }
}
