// Stand-in for the JPush SDK (push needs its vendor's servers): a custom (in-app) message as the
// receiver gets it from a delivered intent.
package cn.jpush.android.api;

import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    /** The sender's extra payload, a JSON text. */
    public String extra;

    public static CustomMessage from(Intent intent) {
        CustomMessage m = new CustomMessage();
        m.messageId = intent.getStringExtra(JPushMessageReceiver.EXTRA_MSG_ID);
        m.title = intent.getStringExtra(JPushMessageReceiver.EXTRA_TITLE);
        m.message = intent.getStringExtra(JPushMessageReceiver.EXTRA_MESSAGE);
        m.extra = intent.getStringExtra(JPushMessageReceiver.EXTRA_EXTRA);
        return m;
    }

    @Override
    public String toString() {
        return "CustomMessage{id=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
