/*
 * Relays OnError callbacks to a static handler on PersonalInformationActivity, passing the same
 * ErrorInfo and catching nothing, so an exception from the handler reaches whoever called onError.
 */
package app.errors;

import com.miratra.project.activity.PersonalInformationActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * PersonalInformationActivity.onUpdateError.
 */
public final class PersonalInformationUpdateErrorConsumer implements OnError {

    public static final PersonalInformationUpdateErrorConsumer INSTANCE = new PersonalInformationUpdateErrorConsumer();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private PersonalInformationUpdateErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        PersonalInformationActivity.onUpdateError(errorInfo);
    }
}
