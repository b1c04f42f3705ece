// Stand-in for the JPush SDK (push needs its vendor's servers): a notification as the receiver
// gets it from a delivered intent.
package cn.jpush.android.api;

import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The sender's extra payload, a JSON text. */
    public String notificationExtras;

    public static NotificationMessage from(Intent intent) {
        NotificationMessage m = new NotificationMessage();
        m.msgId = intent.getStringExtra(JPushMessageReceiver.EXTRA_MSG_ID);
        m.notificationTitle = intent.getStringExtra(JPushMessageReceiver.EXTRA_TITLE);
        m.notificationContent = intent.getStringExtra(JPushMessageReceiver.EXTRA_MESSAGE);
        m.notificationExtras = intent.getStringExtra(JPushMessageReceiver.EXTRA_EXTRA);
        return m;
    }

    @Override
    public String toString() {
        return "NotificationMessage{id=" + msgId + ", title=" + notificationTitle + ", content="
                + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
