/*
 * Login, logout and destroy callbacks run inside the call on the caller's thread here, while the
 * real engine delivers them asynchronously.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoOrientationMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Zego Express engine, one per process. It logs in to the rooms of
 * {@link zego.RoomServer}, an in-process room server that keeps the members and streams of each
 * room and delivers what the other members do (joining, leaving, custom commands, room channel
 * messages, sound levels, the video frames and SEI of their streams): a test or run plays those
 * members through the server. The engine keeps its capture, publish and play settings; it captures
 * and sends no media, draws nothing, and hands the frames of the streams it plays to its
 * custom-render handler. Calls made without an engine-side effect answer nothing. Login errors:
 * {@link #ERROR_ROOM_ID} for a blank room or user id, {@link #ERROR_TOKEN} for a blank token.
 */
public final class ZegoExpressEngine {

    public static final int ERROR_ROOM_ID = 1002001;
    public static final int ERROR_TOKEN = 1002002;

    private static ZegoExpressEngine engine;
    private static ZegoLogConfig logConfig;
    private static ZegoEngineConfig engineConfig;

    private final ZegoEngineProfile profile;
    private IZegoEventHandler eventHandler;
    private IZegoCustomVideoRenderHandler renderHandler;
    private ZegoCustomVideoRenderConfig renderConfig;
    private String roomId;
    private ZegoUser user;
    private final Map<ZegoPublishChannel, String> publishing = new LinkedHashMap<>();
    private final Set<String> playing = new LinkedHashSet<>();
    private final Map<String, Integer> playVolumes = new HashMap<>();
    private final Set<String> audioMutedStreams = new LinkedHashSet<>();
    private final Set<String> videoMutedStreams = new LinkedHashSet<>();
    private final Map<ZegoPublishChannel, ZegoVideoSourceType> videoSources = new HashMap<>();
    private final Map<ZegoPublishChannel, Boolean> cameras = new HashMap<>();
    private final Map<ZegoPublishChannel, ZegoCanvas> previews = new HashMap<>();
    private boolean microphoneMuted;
    private boolean publishVideoMuted;
    private int soundLevelInterval;

    private ZegoExpressEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        this.profile = profile;
        this.eventHandler = handler;
    }

    public static void setLogConfig(ZegoLogConfig config) {
        logConfig = config;
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }



    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (engine == null) engine = new ZegoExpressEngine(profile, handler);
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (engine != null) engine.logoutRoom();
        engine = null;
        if (callback != null) callback.onDestroyCompletion();
    }


    public void setEventHandler(IZegoEventHandler handler) {
        eventHandler = handler;
    }

    public IZegoEventHandler getEventHandler() {
        return eventHandler;
    }

    public void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config) {
        renderConfig = enable ? config : null;
    }

    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        renderHandler = handler;
    }


    // ---- room ----

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        int error = 0;
        if (roomID == null || roomID.isEmpty() || user == null || user.userID == null || user.userID.isEmpty()) {
            error = ERROR_ROOM_ID;
        } else if (config == null || config.token == null || config.token.isEmpty()) {
            error = ERROR_TOKEN;
        }
        if (error != 0) {
            if (eventHandler != null) {
                eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGIN_FAILED, error, new JSONObject());
            }
            if (callback != null) callback.onRoomLoginResult(error, new JSONObject());
            return;
        }
        if (this.roomId != null) logoutRoom();
        this.roomId = roomID;
        this.user = user;
        if (eventHandler != null) {
            eventHandler.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.LOGINED, 0, new JSONObject());
        }
        if (callback != null) callback.onRoomLoginResult(0, new JSONObject());
        zego.RoomServer.get().enter(this, roomID, user.userID, config.isUserStatusNotify);
    }

    public void logoutRoom() {
        if (roomId == null) return;
        String room = roomId;
        for (String streamId : publishing.values()) zego.RoomServer.get().stopPublishing(room, streamId);
        publishing.clear();
        playing.clear();
        zego.RoomServer.get().leave(this, room);
        roomId = null;
        if (eventHandler != null) {
            eventHandler.onRoomStateChanged(room, ZegoRoomStateChangedReason.LOGOUT, 0, new JSONObject());
        }
    }



    // ---- publishing ----

    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        if (roomId == null || streamID == null) return;
        publishing.put(channel, streamID);
        zego.RoomServer.get().publish(roomId, user.userID, streamID);
        // A channel's camera counts as on only after enableCamera(true) for that channel. The real
        // engine starts with the camera enabled, so without that call no captured-first-frame
        // event fires here.
        if (eventHandler != null && Boolean.TRUE.equals(cameras.get(channel))
                && videoSources.get(channel) != ZegoVideoSourceType.NONE) {
            eventHandler.onPublisherCapturedVideoFirstFrame(channel);
        }
    }

    public void stopPublishingStream() {
        String streamId = publishing.remove(ZegoPublishChannel.MAIN);
        if (roomId != null && streamId != null) zego.RoomServer.get().stopPublishing(roomId, streamId);
    }


    // ---- playing ----

    public void startPlayingStream(String streamID) {
        if (roomId == null || streamID == null || !playing.add(streamID)) return;
        // The first audio frame is reported at once, and only if the stream is already published.
        // A stream published later never raises it here, unlike the real engine, which reports it
        // when frames arrive.
        if (zego.RoomServer.get().isPublished(roomId, streamID) && eventHandler != null) {
            eventHandler.onPlayerRecvAudioFirstFrame(streamID);
        }
    }

    /**
     * A frame of a played stream arrives with the SEI sent with it: its planes go to the
     * custom-render handler while custom render is on and the stream's video isn't muted, then its
     * SEI to the event handler.
     */
    public void receiveVideo(String streamID, ZegoVideoFrameParam param, ByteBuffer[] planes, byte[] sei) {
        if (!playing.contains(streamID)) return;
        if (renderConfig != null && renderHandler != null && !videoMutedStreams.contains(streamID)) {
            int[] lengths = new int[planes.length];
            for (int i = 0; i < planes.length; i++) lengths[i] = planes[i].remaining();
            renderHandler.onRemoteVideoFrameRawData(planes, lengths, param, streamID);
        }
        if (sei != null && eventHandler != null) eventHandler.onPlayerSyncRecvSEI(streamID, sei);
    }

    public void stopPlayingStream(String streamID) {
        playing.remove(streamID);
    }

    public boolean isPlaying(String streamID) {
        return playing.contains(streamID);
    }

    /** A played stream's audio reaches the app unless it is muted or its volume is 0. */
    public boolean isHearing(String streamID) {
        return playing.contains(streamID) && !audioMutedStreams.contains(streamID)
                && playVolumes.getOrDefault(streamID, 100) > 0;
    }


    public void mutePlayStreamAudio(String streamID, boolean mute) {
        if (mute) audioMutedStreams.add(streamID); else audioMutedStreams.remove(streamID);
    }

    public void mutePlayStreamVideo(String streamID, boolean mute) {
        if (mute) videoMutedStreams.add(streamID); else videoMutedStreams.remove(streamID);
    }

    public void setPlayVolume(String streamID, int volume) {
        playVolumes.put(streamID, volume);
    }

    /**
     * This method is ignored here, as are setVideoConfig, useFrontCamera and the device, echo,
     * gain, noise and orientation settings below. The real engine applies all of them to capture,
     * encoding or playback.
     */
    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
    }

    // ---- capture ----

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void mutePublishStreamVideo(boolean mute) {
        publishVideoMuted = mute;
    }

    public void enableCamera(boolean enable) {
        enableCamera(enable, ZegoPublishChannel.MAIN);
    }

    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
        cameras.put(channel, enable);
    }

    public void setVideoSource(ZegoVideoSourceType source, ZegoPublishChannel channel) {
        videoSources.put(channel, source);
    }

    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
    }

    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
    }

    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
        previews.put(channel, canvas);
    }

    /**
     * This clears the previews of every channel, while the real no-argument stopPreview stops only
     * the main channel's.
     */
    public void stopPreview() {
        previews.clear();
    }


    public void startSoundLevelMonitor(int millisecond) {
        soundLevelInterval = millisecond;
    }

    /** Sound levels are reported only while the monitor runs. */
    public boolean isSoundLevelMonitored() {
        return soundLevelInterval > 0;
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void setAppOrientationMode(ZegoOrientationMode mode) {
    }
}
