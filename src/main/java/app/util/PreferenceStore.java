package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.miratra.project.activity.AppApplication;

/**
 * 本地键值存储（cookie、token、customer_id 等），保存在应用的 SharedPreferences 中
 */
public class PreferenceStore {

    private static final String PREFERENCES_NAME = "config";

    private static SharedPreferences preferences() {
        return AppApplication.appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as "", so callers can test with equals("").
     */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    /**
     * apply() updates the in-memory values at once, so a getString right after sees the new value.
     */
    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
