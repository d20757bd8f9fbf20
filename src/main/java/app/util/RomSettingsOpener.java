/*
 * Opens a screen where the user can grant this app's permissions, choosing a vendor page by
 * explicit component or by vendor action and putting the package name in a vendor-specific extra.
 * Each vendor method except openSamsungSettings goes through startOrFallBack, which opens the
 * system app details page instead when the vendor page cannot be started; Samsung and stock go
 * straight to that details page. start decides between a result-returning launch from an Activity
 * and a new-task launch from any other Context, so requestCode matters only in the first case.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开各厂商的应用权限设置页面；厂商页面打不开时退回系统的应用详情页
 */
public class RomSettingsOpener {

    public static void openXiaomiSettings(Context context, int requestCode) {
        // Both an action and an explicit component are set; with the component set, that class is
        // the one started.
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
        // Extra key names differ by vendor: extra_pkgname here, packagename for vivo, packageName
        // for the others.
        intent.putExtra("extra_pkgname", context.getPackageName());
        startOrFallBack(context, intent, requestCode);
    }

    public static void openVivoSettings(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        intent.putExtra("packagename", context.getPackageName());
        startOrFallBack(context, intent, requestCode);
    }

    public static void openHuaweiSettings(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
        intent.putExtra("packageName", context.getPackageName());
        startOrFallBack(context, intent, requestCode);
    }

    public static void openOppoSettings(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.PermissionManagerActivity"));
        intent.putExtra("packageName", context.getPackageName());
        startOrFallBack(context, intent, requestCode);
    }

    /**
     * One UI has no separate permission manager; its app details page holds the permissions.
     */
    public static void openSamsungSettings(Context context, int requestCode) {
        openStockAndroidSettings(context, requestCode);
    }

    public static void openMeizuSettings(Context context, int requestCode) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        // The Meizu page is resolved by action and default category rather than by an explicit
        // component.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("packageName", context.getPackageName());
        startOrFallBack(context, intent, requestCode);
    }

    /**
     * 系统的应用详情页
     */
    public static void openStockAndroidSettings(Context context, int requestCode) {
        start(context, appDetailsIntent(context), requestCode);
    }

    private static Intent appDetailsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI selects which app's details page opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }

    /**
     * Vendor pages move between ROM versions and some are not exported, so a failed start falls
     * back to the app details page.
     */
    private static void startOrFallBack(Context context, Intent intent, int requestCode) {
        try {
            start(context, intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException e) {
            // ActivityNotFoundException covers a component or action that no longer resolves,
            // SecurityException one that exists but is not exported; the fallback itself is not
            // wrapped, so an exception from it reaches the caller.
            openStockAndroidSettings(context, requestCode);
        }
    }

    /**
     * From an Activity the page is started for a result under requestCode; from any other
     * Context it needs a new task and no result comes back.
     */
    private static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK, since
            // there is no calling task for the page to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
