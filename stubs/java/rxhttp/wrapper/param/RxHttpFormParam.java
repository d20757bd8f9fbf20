// Stand-in for RxHttp's generated rxhttp.wrapper.param.RxHttpFormParam (library not served by any
// registry here).
package rxhttp.wrapper.param;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.UpFile;

/** POST with form fields; once a file is added the form is sent as multipart/form-data. */
public class RxHttpFormParam extends RxHttp {

    private final List<String[]> fields = new ArrayList<>();
    private final List<UpFile> files = new ArrayList<>();

    protected RxHttpFormParam(String url) {
        super(url, "POST");
    }

    @Override
    public RxHttpFormParam addHeader(String key, String value) {
        super.addHeader(key, value);
        return this;
    }

    /** Adds a form field; a null value is sent as an empty one. */
    public RxHttpFormParam add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    public RxHttpFormParam addFile(UpFile file) {
        files.add(file);
        return this;
    }

    @Override
    protected RequestBody buildRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : fields) {
            multipart.addFormDataPart(field[0], field[1]);
        }
        for (UpFile file : files) {
            String name = file.getFile().getName();
            String type = URLConnection.guessContentTypeFromName(name);
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(file.getKey(), name, RequestBody.create(mediaType, file.getFile()));
        }
        return multipart.build();
    }
}
