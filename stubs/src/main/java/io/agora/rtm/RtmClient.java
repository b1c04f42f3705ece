package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the Agora RTM client (its vendor's signalling servers can't be reached here): an
 * in-process message channel. Clients created in this process log in, subscribe to channels and
 * publish to them; a message reaches the listeners of every other logged-in client subscribed to
 * its channel. A second login under the same user id drops the first (reason SAME_UID_LOGIN).
 * The server's notice that a login token ends soon is {@link #tokenPrivilegeWillExpire}.
 * Callbacks run on the calling thread.
 */
public class RtmClient {

    private static final List<RtmClient> CLIENTS = new CopyOnWriteArrayList<>();

    private final RtmConfig config;
    private final List<RtmEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> channels = new CopyOnWriteArraySet<>();
    private String token;

    RtmClient(RtmConfig config) { this.config = config; }

    public static RtmClient create(RtmConfig config) {
        RtmClient client = new RtmClient(config);
        CLIENTS.add(client);
        return client;
    }

    /** Releases every client of this process. */
    public static void release() {
        for (RtmClient c : CLIENTS) {
            c.token = null;
            c.channels.clear();
            c.listeners.clear();
        }
        CLIENTS.clear();
    }

    public String getUserId() { return config.userId; }

    /**
     * The server's notice, sent before a login token ends, to each client logged in under userId:
     * onTokenPrivilegeWillExpire with an empty channel name (the login token, not a stream channel's).
     */
    public static void tokenPrivilegeWillExpire(String userId) {
        for (RtmClient c : CLIENTS) {
            if (c.token != null && c.config.userId.equals(userId)) {
                for (RtmEventListener l : c.listeners) l.onTokenPrivilegeWillExpire("");
            }
        }
    }

    /** The token the server holds for userId's logged-in client (the last login or renewal), or null. */
    public static String tokenOf(String userId) {
        for (RtmClient c : CLIENTS) {
            if (c.token != null && c.config.userId.equals(userId)) return c.token;
        }
        return null;
    }

    public void addEventListener(RtmEventListener listener) { listeners.add(listener); }

    public void removeEventListener(RtmEventListener listener) { listeners.remove(listener); }

    public void login(String token, ResultCallback<Void> callback) {
        if (token == null || token.isEmpty()) {
            callback.onFailure(new ErrorInfo(ErrorInfo.INVALID_TOKEN, "invalid token"));
            return;
        }
        for (RtmClient other : CLIENTS) {
            if (other != this && other.token != null && other.config.userId.equals(config.userId)) {
                other.drop(RtmConstants.RtmLinkStateChangeReason.SAME_UID_LOGIN);
            }
        }
        this.token = token;
        callback.onSuccess(null);
        linkState(RtmConstants.RtmLinkState.CONNECTED, RtmConstants.RtmLinkStateChangeReason.LOGIN_SUCCESS);
    }

    public void logout(ResultCallback<Void> callback) {
        if (token == null) {
            callback.onFailure(new ErrorInfo(ErrorInfo.NOT_LOGGED_IN, "not logged in"));
            return;
        }
        token = null;
        channels.clear();
        callback.onSuccess(null);
        linkState(RtmConstants.RtmLinkState.IDLE, RtmConstants.RtmLinkStateChangeReason.LOGOUT);
    }

    public void renewToken(String token, ResultCallback<Void> callback) {
        if (this.token == null || token == null || token.isEmpty()) {
            callback.onFailure(new ErrorInfo(ErrorInfo.INVALID_TOKEN, "invalid token"));
            return;
        }
        this.token = token;
        callback.onSuccess(null);
    }

    public void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> callback) {
        if (token == null) {
            callback.onFailure(new ErrorInfo(ErrorInfo.NOT_LOGGED_IN, "not logged in"));
            return;
        }
        channels.add(channelName);
        callback.onSuccess(null);
    }

    public void unsubscribe(String channelName, ResultCallback<Void> callback) {
        if (!channels.remove(channelName)) {
            callback.onFailure(new ErrorInfo(ErrorInfo.NOT_SUBSCRIBED, "not subscribed: " + channelName));
            return;
        }
        callback.onSuccess(null);
    }

    public void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> callback) {
        if (token == null) {
            callback.onFailure(new ErrorInfo(ErrorInfo.NOT_LOGGED_IN, "not logged in"));
            return;
        }
        callback.onSuccess(null);
        MessageEvent event = new MessageEvent(channelName, config.userId, new RtmMessage(message),
                options == null ? null : options.getCustomType());
        for (RtmClient other : new ArrayList<>(CLIENTS)) {
            if (other != this && other.token != null && other.channels.contains(channelName)) {
                for (RtmEventListener l : other.listeners) l.onMessageEvent(event);
            }
        }
    }

    private void drop(RtmConstants.RtmLinkStateChangeReason reason) {
        token = null;
        channels.clear();
        linkState(RtmConstants.RtmLinkState.FAILED, reason);
    }

    private void linkState(RtmConstants.RtmLinkState state, RtmConstants.RtmLinkStateChangeReason reason) {
        LinkStateEvent event = new LinkStateEvent(state, reason);
        for (RtmEventListener l : listeners) l.onLinkStateEvent(event);
    }
}
