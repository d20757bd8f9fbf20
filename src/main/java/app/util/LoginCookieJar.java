/*
 * OkHttp cookie jar that captures one session cookie from the login response and never supplies
 * cookies itself.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class LoginCookieJar implements CookieJar {
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (url == null || cookies == null || cookies.size() <= 0) {
            return;
        }
        if (url.toString().trim().contains("trade/login/login")) {
            // Only the first cookie is kept, as name=value, and only while none is stored yet, so
            // a later login does not replace it.
            if (PreferenceStore.getString("cookie").equals("")) {
                PreferenceStore.putString("cookie", cookies.get(0).name() + "=" + cookies.get(0).value());
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The empty list means OkHttp attaches no cookies from this jar.
        return new ArrayList<>();
    }

}
