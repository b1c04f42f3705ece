package hyphenate;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMRecallMessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Hyphenate IM server, in process: it keeps each conversation's messages and each
 * chat room's mute list, and delivers what the room's other members (a teacher, classmates) do to
 * the logged-in client when it is in that room. Used by the com.hyphenate stand-in and by tests and
 * runs that play the other members.
 */
public final class ImServer {

    private static final Map<String, List<EMMessage>> HISTORY = new ConcurrentHashMap<>();
    private static final Map<String, Set<String>> MUTED = new ConcurrentHashMap<>();

    private ImServer() {}

    public static void store(EMMessage message) {
        HISTORY.computeIfAbsent(message.conversationId(), k -> Collections.synchronizedList(new ArrayList<>())).add(message);
    }

    public static List<EMMessage> history(String conversationId) {
        List<EMMessage> list = HISTORY.get(conversationId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static EMMessage find(String msgId) {
        for (List<EMMessage> list : HISTORY.values()) {
            for (EMMessage m : new ArrayList<>(list)) if (m.getMsgId().equals(msgId)) return m;
        }
        return null;
    }

    public static void remove(String msgId) {
        for (List<EMMessage> list : HISTORY.values()) list.removeIf(m -> m.getMsgId().equals(msgId));
    }

    public static boolean isMuted(String roomId, String user) {
        Set<String> set = MUTED.get(roomId);
        return set != null && set.contains(user);
    }

    private static boolean present(String roomId) {
        return EMClient.getInstance().isLoggedIn() && EMClient.getInstance().chatroomManager().isJoined(roomId);
    }

    /** A member's text message in a room: stored, and received by the client if it is in the room. */
    public static EMMessage postText(String roomId, String from, String text, Map<String, Object> ext) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.addBody(new com.hyphenate.chat.EMTextMessageBody(text));
        m.setChatType(EMMessage.ChatType.ChatRoom);
        m.setFrom(from);
        m.setTo(roomId);
        m.setStatus(EMMessage.Status.SUCCESS);
        if (ext != null) m.ext().putAll(ext);
        store(m);
        if (present(roomId)) {
            for (EMMessageListener l : EMClient.getInstance().chatManager().listeners()) l.onMessageReceived(Collections.singletonList(m));
        }
        return m;
    }

    /** A member recalls a message of a room. */
    public static void recall(String roomId, String msgId, String by) {
        EMMessage recalled = find(msgId);
        remove(msgId);
        if (present(roomId)) {
            EMRecallMessageInfo info = new EMRecallMessageInfo(by, msgId, null);
            info.setRecallMessage(recalled);
            List<EMRecallMessageInfo> infos = Collections.singletonList(info);
            for (EMMessageListener l : EMClient.getInstance().chatManager().listeners()) l.onMessageRecalledWithExt(infos);
        }
    }

    /** The room's owner mutes or unmutes members. */
    public static void setMuted(String roomId, List<String> users, boolean muted) {
        Set<String> set = MUTED.computeIfAbsent(roomId, k -> ConcurrentHashMap.newKeySet());
        if (muted) set.addAll(users);
        else set.removeAll(users);
        if (!present(roomId)) return;
        for (EMChatRoomChangeListener l : EMClient.getInstance().chatroomManager().listeners()) {
            if (muted) l.onMuteListAdded(roomId, users, Long.MAX_VALUE);
            else l.onMuteListRemoved(roomId, users);
        }
    }

    /** The server's notice, before a login token ends, to the client logged in as user. */
    public static void tokenWillExpire(String user) {
        EMClient client = EMClient.getInstance();
        if (user.equals(client.getCurrentUser())) client.tokenWillExpire();
    }

    /** Forgets every conversation and mute list. */
    public static void reset() {
        HISTORY.clear();
        MUTED.clear();
    }
}
