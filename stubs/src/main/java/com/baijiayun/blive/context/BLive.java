// Stand-in for the Baijiayun BLive SDK's engine facade (its RTC engine, BRTC, is not rebuilt): the
// SDK version that the SDK's own report manager stamps on each report, the shared instance (its
// implementation, BLiveImpl) and the members that BLiveImpl overrides.
package com.baijiayun.blive.context;

import android.content.Context;
import android.graphics.Bitmap;

import com.baijiayun.blive.listener.BLiveListener;
import com.baijiayun.blive.player.BLiveRtmpEventObserver;
import com.baijiayun.blive.player.BLiveView;

import org.brtc.sdk.BRTCAudioEffectManager;
import org.brtc.sdk.BRTCBeautyManager;
import org.brtc.sdk.BRTCDef;
import org.brtc.sdk.BRTCDeviceManager;
import org.brtc.sdk.BRTCListener;
import org.brtc.sdk.BRTCLogListener;
import org.brtc.sdk.BRTCVideoView;

/**
 * Both static members hand off to BLiveImpl's companion, which holds the one shared engine. Every
 * other member is abstract, so what a call does is decided by BLiveImpl alone.
 */
public abstract class BLive {
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static BLive sharedInstance(Context context) {
        return BLiveImpl.Companion.sharedInstance(context);
    }

    public static void destroySharedInstance() {
        BLiveImpl.Companion.destroySharedInstance();
    }

    public abstract void setListener(BLiveListener bLiveListener);
    public abstract void callExperimentalAPI(String jsonStr);
    public abstract void enableAudioVolumeEvaluation(int intervalMs);
    public abstract int enableEncSmallVideoStream(boolean enable, BRTCDef.BRTCVideoEncParam smallVideoEncParam);
    public abstract void enterRoom(BLiveDef.BLiveParams params);
    public abstract void exitRoom();
    public abstract int getAudioCaptureVolume();
    public abstract BRTCAudioEffectManager getAudioEffectManager();
    public abstract int getAudioPlayoutVolume();
    public abstract BRTCBeautyManager getBeautyManager();
    public abstract BRTCDeviceManager getDeviceManager();
    public abstract boolean isPureWebrtc();
    public abstract void muteAllRemoteAudio(boolean mute);
    public abstract void muteAllRemoteVideoStreams(boolean mute);
    public abstract BLiveError muteLocalAudio(boolean mute);
    public abstract BLiveError muteLocalVideo(boolean mute);
    public abstract void muteRemoteAudio(String userId, boolean mute);
    public abstract void muteRemoteVideoStream(String userId, BRTCDef.BRTCVideoStreamType type, boolean mute);
    public abstract void pauseScreenCapture();
    public abstract void playMixStream(BLiveView view, String mixStreamId, String url, boolean videoOn, boolean audioOn);
    public abstract void playMixStream(BLiveView view, String mixStreamId, boolean videoOn, boolean audioOn);
    public abstract void resumeScreenCapture();
    public abstract boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered);
    public abstract boolean sendSEIMsg(byte[] data, int repeatCount);
    public abstract void setAudioCaptureVolume(int volume);
    public abstract void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener);
    public abstract void setAudioPlayoutVolume(int volume);
    public abstract void setAudioRoute(BRTCDef.BRTCAudioRoute route);
    public abstract void setConsoleEnabled(boolean enabled);
    public abstract void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);
    public abstract void setGSensorMode(BRTCDef.BRTCGSensorMode mode);
    public abstract void setLocalRenderParams(BRTCDef.BRTCRenderParams renderParams);
    public abstract int setLocalVideoProcessListener(int pixelFormat, int bufferType, BRTCListener.BRTCVideoFrameListener listener);
    public abstract void setLogDirPath(String path);
    public abstract void setLogLevel(BRTCDef.BRTCLogLevel level);
    public abstract void setLogListener(BRTCLogListener logListener);
    public abstract void setNetworkQosParam(BRTCDef.BRTCNetworkQosParam param);
    public abstract void setPureWebrtc(boolean pureWebrtc);
    public abstract void setRemoteAudioVolume(String userId, int volume);
    public abstract void setRemoteRenderParams(String userId, BRTCDef.BRTCVideoStreamType type, BRTCDef.BRTCRenderParams renderParams);
    public abstract int setRemoteVideoStreamType(String userId, BRTCDef.BRTCVideoStreamType type);
    public abstract void setRtmpEngineObserver(BLiveRtmpEventObserver observer);
    public abstract void setSystemVolumeType(BRTCDef.BRTCSystemVolumeType type);
    public abstract void setVideoEncoderMirror(boolean mirror);
    public abstract void setVideoEncoderParam(BRTCDef.BRTCVideoEncParam param);
    public abstract void setVideoEncoderRotation(BRTCDef.BRTCVideoRotation rotation);
    public abstract void setVideoMuteImage(Bitmap image, int fps);
    public abstract void setWatermark(Bitmap image, int streamType, float x, float y, float width, float height);
    public abstract void snapShotVideo(String userId, BRTCDef.BRTCVideoStreamType type, BRTCListener.BRTCSnapShotListener listener);
    public abstract void startLocalAudio(BRTCDef.BRTCAudioQuality quality);
    public abstract void startLocalPreview(boolean frontCamera, BRTCVideoView view);
    public abstract void startMixTranscode(BLiveDef.MixStreamParams mixLayoutBean);
    public abstract BLiveError startRemoteView(String userId, BRTCDef.BRTCVideoStreamType type, BRTCVideoView view);
    public abstract void startScreenCapture(int streamType, BRTCVideoView view, BRTCDef.BRTCVideoEncParam encParams, BRTCDef.BRTCScreenShareParams shareParams);
    public abstract void stopLocalAudio();
    public abstract void stopLocalPreview();
    public abstract void stopMixStream(String mixStreamId, String url);
    public abstract void stopMixStream(String mixStreamId);
    public abstract void stopMixTranscode(String mixStreamId);
    public abstract void stopRemoteView(String userId, BRTCDef.BRTCVideoStreamType type);
    public abstract void stopScreenCapture();
    public abstract void stopScreenCapture(boolean startPreview);
    public abstract void switchRole(BLiveDef.BLiveRoleType role);
    public abstract void updateRemoteView(String userId, BRTCVideoView canvas, BRTCDef.BRTCVideoStreamType type);
}
