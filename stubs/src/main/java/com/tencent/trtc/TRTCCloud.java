/*
 * Members meet only inside this process: unlike TRTC, no camera, microphone, network or speaker is
 * used, so only custom audio and command messages carry any data.
 */
package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Tencent TRTC's engine. Engines of this process meet in in-process rooms: entering
 * reports onEnterRoom to the entrant and makes the members visible to each other, a member's
 * microphone and camera state reaches the others as audio/video availability, custom command
 * messages and custom PCM audio are delivered to the other members (the PCM is mixed into their
 * rendering buffer and its volume reported), and exiting reports onUserExit to the others. No
 * media is captured or rendered. The shared instance is the app's engine; a sub-cloud plays
 * another member of the same process.
 */
public class TRTCCloud {

    /** onEnterRoom's result for a request that names no room or user. */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -1;

    private static final List<TRTCCloud> MEMBERS = new CopyOnWriteArrayList<>();
    private static TRTCCloud shared;

    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private TRTCCloudListener.TRTCAudioFrameListener audioFrameListener;
    private final ByteArrayOutputStream renderBuffer = new ByteArrayOutputStream();
    private String roomId;
    private String userId;
    private boolean audioStarted;
    private boolean audioMuted;
    private boolean videoStarted;
    private boolean remoteAudioMuted;
    private int volumeInterval;
    private int seq;
    private final List<String> remoteViews = new ArrayList<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) shared = new TRTCCloud();
        return shared;
    }

    public static synchronized void destroySharedInstance() {
        if (shared != null) shared.exitRoom();
        shared = null;
    }

    /** Another engine of this process, as a second member. */
    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public void setAudioFrameListener(TRTCCloudListener.TRTCAudioFrameListener listener) {
        audioFrameListener = listener;
    }

    private boolean inRoom() {
        return MEMBERS.contains(this);
    }

    private List<TRTCCloud> others() {
        List<TRTCCloud> list = new ArrayList<>();
        for (TRTCCloud m : MEMBERS) if (m != this && m.roomId.equals(roomId)) list.add(m);
        return list;
    }

    private boolean audioOn() {
        return audioStarted && !audioMuted;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params == null || isEmpty(params.strRoomId) || isEmpty(params.userId)) {
            for (TRTCCloudListener l : listeners) l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
            return;
        }
        if (inRoom()) exitRoom();
        roomId = params.strRoomId;
        userId = params.userId;
        MEMBERS.add(this);
        // Always reports 1, where TRTC reports the real time taken to enter, in ms.
        for (TRTCCloudListener l : listeners) l.onEnterRoom(1);
        for (TRTCCloud other : others()) {
            for (TRTCCloudListener l : listeners) {
                l.onRemoteUserEnterRoom(other.userId);
                if (other.audioOn()) l.onUserAudioAvailable(other.userId, true);
                if (other.videoStarted) l.onUserVideoAvailable(other.userId, true);
            }
            for (TRTCCloudListener l : other.listeners) l.onRemoteUserEnterRoom(userId);
        }
        announceAudio(audioOn());
        announceVideo();
    }

    public void exitRoom() {
        if (!inRoom()) return;
        List<TRTCCloud> others = others();
        MEMBERS.remove(this);
        for (TRTCCloud other : others) {
            for (TRTCCloudListener l : other.listeners) {
                if (audioOn()) l.onUserAudioAvailable(userId, false);
                l.onUserExit(userId, 0);
            }
        }
        remoteViews.clear();
        for (TRTCCloudListener l : listeners) l.onExitRoom(0);
    }

    public void startLocalAudio(int quality) {
        boolean was = audioOn();
        audioStarted = true;
        if (was != audioOn()) announceAudio(audioOn());
    }

    public void muteLocalAudio(boolean mute) {
        boolean was = audioOn();
        audioMuted = mute;
        if (was != audioOn()) announceAudio(audioOn());
    }

    private void announceAudio(boolean available) {
        if (!inRoom()) return;
        for (TRTCCloud other : others()) {
            for (TRTCCloudListener l : other.listeners) l.onUserAudioAvailable(userId, available);
        }
    }

    private void announceVideo() {
        if (!inRoom() || !videoStarted) return;
        for (TRTCCloudListener l : listeners) l.onSendFirstLocalVideoFrame(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        for (TRTCCloud other : others()) {
            for (TRTCCloudListener l : other.listeners) l.onUserVideoAvailable(userId, true);
        }
    }

    /**
     * The camera choice and the view are ignored: unlike TRTC, no preview is drawn, and only the
     * members' video availability changes.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        if (!videoStarted) {
            videoStarted = true;
            announceVideo();
        }
    }

    public void stopLocalPreview() {
        if (!videoStarted) return;
        videoStarted = false;
        if (!inRoom()) return;
        for (TRTCCloud other : others()) {
            for (TRTCCloudListener l : other.listeners) l.onUserVideoAvailable(userId, false);
        }
    }

    /** Shows a member's video: its first frame is reported once the member publishes video. */
    public void startRemoteView(String remoteUserId, int streamType, TXCloudVideoView view) {
        if (!inRoom() || remoteViews.contains(remoteUserId)) return;
        for (TRTCCloud other : others()) {
            if (other.userId.equals(remoteUserId) && other.videoStarted) {
                remoteViews.add(remoteUserId);
                for (TRTCCloudListener l : listeners) l.onFirstVideoFrame(remoteUserId, streamType, 0, 0);
            }
        }
    }

    public void stopRemoteView(String remoteUserId, int streamType) {
        remoteViews.remove(remoteUserId);
    }

    /**
     * Neither cmdID nor the data size is checked, unlike TRTC, which limits both; reliable and
     * ordered are ignored, and each other member gets the message at once, on this thread.
     */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (!inRoom() || data == null) return false;
        seq++;
        for (TRTCCloud other : others()) {
            for (TRTCCloudListener l : other.listeners) l.onRecvCustomCmdMsg(userId, cmdID, seq, data);
        }
        return true;
    }

    /** Sends 16-bit PCM as this member's voice: the others hear it unless they mute remote audio. */
    public void sendCustomAudioData(TRTCCloudDef.TRTCAudioFrame frame) {
        if (!inRoom() || !audioOn() || frame == null || frame.data == null) return;
        int volume = volumeOf(frame.data);
        for (TRTCCloud other : others()) {
            if (other.remoteAudioMuted) continue;
            synchronized (other.renderBuffer) {
                other.renderBuffer.write(frame.data, 0, frame.data.length);
            }
            if (other.audioFrameListener != null) other.audioFrameListener.onRemoteUserAudioFrame(frame, userId);
            // Any positive interval works the same way: a volume report follows each frame sent,
            // unlike TRTC, which reports once per interval.
            if (other.volumeInterval > 0) {
                TRTCCloudDef.TRTCVolumeInfo info = new TRTCCloudDef.TRTCVolumeInfo();
                info.userId = userId;
                info.volume = volume;
                ArrayList<TRTCCloudDef.TRTCVolumeInfo> list = new ArrayList<>();
                list.add(info);
                for (TRTCCloudListener l : other.listeners) l.onUserVoiceVolume(list, volume);
            }
        }
    }

    /** Fills frame.data with the remote audio received so far, silence where there is none. */
    public void getCustomAudioRenderingFrame(TRTCCloudDef.TRTCAudioFrame frame) {
        if (frame == null || frame.data == null) return;
        synchronized (renderBuffer) {
            byte[] all = renderBuffer.toByteArray();
            int n = Math.min(all.length, frame.data.length);
            System.arraycopy(all, 0, frame.data, 0, n);
            java.util.Arrays.fill(frame.data, n, frame.data.length, (byte) 0);
            renderBuffer.reset();
            renderBuffer.write(all, n, all.length - n);
        }
    }

    private static int volumeOf(byte[] pcm) {
        long sum = 0;
        int samples = pcm.length / 2;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (long) s * s;
        }
        if (samples == 0) return 0;
        return (int) Math.min(100, Math.sqrt((double) sum / samples) * 100 / Short.MAX_VALUE);
    }

    public void enableAudioVolumeEvaluation(int interval) {
        volumeInterval = interval;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
    }

    /**
     * Empty, unlike TRTC, which switches the output between speaker and earpiece.
     */
    public void setAudioRoute(int route) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    /**
     * Empty: no video is encoded, so the resolution is never used.
     */
    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
