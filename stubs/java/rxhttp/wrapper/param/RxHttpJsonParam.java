// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpJsonParam (library not served by any
// registry here).
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

/** POST whose parameters are sent as one JSON object (a null value leaves its key out). */
public class RxHttpJsonParam extends RxHttp {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, Object> body = new LinkedHashMap<>();

    protected RxHttpJsonParam(String url) {
        super(url, "POST");
    }

    @Override
    public RxHttpJsonParam addHeader(String key, String value) {
        super.addHeader(key, value);
        return this;
    }

    public RxHttpJsonParam add(String key, Object value) {
        body.put(key, value);
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return RequestBody.create(JSON, GsonUtil.buildGson().toJson(body));
    }
}
