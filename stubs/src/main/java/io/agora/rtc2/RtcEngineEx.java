package io.agora.rtc2;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.mediaplayer.MediaPlayer;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Agora RTC multi-channel engine. Engines of this process meet in in-process
 * channels: joining reports success to the joiner and makes broadcasters visible to each other
 * member (onUserJoined / onUserOffline), muting and role changes reach the other members, and
 * leaving reports onLeaveChannel. Calls without an engine-side effect answer 0. Errors: -2 for a bad
 * argument, -17 for a second join of one connection.
 */
public class RtcEngineEx extends RtcEngine {

    private static final List<Member> MEMBERS = new CopyOnWriteArrayList<>();
    private static final List<RtcEngineEx> ENGINES = new CopyOnWriteArrayList<>();

    /** One engine's uid in one channel. */
    private static final class Member {
        final RtcEngineEx engine;
        final String channelId;
        final int uid;
        final IRtcEngineEventHandler handler;
        int role;
        boolean audioMuted;
        boolean videoMuted;

        Member(RtcEngineEx engine, String channelId, int uid, IRtcEngineEventHandler handler, int role) {
            this.engine = engine;
            this.channelId = channelId;
            this.uid = uid;
            this.handler = handler;
            this.role = role;
        }

        boolean broadcaster() { return role == Constants.CLIENT_ROLE_BROADCASTER; }
    }

    private final RtcEngineConfig config;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new LinkedHashMap<>();
    private VideoCanvas localCanvas;
    private IAudioFrameObserver audioFrameObserver;
    private String token;
    private RtcConnection mainConnection;
    private int nextPlayerId = 1;

    RtcEngineEx(RtcEngineConfig config) {
        this.config = config;
        ENGINES.add(this);
    }

    static void destroyAll() {
        for (RtcEngineEx engine : ENGINES) engine.leaveChannel();
        ENGINES.clear();
    }

    private Member member(RtcConnection connection) {
        for (Member m : MEMBERS) {
            if (m.engine == this && m.channelId.equals(connection.channelId) && m.uid == connection.localUid) return m;
        }
        return null;
    }

    private static List<Member> others(Member self) {
        List<Member> list = new ArrayList<>();
        for (Member m : MEMBERS) if (m != self && m.channelId.equals(self.channelId)) list.add(m);
        return list;
    }

    /**
     * The server's notice, sent before a channel token ends, to each member of channelId:
     * onTokenPrivilegeWillExpire with the token its engine holds.
     */
    public static void tokenPrivilegeWillExpire(String channelId) {
        for (Member m : MEMBERS) {
            if (m.channelId.equals(channelId) && m.handler != null) m.handler.onTokenPrivilegeWillExpire(m.engine.token);
        }
    }

    /** The tokens that the engines of channelId's members hold (the last join or renewal). */
    public static List<String> tokensIn(String channelId) {
        List<String> tokens = new ArrayList<>();
        for (Member m : MEMBERS) if (m.channelId.equals(channelId)) tokens.add(m.engine.token);
        return tokens;
    }

    public int joinChannelEx(String token, RtcConnection connection, ChannelMediaOptions options, IRtcEngineEventHandler handler) {
        if (connection == null || connection.channelId == null || connection.channelId.isEmpty()) return -2;
        if (member(connection) != null) return -17;
        int role = options.clientRoleType == null ? Constants.CLIENT_ROLE_AUDIENCE : options.clientRoleType;
        Member self = new Member(this, connection.channelId, connection.localUid, handler, role);
        self.audioMuted = Boolean.FALSE.equals(options.publishMicrophoneTrack);
        self.videoMuted = Boolean.FALSE.equals(options.publishCameraTrack);
        this.token = token;
        MEMBERS.add(self);
        // Unlike the real engine, which reports a join later on its callback thread once the
        // server accepts it, this stub calls onJoinChannelSuccess before the method returns, with
        // elapsed 0.
        if (handler != null) handler.onJoinChannelSuccess(connection.channelId, connection.localUid, 0);
        for (Member other : others(self)) {
            if (other.broadcaster() && handler != null) handler.onUserJoined(other.uid, 0);
            if (self.broadcaster() && other.handler != null) other.handler.onUserJoined(self.uid, 0);
        }
        return 0;
    }

    public int leaveChannelEx(RtcConnection connection) {
        Member self = member(connection);
        if (self == null) return 0;
        leave(self);
        return 0;
    }

    private static void leave(Member self) {
        MEMBERS.remove(self);
        for (Member other : others(self)) {
            if (self.broadcaster() && other.handler != null) other.handler.onUserOffline(self.uid, 0);
        }
        if (self.handler != null) self.handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
    }

    @Override
    public int leaveChannel() {
        for (Member m : MEMBERS) if (m.engine == this) leave(m);
        mainConnection = null;
        return 0;
    }

    @Override
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        RtcConnection connection = new RtcConnection(channelId, uid);
        int result = joinChannelEx(token, connection, options, config.mEventHandler);
        if (result == 0) mainConnection = connection;
        return result;
    }

    @Override
    public int setClientRole(int role) {
        // This stub answers -2 before joinChannel, while the real engine accepts a role either
        // before or after joining.
        if (mainConnection == null) return -2;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = role;
        return updateChannelMediaOptionsEx(options, mainConnection);
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        return mainConnection == null ? -2 : muteLocalAudioStreamEx(muted, mainConnection);
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        return mainConnection == null ? -2 : muteLocalVideoStreamEx(muted, mainConnection);
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        return mainConnection == null ? -2 : muteAllRemoteAudioStreamsEx(muted, mainConnection);
    }

    @Override
    public int setupRemoteVideo(VideoCanvas remote) { return setupRemoteVideoEx(remote, mainConnection); }

    @Override
    public int setRemoteVideoStreamType(int uid, Constants.VideoStreamType streamType) {
        return mainConnection == null ? -2 : setRemoteVideoStreamTypeEx(uid, streamType, mainConnection);
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return mainConnection == null ? -2 : enableAudioVolumeIndicationEx(interval, smooth, reportVad, mainConnection);
    }

    public int updateChannelMediaOptionsEx(ChannelMediaOptions options, RtcConnection connection) {
        Member self = member(connection);
        if (self == null) return -2;
        // Only the microphone, camera and role options act here; the real engine also applies
        // autoSubscribe and the media player publishing options, which this stub ignores.
        if (options.publishMicrophoneTrack != null) muteLocalAudioStreamEx(!options.publishMicrophoneTrack, connection);
        if (options.publishCameraTrack != null) muteLocalVideoStreamEx(!options.publishCameraTrack, connection);
        if (options.clientRoleType != null && options.clientRoleType != self.role) {
            int old = self.role;
            self.role = options.clientRoleType;
            if (self.handler != null) self.handler.onClientRoleChanged(old, self.role, new ClientRoleOptions());
            for (Member other : others(self)) {
                if (other.handler == null) continue;
                if (self.broadcaster()) other.handler.onUserJoined(self.uid, 0);
                else other.handler.onUserOffline(self.uid, 0);
            }
        }
        return 0;
    }

    public int muteLocalAudioStreamEx(boolean muted, RtcConnection connection) {
        Member self = member(connection);
        if (self == null) return -2;
        if (self.audioMuted != muted) {
            self.audioMuted = muted;
            for (Member other : others(self)) {
                if (other.handler == null) continue;
                other.handler.onUserMuteAudio(self.uid, muted);
                other.handler.onRemoteAudioStateChanged(self.uid,
                        muted ? Constants.REMOTE_STATE_STOPPED : Constants.REMOTE_STATE_DECODING, 0, 0);
            }
        }
        return 0;
    }

    public int muteLocalVideoStreamEx(boolean muted, RtcConnection connection) {
        Member self = member(connection);
        if (self == null) return -2;
        if (self.videoMuted != muted) {
            self.videoMuted = muted;
            for (Member other : others(self)) {
                if (other.handler == null) continue;
                other.handler.onUserMuteVideo(self.uid, muted);
                other.handler.onRemoteVideoStateChanged(self.uid,
                        muted ? Constants.REMOTE_STATE_STOPPED : Constants.REMOTE_STATE_DECODING, 0, 0);
            }
        }
        return 0;
    }

    public int muteAllRemoteAudioStreamsEx(boolean muted, RtcConnection connection) {
        // Only membership is checked here; the real engine stops receiving every remote user's
        // audio.
        return member(connection) == null ? -2 : 0;
    }

    public int muteRemoteAudioStreamEx(int uid, boolean muted, RtcConnection connection) {
        return member(connection) == null ? -2 : 0;
    }

    public int setupRemoteVideoEx(VideoCanvas remote, RtcConnection connection) {
        if (remote == null) return -2;
        // The connection argument is ignored here, so a uid keeps one view across all of this
        // engine's channels; the real engine binds the view within the given connection.
        if (remote.view == null) remoteCanvases.remove(remote.uid);
        else remoteCanvases.put(remote.uid, remote);
        return 0;
    }

    public int enableAudioVolumeIndicationEx(int interval, int smooth, boolean reportVad, RtcConnection connection) {
        // This stub never calls onAudioVolumeIndication, while the real engine then reports
        // speaker volumes at the given interval.
        return member(connection) == null ? -2 : 0;
    }

    public int setDualStreamModeEx(Constants.SimulcastStreamMode mode, SimulcastStreamConfig config, RtcConnection connection) {
        // Every argument is ignored here, whereas the real engine switches the connection's
        // dual-stream mode.
        return 0;
    }

    public int setRemoteVideoStreamTypeEx(int uid, Constants.VideoStreamType type, RtcConnection connection) {
        return member(connection) == null ? -2 : 0;
    }

    public int setVideoEncoderConfigurationEx(VideoEncoderConfiguration config, RtcConnection connection) {
        // Every argument is ignored here, whereas the real engine applies these encoder settings
        // to the connection's video.
        return 0;
    }

    @Override
    public int setParameters(String json) {
        if (json == null || !json.trim().startsWith("{")) return -2;
        // The JSON is only stored here, under its arrival index, while the real engine applies it.
        parameters.put(String.valueOf(parameters.size()), json);
        return 0;
    }

    @Override
    public int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return 0;
    }

    @Override
    public IMediaPlayer createMediaPlayer() { return new MediaPlayer(nextPlayerId++); }

    @Override
    public int enableVideo() { return 0; }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        // The observer is kept but never called here; the real engine passes captured audio frames
        // to onRecordAudioFrame.
        audioFrameObserver = observer;
        return 0;
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) { return 0; }

    @Override
    public int setRemoteSubscribeFallbackOption(int option) { return 0; }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) { return 0; }

    @Override
    public int startPreview() { return 0; }

    @Override
    public int stopPreview() { return 0; }

    @Override
    public int renewToken(String token) {
        if (token == null || token.isEmpty()) return -2;
        this.token = token;
        return 0;
    }

    /** The view bound to a remote uid, or null. */
    public VideoCanvas remoteCanvas(int uid) { return remoteCanvases.get(uid); }

    @Override
    public String toString() { return "RtcEngineEx{appId=" + config.mAppId + ", token=" + Objects.toString(token) + "}"; }
}
