package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Hyphenate IM client (its vendor's IM servers can't be reached here). It talks to
 * the in-process server hyphenate.ImServer: one user at a time logs in with a token, joins chat
 * rooms, sends, recalls and pages messages; what other members do arrives through ImServer.
 * Callbacks run on the calling thread.
 */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private EMOptions options;
    private String currentUser;
    private String accessToken;

    private EMClient() {}

    public static EMClient getInstance() { return INSTANCE; }

    public void init(Context context, EMOptions options) { this.options = options; }

    public boolean isSdkInited() { return options != null; }

    public boolean isLoggedIn() { return currentUser != null; }

    public boolean isConnected() { return currentUser != null; }

    public String getCurrentUser() { return currentUser; }

    /** The token the signed-in user holds: the login's, then each renewed one. */
    public String getAccessToken() { return accessToken; }

    /** The connection listeners, which the server (ImServer) tells of the token's expiry. */
    public List<EMConnectionListener> connectionListeners() { return connectionListeners; }

    public EMOptions getOptions() { return options; }

    public EMChatManager chatManager() { return chatManager; }

    public EMChatRoomManager chatroomManager() { return chatRoomManager; }

    public void addConnectionListener(EMConnectionListener listener) { connectionListeners.add(listener); }

    public void removeConnectionListener(EMConnectionListener listener) { connectionListeners.remove(listener); }

    public void loginWithToken(String username, String token, EMCallBack callback) {
        if (!isSdkInited()) {
            callback.onError(EMError.GENERAL_ERROR, "sdk not initialized");
        } else if (username == null || username.isEmpty() || token == null || token.isEmpty()) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid user or token");
        } else {
            currentUser = username;
            accessToken = token;
            callback.onSuccess();
            for (EMConnectionListener l : connectionListeners) l.onConnected();
        }
    }

    public void renewToken(String token, EMCallBack callback) {
        if (currentUser == null) callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
        else if (token == null || token.isEmpty()) callback.onError(EMError.USER_AUTHENTICATION_FAILED, "invalid token");
        else {
            accessToken = token;
            callback.onSuccess();
        }
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        if (currentUser == null) {
            callback.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        chatRoomManager.leaveAll();
        currentUser = null;
        accessToken = null;
        callback.onSuccess();
    }
}
