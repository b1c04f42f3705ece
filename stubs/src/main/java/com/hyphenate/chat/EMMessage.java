/*
 * Keeps a message in memory only: each instance takes its id from a process-wide counter seeded
 * with the clock's milliseconds, and a send message takes EMClient's current user as sender.
 */
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** Stand-in for a Hyphenate IM message: addressing, body, attributes and delivery state. */
public class EMMessage {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM, COMBINE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private static final AtomicLong IDS = new AtomicLong(System.currentTimeMillis());

    private String msgId = String.valueOf(IDS.incrementAndGet());
    private final Type type;
    private EMMessageBody body;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private Status status = Status.CREATE;
    private Direct direct = Direct.SEND;
    private ChatType chatType = ChatType.Chat;
    private boolean delivered;
    private boolean acked;
    private final Map<String, Object> ext = new LinkedHashMap<>();
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type) { this.type = type; }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type);
        m.direct = Direct.RECEIVE;
        return m;
    }

    public static EMMessage createTextSendMessage(String content, String username) {
        EMMessage m = createSendMessage(Type.TXT);
        m.addBody(new EMTextMessageBody(content));
        m.to = username;
        return m;
    }

    public static EMMessage createVoiceSendMessage(Uri voiceUri, int duration, String username) {
        EMMessage m = createSendMessage(Type.VOICE);
        m.addBody(new EMVoiceMessageBody(voiceUri, duration));
        m.to = username;
        return m;
    }

    public static EMMessage createVoiceSendMessage(String voicePath, int duration, String username) {
        return createVoiceSendMessage(voicePath == null ? null : Uri.fromFile(new File(voicePath)), duration, username);
    }

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) { this.msgId = msgId; }

    public Type getType() { return type; }

    public EMMessageBody getBody() { return body; }

    public void addBody(EMMessageBody body) { this.body = body; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    /** The room of a chat-room message; otherwise the other party. */
    public String conversationId() {
        // A received GroupChat message gives its sender here, whereas the SDK gives the group id
        // (to) for group messages as it does for rooms.
        return chatType == ChatType.ChatRoom || direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() { return msgTime; }

    public void setMsgTime(long msgTime) { this.msgTime = msgTime; }

    public Status status() { return status; }

    public void setStatus(Status status) { this.status = status; }

    public Direct direct() { return direct; }

    public ChatType getChatType() { return chatType; }

    public void setChatType(ChatType chatType) { this.chatType = chatType; }

    public boolean isDelivered() { return delivered; }

    public void setDelivered(boolean delivered) { this.delivered = delivered; }

    /**
     * Nothing can set acked in this stub, so it stays false, whereas the SDK sets it once a read
     * receipt arrives.
     */
    public boolean isAcked() { return acked; }

    public Map<String, Object> ext() { return ext; }

    public void setAttribute(String key, String value) { ext.put(key, value); }

    public void setAttribute(String key, int value) { ext.put(key, value); }

    public void setAttribute(String key, boolean value) { ext.put(key, value); }

    public void setAttribute(String key, org.json.JSONObject value) { ext.put(key, value); }

    public void setAttribute(String key, org.json.JSONArray value) { ext.put(key, value); }

    public EMCallBack getMessageStatusCallback() { return messageStatusCallback; }

    public void setMessageStatusCallback(EMCallBack callback) { this.messageStatusCallback = callback; }
}
