// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushInterface (the served
// io.github.jpush:jiguang-sdk is the server-side REST SDK; no push service can be reached from here).
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Set-up calls of the push SDK, and the broadcast actions and extras by which a push reaches
 * the app's JPushMessageReceiver (see that class).
 */
public class JPushInterface {

    /** A notification has arrived (the receiver shows it, then calls onNotifyMessageArrived). */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** The user opened a notification (the receiver calls onNotifyMessageOpened). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The user cleared a notification (the receiver calls onNotifyMessageDismiss). */
    public static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";

    /** String: the message id. */
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    /** int: the notification id. */
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    /** String: the notification title. */
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    /** String: the notification text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** String: the extras JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the push SDK for this app. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        log("init " + appContext.getPackageName());
    }

    /** Names this device's user to the push service, so pushes can be sent to that user. */
    public static void setAlias(Context context, int sequence, String alias) {
        log("setAlias #" + sequence + " " + alias);
    }

    private static void log(String message) {
        if (debugMode) {
            Log.d("JPush", message);
        }
    }
}
