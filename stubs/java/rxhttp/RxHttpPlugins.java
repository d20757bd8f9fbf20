// Stand-in for RxHttp's rxhttp.RxHttpPlugins (library not served by any registry here).
// Holds the OkHttpClient every request goes through and the debug flag.
package rxhttp;

import okhttp3.OkHttpClient;

public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;
    private boolean debug;

    private RxHttpPlugins() {
    }

    /** Every request made after this goes through the given client. */
    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    /** When on, each request and the status of its answer are logged under the tag "RxHttp". */
    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** The client given to init, or a plain client when init was never called. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) {
            plugins.okClient = new OkHttpClient();
        }
        return plugins.okClient;
    }

    public static boolean isDebug() {
        return plugins.debug;
    }

    /**
     * The hook that decodes a raw result before it is parsed. No decoder is ever set in this app,
     * so the text comes back unchanged.
     */
    public static String onResultDecoder(String result) {
        return result;
    }
}
