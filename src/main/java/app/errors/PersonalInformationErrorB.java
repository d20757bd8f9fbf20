package app.errors;

import com.miratra.project.activity.PersonalInformationActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to
 * PersonalInformationActivity.ignoreUserInfoError.
 */
public final class PersonalInformationErrorB implements OnError {

    public static final PersonalInformationErrorB INSTANCE = new PersonalInformationErrorB();

    private PersonalInformationErrorB() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        PersonalInformationActivity.ignoreUserInfoError(errorInfo);
    }
}
