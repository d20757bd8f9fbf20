// Stand-in for the JPush Android SDK's cn.jpush.android.api.NotificationMessage (the served
// io.github.jpush:jiguang-sdk is the server-side REST SDK).
package cn.jpush.android.api;

/** One push notification, as the receiver's callbacks get it. */
public class NotificationMessage {

    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", notificationId=" + notificationId
                + ", title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
