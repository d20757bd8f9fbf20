/*
 * Shows a short or long Toast from any class through AppApplication.appContext, so no Activity is
 * needed; that field must be set before the first call.
 */
package app.util;

import android.widget.Toast;

import com.miratra.project.activity.AppApplication;

/**
 * 全局Toast提示，使用Application的Context
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(AppApplication.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(AppApplication.appContext, message, Toast.LENGTH_LONG).show();
    }
}
