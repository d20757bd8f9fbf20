// Stand-in for RxHttp's rxhttp.wrapper.callback.IConverter (library not served by any registry here).
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/** Turns a response body into an object and an object into a request body. */
public interface IConverter {

    /**
     * @param onResultDecoder whether the raw text is passed through RxHttpPlugins.onResultDecoder
     *                        before it is parsed
     */
    <T> T convert(ResponseBody body, Type type, boolean onResultDecoder) throws IOException;

    <T> RequestBody convert(T value) throws IOException;
}
