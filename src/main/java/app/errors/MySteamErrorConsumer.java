/*
 * Stateless OnError singleton that passes every error to MySteamActivity.handleSteamError; any
 * exception that call throws goes back to the caller.
 */
package app.errors;

import com.miratra.project.activity.MySteamActivity;
import com.miratra.project.api.exception.ErrorInfo;
import com.miratra.project.api.exception.OnError;

public final class MySteamErrorConsumer implements OnError {

    public static final MySteamErrorConsumer INSTANCE = new MySteamErrorConsumer();

    /**
     * Private, so no other instances can be made.
     */
    private MySteamErrorConsumer() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MySteamActivity.handleSteamError(errorInfo);
    }
}
