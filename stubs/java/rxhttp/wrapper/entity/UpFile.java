// Stand-in for RxHttp's rxhttp.wrapper.entity.UpFile (library not served by any registry here).
package rxhttp.wrapper.entity;

import java.io.File;

/** A file to upload in a multipart form, under a form field name. */
public class UpFile {

    private final String key;
    private final File file;

    public UpFile(String key, String path) {
        this.key = key;
        this.file = new File(path);
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return file.getAbsolutePath();
    }
}
