/*
 * Opens the permission settings screen that suits the device's ROM. RomDetector checks are tried
 * in a fixed order, and the first match calls the matching RomSettingsOpener method with the
 * caller's request code.
 */
package app.util;

import android.content.Context;

/**
 * ROM适配路由类，根据不同厂商打开对应的设置页面
 */
public class RomPermissionRouter {

    /**
     * 根据不同品牌的ROM自动选择对应的设置页面
     * @param context 上下文
     * @param requestCode 请求码
     */
    public static void openPermissionSettings(Context context, int requestCode) {
        // 按优先级检测和匹配
        if (RomDetector.isXiaomi()) {
            RomSettingsOpener.openXiaomiSettings(context, requestCode);
        } else if (RomDetector.isVivo()) {
            RomSettingsOpener.openVivoSettings(context, requestCode);
        } else if (RomDetector.isHarmonyOs() || RomDetector.isEmui()) {
            // Two detector checks share this single opener.
            RomSettingsOpener.openHuaweiSettings(context, requestCode);
        } else if (RomDetector.isOppo()) {
            RomSettingsOpener.openOppoSettings(context, requestCode);
        } else if (RomDetector.isSamsung()) {
            RomSettingsOpener.openSamsungSettings(context, requestCode);
        } else if (RomDetector.isMeizu()) {
            RomSettingsOpener.openMeizuSettings(context, requestCode);
        } else if (RomDetector.isStockAndroid()) {
            // This is the last check, so a device matching none of the checks gets no settings
            // screen and the call returns silently.
            RomSettingsOpener.openStockAndroidSettings(context, requestCode);
        }
    }
}
