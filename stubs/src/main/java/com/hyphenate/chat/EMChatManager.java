package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import hyphenate.ImServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Hyphenate IM chat manager: sending, recalling and paging through the in-process server. */
public class EMChatManager {

    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {}

    public List<EMMessageListener> listeners() { return listeners; }

    public void addMessageListener(EMMessageListener listener) { listeners.add(listener); }

    public void removeMessageListener(EMMessageListener listener) { listeners.remove(listener); }

    public void sendMessage(EMMessage message) {
        EMCallBack cb = message.getMessageStatusCallback();
        String user = EMClient.getInstance().getCurrentUser();
        int error = 0;
        String why = null;
        if (user == null) {
            error = EMError.USER_NOT_LOGIN;
            why = "not logged in";
        } else if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            if (!EMClient.getInstance().chatroomManager().isJoined(message.getTo())) {
                error = EMError.CHATROOM_NOT_EXIST;
                why = "not in chat room " + message.getTo();
            } else if (ImServer.isMuted(message.getTo(), user)) {
                error = EMError.USER_MUTED;
                why = "muted in chat room " + message.getTo();
            }
        }
        if (error != 0) {
            message.setStatus(EMMessage.Status.FAIL);
            if (cb != null) cb.onError(error, why);
            return;
        }
        message.setFrom(user);
        message.setStatus(EMMessage.Status.SUCCESS);
        ImServer.store(message);
        if (cb != null) cb.onSuccess();
    }

    public EMMessage getMessage(String msgId) { return ImServer.find(msgId); }

    /** The server is in this process, so a voice attachment is there once its local file is. */
    public void downloadAttachment(EMMessage message) {
        if (message == null || !(message.getBody() instanceof EMFileMessageBody)) return;
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        String path = body instanceof EMVoiceMessageBody ? ((EMVoiceMessageBody) body).getLocalUrl() : null;
        body.setDownloadStatus(path != null && new java.io.File(path).isFile()
                ? EMFileMessageBody.EMDownloadStatus.SUCCESSED : EMFileMessageBody.EMDownloadStatus.FAILED);
    }

    public void asyncRecallMessage(EMMessage message, String ext, EMCallBack callback) {
        if (message == null || ImServer.find(message.getMsgId()) == null) {
            callback.onError(EMError.MESSAGE_INVALID, "message not found");
            return;
        }
        ImServer.remove(message.getMsgId());
        callback.onSuccess();
    }

    /** Pages a conversation's history newest first; the cursor is where the next page starts. */
    public void asyncFetchHistoryMessages(String conversationId, EMConversation.EMConversationType type, int pageSize,
                                          String cursor, EMFetchMessageOption option,
                                          EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        List<EMMessage> all = new ArrayList<>(ImServer.history(conversationId));
        Collections.reverse(all);
        int start = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        int end = Math.min(all.size(), start + Math.max(pageSize, 0));
        List<EMMessage> page = start >= end ? new ArrayList<>() : all.subList(start, end);
        callback.onSuccess(new EMCursorResult<>(page, end < all.size() ? String.valueOf(end) : ""));
    }
}
