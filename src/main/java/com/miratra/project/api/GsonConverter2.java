/*
 * Gson-based converter for RxHttp that turns response bodies into objects and objects into JSON
 * request bodies. The response direction reads the whole body as text, can pass it through
 * RxHttpPlugins.onResultDecoder, and then parses it into the requested type. The request direction
 * writes a value as UTF-8 JSON into an okio Buffer. create() uses GsonUtil.buildGson(), and
 * create(Gson) rejects a null Gson, which the public constructor does not check.
 */
package com.miratra.project.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.utils.GsonUtil;

public class GsonConverter2 implements IConverter {
    /**
     * Content type of every request body built here; its charset matches UTF_8, which the writer
     * encodes with.
     */
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final Gson gson;

    public static GsonConverter2 create() {
        return create(GsonUtil.buildGson());
    }

    /**
     * 创建 {@link GsonConverter2} 的实例
     */
    public static GsonConverter2 create(Gson gson) {
        // Fails when the instance is created rather than at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverter2(gson);
    }

    public GsonConverter2(Gson gson) {
        this.gson = gson;
    }

    /**
     *ResponseBody转换成T
     * @param onResultDecoder 是否需要对结果进行解密
     */
    @NonNull
    @Override
    public <T> T convert(ResponseBody value, @NonNull Type type, boolean onResultDecoder) throws IOException{
        try {
            // string() loads the full body into memory; the finally block closes it even when
            // decoding or parsing throws.
            String result=value.string();
            // Only when onResultDecoder is true does the raw body text pass through RxHttpPlugins.onResultDecoder before
            // parsing.
            if (onResultDecoder){
                result=RxHttpPlugins.onResultDecoder(result);
            }
            Log.d("ksmjtj","kobe11");
            // Any Gson parse failure reaches the caller only after the body has been closed.
            return gson.fromJson(result, type);
        }finally {
            value.close();
        }
    }

    /**
     * 将T转换成RequestBody
     */
    @Override
    public <T> RequestBody convert(T value) throws IOException {
        // The adapter comes from the runtime class of value, not from a declared generic type; a
        // null value throws NullPointerException here.
        TypeToken<T> token = TypeToken.get((Class<T>) value.getClass());
        TypeAdapter<T> adapter = gson.getAdapter(token);
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the bytes
        // before this could miss buffered output.
        jsonWriter.close();
        Log.d("ksmjtj","kobe22");
        // readByteString drains the buffer into an immutable copy for the body.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }


}
