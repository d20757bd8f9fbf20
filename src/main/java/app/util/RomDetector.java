/*
 * Tells which vendor build of Android the device runs, from Build.MANUFACTURER, Build.DISPLAY,
 * hidden system properties and a Huawei class, the last two read by reflection. The checks are
 * independent and more than one may be true on a device; nothing here ranks them. isStockAndroid
 * calls them in order, stopping at the first that is true.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 识别手机厂商ROM，供 RomPermissionRouter 选择对应的权限设置页面
 */
public class RomDetector {

    public static boolean isXiaomi() {
        // A MIUI version property counts even when the manufacturer string is something other than
        // xiaomi.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * HarmonyOS reports its brand through com.huawei.system.BuildEx.getOsBrand(), which only
     * exists on Huawei devices.
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildEx.getMethod("getOsBrand");
            // String.valueOf turns a null brand into "null", which simply fails the comparison; on
            // other devices Class.forName throws and the catch gives false.
            return "harmony".equalsIgnoreCase(String.valueOf(getOsBrand.invoke(buildEx)));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    public static boolean isEmui() {
        // Either the EMUI version property or a huawei or honor manufacturer is enough.
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))
                || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        // realme and oneplus devices are grouped with oppo here.
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER)
                || "realme".equalsIgnoreCase(Build.MANUFACTURER)
                || "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        // DISPLAY is checked for null before lowercasing; a build whose display id mentions flyme
        // counts even without the meizu manufacturer.
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    /**
     * Any ROM not recognised above is treated as stock Android.
     */
    public static boolean isStockAndroid() {
        return !(isXiaomi() || isVivo() || isHarmonyOs() || isEmui() || isOppo() || isSamsung() || isMeizu());
    }

    /**
     * android.os.SystemProperties is hidden from the SDK, so it is read by reflection; an
     * unreadable or unset property gives "".
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class, String.class);
            // Passing "" as the default makes an unset property read as empty rather than null,
            // which the callers test with TextUtils.isEmpty.
            return (String) get.invoke(null, key, "");
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
