package zego;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Zego room server, in process: it keeps each room's members and published
 * streams, and delivers what the room's other members do (a digital-human agent, the AI service)
 * to the engine logged in there. Used by the Zego Express stand-in and by tests and runs that play
 * the other members: {@link #join}, {@link #publish}, {@link #customCommand},
 * {@link #channelMessage}, {@link #video}, {@link #soundLevel}, {@link #quality}, {@link #kickOut}.
 */
public final class RoomServer {

    private static final RoomServer INSTANCE = new RoomServer();

    /** roomId -> (userId -> engine, null for a member played by the server). */
    private final Map<String, Map<String, ZegoExpressEngine>> members = new HashMap<>();
    /** roomId -> (streamId -> userId). */
    private final Map<String, Map<String, String>> streams = new HashMap<>();
    private final Map<ZegoExpressEngine, Boolean> notifyUsers = new HashMap<>();

    private RoomServer() {
    }

    public static RoomServer get() {
        return INSTANCE;
    }

    private Map<String, ZegoExpressEngine> room(String roomId) {
        return members.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
    }

    private Map<String, String> roomStreams(String roomId) {
        return streams.computeIfAbsent(roomId, k -> new LinkedHashMap<>());
    }

    private static ArrayList<ZegoUser> users(String userId) {
        ArrayList<ZegoUser> list = new ArrayList<>();
        list.add(new ZegoUser(userId, userId));
        return list;
    }

    /** The handlers of the engines in the room, but the one of exceptUser. */
    private synchronized ArrayList<IZegoEventHandler> handlers(String roomId, String exceptUser) {
        ArrayList<IZegoEventHandler> list = new ArrayList<>();
        for (Map.Entry<String, ZegoExpressEngine> e : room(roomId).entrySet()) {
            ZegoExpressEngine engine = e.getValue();
            if (engine == null || e.getKey().equals(exceptUser) || engine.getEventHandler() == null) continue;
            list.add(engine.getEventHandler());
        }
        return list;
    }

    private void announce(String roomId, String userId, ZegoUpdateType type) {
        for (Map.Entry<String, ZegoExpressEngine> e : new ArrayList<>(room(roomId).entrySet())) {
            ZegoExpressEngine engine = e.getValue();
            if (engine == null || e.getKey().equals(userId) || engine.getEventHandler() == null
                    || !Boolean.TRUE.equals(notifyUsers.get(engine))) continue;
            engine.getEventHandler().onRoomUserUpdate(roomId, type, users(userId));
        }
    }

    // ---- the engine's side ----

    public void enter(ZegoExpressEngine engine, String roomId, String userId, boolean userStatusNotify) {
        ArrayList<String> present;
        synchronized (this) {
            present = new ArrayList<>(room(roomId).keySet());
            room(roomId).put(userId, engine);
            notifyUsers.put(engine, userStatusNotify);
        }
        if (userStatusNotify && engine.getEventHandler() != null) {
            for (String other : present) {
                if (!other.equals(userId)) engine.getEventHandler().onRoomUserUpdate(roomId, ZegoUpdateType.ADD, users(other));
            }
        }
        announce(roomId, userId, ZegoUpdateType.ADD);
    }

    public void leave(ZegoExpressEngine engine, String roomId) {
        String userId = null;
        synchronized (this) {
            for (Map.Entry<String, ZegoExpressEngine> e : room(roomId).entrySet()) {
                if (e.getValue() == engine) userId = e.getKey();
            }
            if (userId == null) return;
            room(roomId).remove(userId);
            notifyUsers.remove(engine);
        }
        announce(roomId, userId, ZegoUpdateType.DELETE);
    }

    public synchronized boolean isPublished(String roomId, String streamId) {
        return roomStreams(roomId).containsKey(streamId);
    }

    public synchronized void stopPublishing(String roomId, String streamId) {
        roomStreams(roomId).remove(streamId);
    }

    /** The member that publishes streamId in the room, or null. */
    public synchronized String publisher(String roomId, String streamId) {
        return roomStreams(roomId).get(streamId);
    }

    // ---- the other members' side ----

    /** A member played by the server enters the room. */
    public void join(String roomId, String userId) {
        synchronized (this) {
            if (room(roomId).containsKey(userId)) return;
            room(roomId).put(userId, null);
        }
        announce(roomId, userId, ZegoUpdateType.ADD);
    }

    /** A member publishes a stream: engines already playing it receive its first audio frame. */
    public void publish(String roomId, String userId, String streamId) {
        synchronized (this) {
            roomStreams(roomId).put(streamId, userId);
        }
        for (Map.Entry<String, ZegoExpressEngine> e : new ArrayList<>(room(roomId).entrySet())) {
            ZegoExpressEngine engine = e.getValue();
            if (engine != null && !e.getKey().equals(userId) && engine.isPlaying(streamId) && engine.getEventHandler() != null) {
                engine.getEventHandler().onPlayerRecvAudioFirstFrame(streamId);
            }
        }
    }

    /** A member sends a custom command to the room. */
    public void customCommand(String roomId, String fromUserId, String command) {
        for (IZegoEventHandler h : handlers(roomId, fromUserId)) h.onIMRecvCustomCommand(roomId, new ZegoUser(fromUserId, fromUserId), command);
    }

    /** The server sends a room channel message (a JSON document as text) to the room's engines. */
    public void channelMessage(String roomId, String msgContent) {
        String content;
        try {
            content = new JSONObject()
                    .put("method", "liveroom.room.on_recive_room_channel_message")
                    .put("params", new JSONObject().put("room_id", roomId).put("msg_content", msgContent))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        for (IZegoEventHandler h : handlers(roomId, null)) h.onRecvExperimentalAPI(content);
    }

    /**
     * A published stream carries a video frame (its raw planes) and the SEI sent with it, or null:
     * the engines playing it receive both.
     */
    public void video(String roomId, String streamId, ZegoVideoFrameParam param, ByteBuffer[] planes, byte[] sei) {
        if (!isPublished(roomId, streamId)) return;
        for (Map.Entry<String, ZegoExpressEngine> e : new ArrayList<>(room(roomId).entrySet())) {
            ZegoExpressEngine engine = e.getValue();
            if (engine == null || e.getKey().equals(publisher(roomId, streamId))) continue;
            ByteBuffer[] copies = new ByteBuffer[planes.length];
            for (int i = 0; i < planes.length; i++) copies[i] = planes[i].duplicate();
            engine.receiveVideo(streamId, param, copies, sei);
        }
    }

    /** The sound level of a published stream, as heard by the engines monitoring it. */
    public void soundLevel(String roomId, String streamId, float level) {
        for (Map.Entry<String, ZegoExpressEngine> e : new ArrayList<>(room(roomId).entrySet())) {
            ZegoExpressEngine engine = e.getValue();
            if (engine == null || !engine.isHearing(streamId) || !engine.isSoundLevelMonitored() || engine.getEventHandler() == null) continue;
            HashMap<String, Float> levels = new HashMap<>();
            levels.put(streamId, level);
            engine.getEventHandler().onRemoteSoundLevelUpdate(levels);
        }
    }

    /** The link quality of a stream, as the engines playing it see it. */
    public void quality(String roomId, String streamId, ZegoStreamQualityLevel up, ZegoStreamQualityLevel down) {
        for (Map.Entry<String, ZegoExpressEngine> e : new ArrayList<>(room(roomId).entrySet())) {
            ZegoExpressEngine engine = e.getValue();
            if (engine == null || !engine.isPlaying(streamId) || engine.getEventHandler() == null) continue;
            engine.getEventHandler().onNetworkQuality(streamId, up, down);
        }
    }

    /** Puts a member out of the room; an engine is told so and is logged out. */
    public void kickOut(String roomId, String userId, int errorCode) {
        ZegoExpressEngine engine;
        synchronized (this) {
            if (!room(roomId).containsKey(userId)) return;
            engine = room(roomId).remove(userId);
        }
        announce(roomId, userId, ZegoUpdateType.DELETE);
        if (engine != null && engine.getEventHandler() != null) {
            engine.getEventHandler().onRoomStateChanged(roomId, ZegoRoomStateChangedReason.KICK_OUT, errorCode, new JSONObject());
        }
    }

    /** Empties every room. */
    public synchronized void reset() {
        members.clear();
        streams.clear();
        notifyUsers.clear();
    }
}
