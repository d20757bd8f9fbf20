package app.errors;

import com.miratra.project.activity.PersonalInformationActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * PersonalInformationActivity.ignoreUpdateError.
 */
public final class PersonalInformationErrorA implements OnError {

    public static final PersonalInformationErrorA INSTANCE = new PersonalInformationErrorA();

    private PersonalInformationErrorA() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        PersonalInformationActivity.ignoreUpdateError(errorInfo);
    }
}
