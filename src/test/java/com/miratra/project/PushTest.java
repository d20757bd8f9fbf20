/*
 * Sends notification-received broadcasts, built as the push service builds them, to the app. It
 * then checks the notification tray, the "notificationnum" count in PreferenceStore, and the
 * screen a tapped notification opens. A second test checks the settings intent that
 * RomPermissionRouter starts on an unmodified Android build.
 */
package com.miratra.project;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.miratra.project.activity.MainActivity;

import app.util.PreferenceStore;
import app.util.RomPermissionRouter;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;

/** J14: pushes reach MyReceiver as the push service delivers them; MainActivity clears the count; the permission router. */
public class PushTest extends AppTestBase {

    /**
     * The id is used both as the notification id and, prefixed with "m", as the message id. That
     * lets the test fetch the entry from the tray by that id.
     */
    private static Intent push(int id) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage("com.miratra.project")
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m" + id).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "订单").putExtra(JPushInterface.EXTRA_ALERT, "新消息" + id);
    }

    @Test
    public void countAndBadgeFollowPushesUntilMainActivityReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // tv_agree in windowView is tapped first. Then pause and stop move MainActivity to the
        // background, so the pushes arrive while it is not resumed.
        main.get().windowView.findViewById(R.id.tv_agree).performClick();
        main.pause().stop();

        app.sendBroadcast(push(1));
        app.sendBroadcast(push(2));
        waitFor(() -> true);
        ShadowNotificationManager tray = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(2, tray.size());
        assertEquals("2", PreferenceStore.getString("notificationnum"));

        // Sending notification 1's contentIntent stands for a tap. The count drops from 2 to 1,
        // that entry leaves the tray, and MainActivity is started.
        tray.getNotification(1).contentIntent.send();
        waitFor(() -> true);
        assertEquals("1", PreferenceStore.getString("notificationnum"));
        assertEquals(1, tray.size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // Bringing MainActivity back to the foreground resets the count to 0.
        main.restart().start().resume();
        assertEquals("0", PreferenceStore.getString("notificationnum"));
    }

    @Test
    public void routerOpensAppDetailsOnStockAndroid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 7 should come back unchanged on the started intent, whose data URI is
        // "package:" plus the app's package name.
        RomPermissionRouter.openPermissionSettings(activity, 7);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals("package:com.miratra.project", started.intent.getDataString());
        assertEquals(7, started.requestCode);
    }
}
