package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent LiteAV VOD player (not served by Maven Central; it needs its native
 * decoder and Tencent's servers). It plays no media but runs the player's state machine and
 * reports its events to the {@link ITXVodPlayListener} on the main looper: loading (2007),
 * prepared (2013), loading end (2014), begin (2004), progress (2005) every
 * {@link #PROGRESS_INTERVAL_MS} and end (2006). A local file's duration is read with
 * MediaMetadataRetriever; any other source is given {@link #NOMINAL_DURATION_MS}. A file-id play
 * needs Tencent's play-info server and fails with -2306; a missing local file fails with -2303.
 */
public class TXVodPlayer {
    public static final long NOMINAL_DURATION_MS = 60_000;
    public static final long PROGRESS_INTERVAL_MS = 500;
    private static final int EVT_BEGIN = 2004;
    private static final int EVT_PROGRESS = 2005;
    private static final int EVT_END = 2006;
    private static final int EVT_LOADING = 2007;
    private static final int EVT_PREPARED = 2013;
    private static final int EVT_LOADING_END = 2014;
    private static final int ERR_FILE_NOT_FOUND = -2303;
    private static final int ERR_GET_PLAYINFO_FAIL = -2306;

    private enum State { IDLE, PREPARING, PREPARED, PLAYING, PAUSED, ENDED }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private State state = State.IDLE;
    private boolean autoPlay = true;
    private boolean startWhenPrepared;
    private boolean loop;
    private boolean mute;
    private float rate = 1f;
    private int renderMode;
    private String token;
    private long durationMs;
    private long positionMs;
    private long startTimeMs;
    private long lastTickAt;
    /** Bumped by each start and stop, so that events posted for an earlier source are dropped. */
    private int generation;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    /** Returns whether hardware decoding is on: the stand-in decodes nothing, so it takes the flag. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRate(float rate) {
        advance();
        this.rate = rate;
    }

    /** In seconds: where the next startVodPlay begins. */
    public void setStartTime(float seconds) {
        startTimeMs = (long) (seconds * 1000);
    }

    /** Starts a URL or file path. Returns 0, or -1 for an empty one. */
    public int startVodPlay(String url) {
        stopPlay(false);
        if (TextUtils.isEmpty(url)) return -1;
        final int gen = generation;
        long duration = probeDuration(url);
        if (duration < 0) {
            post(gen, () -> fire(ERR_FILE_NOT_FOUND, null));
            return 0;
        }
        state = State.PREPARING;
        startWhenPrepared = autoPlay;
        durationMs = duration;
        positionMs = Math.min(startTimeMs, durationMs);
        startTimeMs = 0;
        post(gen, () -> {
            fire(EVT_LOADING, null);
            state = State.PREPARED;
            fire(EVT_PREPARED, null);
            fire(EVT_LOADING_END, null);
            if (startWhenPrepared) begin();
        });
        return 0;
    }

    /** The file id must be resolved on Tencent's play-info server, which can't be had. */
    public void startVodPlay(TXPlayInfoParams params) {
        stopPlay(false);
        final int gen = generation;
        post(gen, () -> fire(ERR_GET_PLAYINFO_FAIL, null));
    }

    public void pause() {
        if (state == State.PLAYING) {
            advance();
            main.removeCallbacks(tick);
            state = State.PAUSED;
        } else if (state == State.PREPARING) {
            startWhenPrepared = false;
        }
    }

    public void resume() {
        if (state == State.PREPARING) {
            startWhenPrepared = true;
        } else if (state == State.PREPARED) {
            begin();
        } else if (state == State.PAUSED) {
            state = State.PLAYING;
            lastTickAt = SystemClock.uptimeMillis();
            main.postDelayed(tick, PROGRESS_INTERVAL_MS);
        }
    }

    /** In seconds; reports the new position at once. */
    public void seek(float seconds) {
        if (state == State.IDLE || state == State.PREPARING) return;
        advance();
        positionMs = Math.max(0, Math.min((long) (seconds * 1000), durationMs));
        if (state == State.ENDED) state = State.PAUSED;
        fireProgress();
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        main.removeCallbacks(tick);
        state = State.IDLE;
        durationMs = 0;
        positionMs = 0;
        if (clearLastFrame && view != null) view.clearLastFrame(true);
        return 0;
    }

    public boolean isPlaying() {
        return state == State.PLAYING;
    }

    /** In seconds; 0 until prepared. */
    public float getDuration() {
        return state == State.IDLE || state == State.PREPARING ? 0f : durationMs / 1000f;
    }

    /** In seconds. */
    public float getCurrentPlaybackTime() {
        advance();
        return positionMs / 1000f;
    }

    /** In seconds: nothing is fetched, so the whole source counts as playable. */
    public float getBufferDuration() {
        return getDuration();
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

    private void begin() {
        state = State.PLAYING;
        lastTickAt = SystemClock.uptimeMillis();
        fire(EVT_BEGIN, null);
        if (state == State.PLAYING) main.postDelayed(tick, PROGRESS_INTERVAL_MS);
    }

    private void onTick() {
        if (state != State.PLAYING) return;
        advance();
        fireProgress();
        if (state != State.PLAYING) return;
        if (positionMs >= durationMs) {
            if (loop) {
                positionMs = 0;
                begin();
                return;
            }
            state = State.ENDED;
            fire(EVT_END, null);
        } else {
            main.postDelayed(tick, PROGRESS_INTERVAL_MS);
        }
    }

    /** Moves the position on by the time played since the last look, at the current rate. */
    private void advance() {
        if (state != State.PLAYING) return;
        long now = SystemClock.uptimeMillis();
        positionMs = Math.min(durationMs, positionMs + (long) ((now - lastTickAt) * rate));
        lastTickAt = now;
    }

    private void fireProgress() {
        Bundle b = new Bundle();
        b.putInt("EVT_PLAY_PROGRESS_MS", (int) positionMs);
        b.putInt("EVT_PLAY_DURATION_MS", (int) durationMs);
        b.putInt("EVT_PLAYABLE_DURATION_MS", (int) durationMs);
        fire(EVT_PROGRESS, b);
    }

    private void fire(int event, Bundle param) {
        ITXVodPlayListener l = listener;
        if (l != null) l.onPlayEvent(this, event, param == null ? new Bundle() : param);
    }

    private void post(int gen, Runnable r) {
        main.post(() -> {
            if (gen == generation) r.run();
        });
    }

    /** Milliseconds; -1 for a local file that can't be opened. */
    private static long probeDuration(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme != null && !"file".equals(scheme)) return NOMINAL_DURATION_MS;
        String path = scheme == null ? url : uri.getPath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? NOMINAL_DURATION_MS : Long.parseLong(d);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
