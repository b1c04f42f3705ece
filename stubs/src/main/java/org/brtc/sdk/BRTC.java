// Stand-in for the Baijiayun BRTC real-time engine (native media, not rebuilt): one shared
// instance that keeps the room it entered, its listener and the volumes it is set to; it captures,
// plays, sends and shows nothing.
package org.brtc.sdk;

import android.content.Context;
import android.graphics.Bitmap;

public class BRTC {
    private static BRTC instance;

    private final BRTCAudioEffectManager audioEffectManager = new BRTCAudioEffectManager();
    private final BRTCBeautyManager beautyManager = new BRTCBeautyManager();
    private final BRTCDeviceManager deviceManager = new BRTCDeviceManager();
    private BRTCListener listener;
    private BRTCDef.BRTCParams room;
    private int audioCaptureVolume = 100;
    private int audioPlayoutVolume = 100;

    /**
     * The context is not used here; after destroySharedInstance the next call builds a fresh
     * engine, with both volumes back at 100.
     */
    public static synchronized BRTC sharedInstance(Context context) {
        if (instance == null) instance = new BRTC();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    /**
     * The listener is only stored and never called, so onError never reaches it in this stub.
     */
    public void setListener(BRTCListener listener) {
        this.listener = listener;
    }

    public void enterRoom(BRTCDef.BRTCParams params) {
        room = params;
    }

    public void exitRoom() {
        room = null;
    }

    public int getAudioCaptureVolume() {
        return audioCaptureVolume;
    }

    public void setAudioCaptureVolume(int volume) {
        audioCaptureVolume = volume;
    }

    public int getAudioPlayoutVolume() {
        return audioPlayoutVolume;
    }

    public void setAudioPlayoutVolume(int volume) {
        audioPlayoutVolume = volume;
    }

    public BRTCAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public BRTCBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public BRTCDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void callExperimentalAPI(String jsonStr) {}

    public void enableAudioVolumeEvaluation(int intervalMs) {}

    public int enableEncSmallVideoStream(boolean enable, BRTCDef.BRTCVideoEncParam smallVideoEncParam) {
        return 0;
    }

    public void muteAllRemoteAudio(boolean mute) {}

    public void muteAllRemoteVideoStreams(boolean mute) {}

    public void muteLocalAudio(boolean mute) {}

    public void muteLocalVideo(boolean mute) {}

    public void muteRemoteAudio(String userId, boolean mute) {}

    public void muteRemoteVideoStream(String userId, BRTCDef.BRTCVideoStreamType type, boolean mute) {}

    public void pauseScreenCapture() {}

    public void resumeScreenCapture() {}

    /** Nothing is sent: there is no room to send to. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return false;
    }

    /**
     * Always false here, as no SEI message is sent.
     */
    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        return false;
    }

    public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) {}

    public void setConsoleEnabled(boolean enabled) {}

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {}

    public void setGSensorMode(BRTCDef.BRTCGSensorMode mode) {}

    public void setLocalRenderParams(BRTCDef.BRTCRenderParams renderParams) {}

    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener) {
        return 0;
    }

    public void setLogDirPath(String path) {}

    public void setLogLevel(BRTCDef.BRTCLogLevel level) {}

    public void setLogListener(BRTCLogListener logListener) {}

    public void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param) {}

    public void setRemoteAudioVolume(String userId, int volume) {}

    public void setRemoteRenderParams(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCRenderParams renderParams) {}

    public int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType type) {
        return 0;
    }

    public void setVideoEncoderMirror(boolean mirror) {}

    public void setVideoEncoderParam(BRTCDef.BRTCVideoEncParam param) {}

    public void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation) {}

    public void setVideoMuteImage(Bitmap image, int fps) {}

    public void setWatermark(Bitmap image, int streamType, float x, float y, float width, float height) {}

    public void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType type, BRTCListener.BRTCSnapShotListener listener) {}

    public void startLocalAudio(BRTCDef.BRTCAudioQuality quality) {}

    public void startLocalPreview(boolean frontCamera, BRTCVideoView view) {}

    public void startRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view) {}

    public void startScreenCapture(int streamType, BRTCVideoView view, BRTCDef.BRTCVideoEncParam encParams,
                                   BRTCDef.BRTCScreenShareParams shareParams) {}

    public void stopLocalAudio() {}

    public void stopLocalPreview() {}

    public void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType type) {}

    public void stopScreenCapture() {}

    public void updateRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view) {}
}
