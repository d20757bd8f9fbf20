package app.errors;

import com.miratra.project.activity.MySteamActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

/**
 * Has no state, so one shared INSTANCE serves; errors go to MySteamActivity.handleSteamError.
 */
public final class MySteamErrorA implements OnError {

    public static final MySteamErrorA INSTANCE = new MySteamErrorA();

    private MySteamErrorA() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MySteamActivity.handleSteamError(errorInfo);
    }
}
