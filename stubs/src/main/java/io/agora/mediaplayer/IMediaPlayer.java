package io.agora.mediaplayer;

import android.net.Uri;

import io.agora.mediaplayer.data.MediaPlayerSource;

/** Stand-in for the Agora media player. */
public interface IMediaPlayer {

    int registerPlayerObserver(IMediaPlayerObserver observer);

    int unRegisterPlayerObserver(IMediaPlayerObserver observer);

    int open(Uri uri, long startPos);

    int openWithMediaSource(MediaPlayerSource source);

    int play();

    int pause();

    int stop();

    int seek(long positionMs);

    int setPlaybackSpeed(int speed);

    int setLoopCount(int loopCount);

    Constants.MediaPlayerState getState();

    long getPlayPosition();

    long getDuration();

    int mute(boolean muted);

    int getMediaPlayerId();

    int selectAudioTrack(int index);

    int destroy();
}
