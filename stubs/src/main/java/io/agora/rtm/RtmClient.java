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
