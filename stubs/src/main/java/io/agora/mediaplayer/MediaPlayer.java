package io.agora.mediaplayer;

import android.net.Uri;

import io.agora.mediaplayer.data.MediaPlayerSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Agora media player (it decodes nothing here): it keeps the player state machine
 * (open, play, pause, seek, stop) and reports each state change and seek to its observers on the
 * calling thread. Calls in a state that doesn't allow them answer -1. A test or run ends the media
 * that is playing with {@link #playToEnd}, as the end of the file does.
 */
public class MediaPlayer implements IMediaPlayer {

    private static final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

    private final int id;
    private final List<IMediaPlayerObserver> observers = new CopyOnWriteArrayList<>();
    private Constants.MediaPlayerState state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
    private long position;
    private String url;
    private boolean autoPlay;

    public MediaPlayer(int id) { this.id = id; players.add(this); }

    /** Each playing player reaches the end of its media: all its loops completed. Answers how many. */
    public static int playToEnd() {
        int ended = 0;
        for (MediaPlayer p : players) {
            if (p.state != Constants.MediaPlayerState.PLAYER_STATE_PLAYING) continue;
            p.setState(Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED);
            ended++;
        }
        return ended;
    }

    private void setState(Constants.MediaPlayerState newState) {
        state = newState;
        for (IMediaPlayerObserver o : observers) o.onPlayerStateChanged(newState, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
    }

    @Override public int registerPlayerObserver(IMediaPlayerObserver observer) { observers.add(observer); return 0; }

    @Override public int unRegisterPlayerObserver(IMediaPlayerObserver observer) { observers.remove(observer); return 0; }

    @Override
    public int open(Uri uri, long startPos) {
        if (uri == null) return -1;
        url = uri.toString();
        position = startPos;
        // Unlike the real Agora player, which reports PLAYER_STATE_OPENING and later
        // PLAYER_STATE_OPEN_COMPLETED on its own callback thread, this stub jumps straight to
        // OPEN_COMPLETED before open returns.
        setState(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED);
        return 0;
    }

    @Override
    public int openWithMediaSource(MediaPlayerSource source) {
        String u = source.getUrl() != null ? source.getUrl() : source.getUri();
        if (u == null || u.isEmpty()) {
            state = Constants.MediaPlayerState.PLAYER_STATE_FAILED;
            for (IMediaPlayerObserver o : observers) o.onPlayerStateChanged(state, Constants.MediaPlayerReason.PLAYER_REASON_INVALID_ARGUMENTS);
            return -1;
        }
        url = u;
        position = 0;
        autoPlay = source.isAutoPlay();
        setState(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED);
        if (autoPlay) play();
        return 0;
    }

    @Override
    public int play() {
        if (url == null) return -1;
        setState(Constants.MediaPlayerState.PLAYER_STATE_PLAYING);
        return 0;
    }

    @Override
    public int pause() {
        if (state != Constants.MediaPlayerState.PLAYER_STATE_PLAYING) return -1;
        setState(Constants.MediaPlayerState.PLAYER_STATE_PAUSED);
        return 0;
    }

    @Override
    public int stop() {
        if (url == null) return -1;
        url = null;
        position = 0;
        setState(Constants.MediaPlayerState.PLAYER_STATE_STOPPED);
        return 0;
    }

    @Override
    public int seek(long positionMs) {
        if (url == null || positionMs < 0) return -1;
        position = positionMs;
        for (IMediaPlayerObserver o : observers) {
            o.onPlayerEvent(Constants.MediaPlayerEvent.PLAYER_EVENT_SEEK_COMPLETE, 0, "");
            o.onPositionChanged(positionMs, System.currentTimeMillis());
        }
        return 0;
    }

    @Override public int setPlaybackSpeed(int speed) { return speed > 0 ? 0 : -1; }

    /**
     * The loop count is ignored here, whereas the real player replays the media that many times;
     * playToEnd ends every playing player at once.
     */
    @Override public int setLoopCount(int loopCount) { return 0; }

    @Override public Constants.MediaPlayerState getState() { return state; }

    @Override public long getPlayPosition() { return position; }

    /**
     * This stub always answers 0, while the real player returns the opened media's length in
     * milliseconds.
     */
    @Override public long getDuration() { return 0; }

    /**
     * Muting is ignored in this stub; the real player silences its audio output.
     */
    @Override public int mute(boolean muted) { return 0; }

    @Override public int getMediaPlayerId() { return id; }

    @Override public int selectAudioTrack(int index) { return index >= 0 ? 0 : -1; }

    @Override
    public int destroy() {
        players.remove(this);
        observers.clear();
        url = null;
        state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;
        return 0;
    }
}
