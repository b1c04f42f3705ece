package io.agora.rtc2;

import io.agora.mediaplayer.IMediaPlayer;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.VideoCanvas;

/**
 * Stand-in for the Agora RTC engine (its native media engine and vendor servers can't run here):
 * created engines share in-process channels (see RtcEngineEx); no audio or video flows.
 */
public abstract class RtcEngine {

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (config == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtcEngineEx(config);
    }

    /** Destroys every engine of this process: each leaves its channels. */
    public static synchronized void destroy() {
        RtcEngineEx.destroyAll();
    }

    public abstract int setParameters(String parameters);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract IMediaPlayer createMediaPlayer();

    public abstract int enableVideo();

    public abstract int leaveChannel();

    public abstract int registerAudioFrameObserver(IAudioFrameObserver observer);

    public abstract int setCameraCapturerConfiguration(CameraCapturerConfiguration config);

    public abstract int setRemoteSubscribeFallbackOption(int option);

    public abstract int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int renewToken(String token);

    // The engine's main channel (one for each engine): its events go to the config's mEventHandler.

    public abstract int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options);

    public abstract int setClientRole(int role);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int setRemoteVideoStreamType(int uid, Constants.VideoStreamType streamType);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);
}
