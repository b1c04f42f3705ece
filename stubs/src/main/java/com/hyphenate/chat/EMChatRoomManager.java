/*
 * Joined rooms live only in this process, and each callback runs on the caller's thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import hyphenate.ImServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/** Stand-in for the Hyphenate IM chat-room manager: joining, leaving and the mute list. */
public class EMChatRoomManager {

    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> joined = new CopyOnWriteArraySet<>();

    EMChatRoomManager() {}

    public List<EMChatRoomChangeListener> listeners() { return listeners; }

    public boolean isJoined(String roomId) { return joined.contains(roomId); }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) { listeners.add(listener); }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) { listeners.remove(listener); }

    public void joinChatRoom(String roomId, boolean leaveOtherRooms, String ext, EMValueCallBack<EMChatRoom> callback) {
        if (EMClient.getInstance().getCurrentUser() == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
        } else if (roomId == null || roomId.isEmpty()) {
            callback.onError(EMError.CHATROOM_NOT_EXIST, "no chat room id");
        } else {
            // Any non-empty id joins; the SDK asks the server and fails for a room that does not
            // exist.
            if (leaveOtherRooms) joined.clear();
            joined.add(roomId);
            callback.onSuccess(new EMChatRoom(roomId));
        }
    }

    public void leaveChatRoom(String roomId, EMCallBack callback) {
        if (joined.remove(roomId)) callback.onSuccess();
        else callback.onError(EMError.CHATROOM_NOT_EXIST, "not in chat room " + roomId);
    }

    public void asyncCheckIfInMuteList(String roomId, EMValueCallBack<Boolean> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
        else callback.onSuccess(ImServer.isMuted(roomId, user));
    }

    void leaveAll() { joined.clear(); }

    /** The joined rooms. */
    public List<String> joinedRooms() { return new ArrayList<>(joined); }
}
