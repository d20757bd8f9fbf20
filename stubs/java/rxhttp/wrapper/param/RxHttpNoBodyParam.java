// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpNoBodyParam (library not served by any
// registry here).
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/** GET whose parameters go into the url's query. */
public class RxHttpNoBodyParam extends RxHttp {

    private final List<String[]> queries = new ArrayList<>();

    protected RxHttpNoBodyParam(String url) {
        super(url, "GET");
    }

    @Override
    public RxHttpNoBodyParam addHeader(String key, String value) {
        super.addHeader(key, value);
        return this;
    }

    /** Adds a query parameter; a null value is sent as an empty one. */
    public RxHttpNoBodyParam add(String key, Object value) {
        queries.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    @Override
    protected HttpUrl buildHttpUrl() {
        HttpUrl.Builder builder = super.buildHttpUrl().newBuilder();
        for (String[] query : queries) {
            builder.addQueryParameter(query[0], query[1]);
        }
        return builder.build();
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }
}
