// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttp (library not served by any registry here).
// Requests are real: they go through the OkHttpClient given to rxhttp.RxHttpPlugins.init.
package rxhttp.wrapper.param;

import android.util.Log;

import com.miratra.project.api.BaseUrl;
import com.miratra.project.api.RxHttpManager;

import java.io.IOException;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * A request under construction: url, method, headers, and (in the subclasses) its parameters.
 * A url that does not start with "http" is a path under BaseUrl.url (the @DefaultDomain field).
 * <p>
 * Setting: when the system property {@code market.server} (e.g. {@code http://127.0.0.1:8090/}) is
 * set, the scheme, host and port of every request url are replaced by its own; the path and query
 * stay. {@link #resolve(String)} gives that final url for any caller (WebView screens use it).
 */
public abstract class RxHttp {

    /** The system property that points every request at another server. */
    public static final String SERVER_PROPERTY = "market.server";

    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*:.*", Pattern.DOTALL);

    private final String url;
    private final String method;
    private final Headers.Builder headers = new Headers.Builder();

    protected RxHttp(String url, String method) {
        this.url = url;
        this.method = method;
    }

    /** A POST whose parameters are sent as a form (multipart once a file is added). */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    /** A GET whose parameters are sent as the url's query. */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** A POST whose parameters are sent as one JSON object. */
    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    /**
     * The url a request for {@code url} really goes to: a path is joined to BaseUrl.url, then the
     * {@code market.server} setting, when set, replaces scheme, host and port. Urls of another
     * scheme (file:, javascript:, about: ...) come back unchanged.
     */
    public static String resolve(String url) {
        String full = url;
        if (!url.regionMatches(true, 0, "http", 0, 4)) {
            if (SCHEME.matcher(url).matches()) {
                return url;
            }
            String base = BaseUrl.url;
            if (base.endsWith("/") && url.startsWith("/")) {
                full = base + url.substring(1);
            } else if (!base.endsWith("/") && !url.startsWith("/")) {
                full = base + "/" + url;
            } else {
                full = base + url;
            }
        }
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return full;
        }
        HttpUrl target = HttpUrl.get(server.trim());
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) {
            return full;
        }
        return parsed.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    private static void log(String message) {
        if (RxHttpPlugins.isDebug()) {
            Log.d("RxHttp", message);
        }
    }

    /** The final url of this request; the GET request adds its query here. */
    protected HttpUrl buildHttpUrl() {
        return HttpUrl.get(resolve(url));
    }

    /** The body of this request, or null for a request without one. */
    protected abstract RequestBody buildRequestBody() throws IOException;

    public Request buildRequest() throws IOException {
        return new Request.Builder()
                .url(buildHttpUrl())
                .headers(headers.build())
                .method(method, buildRequestBody())
                .build();
    }

    /**
     * Runs the request on Schedulers.io() when subscribed and emits the answer turned into
     * {@code type} by the converter of RxHttpManager (its @Converter field). A status outside 2xx
     * ends in onError with an HttpStatusCodeException; disposing cancels the call.
     */
    public <T> Observable<T> asObject(Class<T> type) {
        return Observable.<T>create(emitter -> {
            Call call = null;
            try {
                Request request = buildRequest();
                log("--> " + request.method() + " " + request.url());
                call = RxHttpPlugins.getOkHttpClient().newCall(request);
                emitter.setCancellable(call::cancel);
                T result;
                try (Response response = call.execute()) {
                    log("<-- " + response.code() + " " + request.url());
                    if (!response.isSuccessful()) {
                        throw new HttpStatusCodeException(response.code(), request.url().toString(),
                                response.body() != null ? response.body().string() : "");
                    }
                    IConverter converter = RxHttpManager.gsonConverter2;
                    result = converter.convert(response.body(), type, false);
                }
                emitter.onNext(result);
                emitter.onComplete();
            } catch (Throwable e) {
                // After a dispose the cancelled call fails too; nobody listens any more then.
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }
}
