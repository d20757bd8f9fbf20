/*
 * Keeps the app icon badge in step with JPush notifications. A counter is stored as a string under
 * "notificationnum" in PreferenceStore: an arrival adds one, while opening or dismissing a
 * notification subtracts one. Each change is written back and then passed to
 * CommonUtil.setBadgeCount.
 */
package com.miratra.project.utils;

import android.app.Notification;
import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import app.util.CommonUtil;
import app.util.PreferenceStore;

public class MyReceiver extends JPushMessageReceiver {


    /**
     * Returns the default notification from JPushMessageReceiver unchanged.
     */
    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return super.getNotification(context, notificationMessage);
    }
    //点击通知
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        // The stored value must parse as an int, or Integer.valueOf throws NumberFormatException
        // before the badge is touched. No lower bound is applied, so a stored 0 becomes -1.
        String stored = PreferenceStore.getString("notificationnum");
        int count = Integer.valueOf(stored) - 1;
        PreferenceStore.putString("notificationnum",String.valueOf(count));

        // The badge is set from the value read back from PreferenceStore, not from count.
        CommonUtil.setBadgeCount(context,Integer.parseInt(PreferenceStore.getString("notificationnum")));
    }
    //收到通知
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);

        String stored = PreferenceStore.getString("notificationnum");
        int count = Integer.valueOf(stored) + 1;

        PreferenceStore.putString("notificationnum",String.valueOf(count));
        CommonUtil.setBadgeCount(context,Integer.parseInt(PreferenceStore.getString("notificationnum")));
    }

    //清除通知
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        super.onNotifyMessageDismiss(context, message);

        String stored = PreferenceStore.getString("notificationnum");
        int count = Integer.valueOf(stored) - 1;

        PreferenceStore.putString("notificationnum",String.valueOf(count));

        CommonUtil.setBadgeCount(context,Integer.parseInt(PreferenceStore.getString("notificationnum")));

    }
}
