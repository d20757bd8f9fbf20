/*
 * HTTPS hostname check that first hands the host and session to RxHttpManager.verifyHostname and
 * then lets the platform default verifier decide.
 */
package app.net;

import com.miratra.project.api.RxHttpManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier
implements HostnameVerifier {
    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

    private PlatformHostnameVerifier() {
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // Any result of this call is ignored; only an exception it throws would stop verification.
        RxHttpManager.verifyHostname(hostname, session);
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
