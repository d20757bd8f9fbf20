// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil (library not served by any registry here).
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * Builds the Gson the converters parse with. As in RxHttp, parsing is forgiving about what servers
 * often send: a String field that receives an object or array gets that JSON as text, and a number
 * field that receives "" gets 0.
 */
public class GsonUtil {

    private static Gson gson;

    public static synchronized Gson buildGson() {
        if (gson == null) {
            JsonDeserializer<String> text = (json, typeOfT, context) ->
                    json.isJsonPrimitive() ? json.getAsString() : json.toString();
            JsonDeserializer<Integer> integer = (json, typeOfT, context) ->
                    isBlank(json) ? 0 : json.getAsInt();
            JsonDeserializer<Long> longs = (json, typeOfT, context) ->
                    isBlank(json) ? 0L : json.getAsLong();
            JsonDeserializer<Float> floats = (json, typeOfT, context) ->
                    isBlank(json) ? 0f : json.getAsFloat();
            JsonDeserializer<Double> doubles = (json, typeOfT, context) ->
                    isBlank(json) ? 0d : json.getAsDouble();
            gson = new GsonBuilder()
                    .disableHtmlEscaping()
                    .registerTypeAdapter(String.class, text)
                    .registerTypeAdapter(int.class, integer)
                    .registerTypeAdapter(Integer.class, integer)
                    .registerTypeAdapter(long.class, longs)
                    .registerTypeAdapter(Long.class, longs)
                    .registerTypeAdapter(float.class, floats)
                    .registerTypeAdapter(Float.class, floats)
                    .registerTypeAdapter(double.class, doubles)
                    .registerTypeAdapter(Double.class, doubles)
                    .create();
        }
        return gson;
    }

    private static boolean isBlank(JsonElement json) {
        if (json instanceof JsonPrimitive && ((JsonPrimitive) json).isString()) {
            return json.getAsString().trim().isEmpty();
        }
        return false;
    }
}
