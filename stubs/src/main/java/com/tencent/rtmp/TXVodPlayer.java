package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent LiteAV VOD player (not served by Maven Central; it needs its native
 * decoder and Tencent's servers). From SDK 10.7 on a play needs a licence loaded through
 * {@link TXLiveBase#setLicence}; its licence server can't be had, so none ever is, and every play
 * stops there, as the SDK's own does: a black screen, no event to the {@link ITXVodPlayListener}
 * (no begin, progress or end). The player keeps what it was given: its listener and the source
 * (URL or file id).
 */
public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    ITXVodPlayListener listener;
    private TXCloudVideoView view;
    /** The source of the last play: a URL or file path, or file-id parameters. */
    String url;
    TXPlayInfoParams playInfo;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setRenderMode(int mode) {
    }

    /** Returns whether hardware decoding is on: the stand-in decodes nothing, so it takes the flag. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setToken(String token) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    public void setRate(float rate) {
    }

    /** In seconds: where the next startVodPlay would begin. */
    public void setStartTime(float seconds) {
    }

    /** Starts a URL or file path. Returns 0, or -1 for an empty one; without a licence nothing plays. */
    public int startVodPlay(String url) {
        stopPlay(false);
        if (TextUtils.isEmpty(url)) return -1;
        this.url = url;
        return 0;
    }

    /** Starts a file id; without a licence nothing plays. */
    public void startVodPlay(TXPlayInfoParams params) {
        stopPlay(false);
        playInfo = params;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void seek(float seconds) {
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        playInfo = null;
        if (clearLastFrame && view != null) view.clearLastFrame(true);
        return 0;
    }

    /** Nothing plays without a licence. */
    public boolean isPlaying() {
        return false;
    }

    /** In seconds: nothing has been prepared. */
    public float getDuration() {
        return 0f;
    }

    /** In seconds. */
    public float getCurrentPlaybackTime() {
        return 0f;
    }

    /** In seconds. */
    public float getBufferDuration() {
        return 0f;
    }

    /** No frame is decoded: the listener gets null. */
    public void snapshot(ITXSnapshotListener l) {
        if (l != null) main.post(() -> l.onSnapshot(null));
    }

    public List<TXTrackInfo> getAudioTrackInfo() {
        return new ArrayList<>();
    }

    public void selectTrack(int trackIndex) {
    }

    public void deselectTrack(int trackIndex) {
    }

    /** Receives a picture of the current frame. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }
}
