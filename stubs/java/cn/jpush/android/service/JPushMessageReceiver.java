// Stand-in for the JPush Android SDK's cn.jpush.android.service.JPushMessageReceiver (the served
// io.github.jpush:jiguang-sdk is the server-side REST SDK; no push service can be reached from here).
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives pushes the way the push service delivers them: a broadcast with action
 * JPushInterface.ACTION_NOTIFICATION_RECEIVED / _OPENED / _DISMISSED and the notification in the
 * extras JPushInterface.EXTRA_MSG_ID, EXTRA_NOTIFICATION_ID (int), EXTRA_NOTIFICATION_TITLE,
 * EXTRA_ALERT and EXTRA_EXTRA. On arrival the notification is shown (getNotification's, or a plain
 * one) with a tap that sends _OPENED and a clear that sends _DISMISSED to this receiver, then
 * onNotifyMessageArrived is called; _OPENED calls onNotifyMessageOpened, _DISMISSED
 * onNotifyMessageDismiss.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "jpush_default";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        NotificationMessage message = readMessage(intent);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            showNotification(context, intent, message);
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            notificationManager(context).cancel(message.notificationId);
            onNotifyMessageOpened(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_DISMISSED.equals(action)) {
            onNotifyMessageDismiss(context, message);
        }
    }

    /** The notification to show for this message; null shows the default one. */
    public Notification getNotification(Context context, NotificationMessage message) {
        return null;
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** By default opening a notification opens the app's launcher activity. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launch);
        }
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    private static NotificationMessage readMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    private void showNotification(Context context, Intent pushed, NotificationMessage message) {
        NotificationManager manager = notificationManager(context);
        Notification notification = getNotification(context, message);
        if (notification == null) {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "JPush",
                        NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            int icon = context.getApplicationInfo().icon;
            notification = builder
                    .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(message.notificationTitle)
                    .setContentText(message.notificationContent)
                    .setAutoCancel(true)
                    .setContentIntent(broadcast(context, pushed, JPushInterface.ACTION_NOTIFICATION_OPENED, message))
                    .setDeleteIntent(broadcast(context, pushed, JPushInterface.ACTION_NOTIFICATION_DISMISSED, message))
                    .build();
        }
        manager.notify(message.notificationId, notification);
    }

    /** A broadcast of this action, with the pushed extras, to this receiver. */
    private PendingIntent broadcast(Context context, Intent pushed, String action, NotificationMessage message) {
        Intent intent = new Intent(action).setClass(context, getClass()).putExtras(pushed);
        int requestCode = message.notificationId * 2 + (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action) ? 0 : 1);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static NotificationManager notificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
