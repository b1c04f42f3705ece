package io.agora.mediaplayer;

import io.agora.mediaplayer.data.CacheStatistics;
import io.agora.mediaplayer.data.PlayerPlaybackStats;
import io.agora.mediaplayer.data.PlayerUpdatedInfo;
import io.agora.mediaplayer.data.SrcInfo;

/** Stand-in for the Agora media player observer. */
public interface IMediaPlayerObserver {

    void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerReason reason);

    void onPositionChanged(long positionMs, long timestampMs);

    void onPlayerEvent(Constants.MediaPlayerEvent eventType, long elapsedTime, String message);

    void onMetaData(Constants.MediaPlayerMetadataType type, byte[] data);

    void onPlayBufferUpdated(long playCachedBuffer);

    void onPreloadEvent(String src, Constants.MediaPlayerPreloadEvent event);

    void onAgoraCDNTokenWillExpire();

    void onPlayerSrcInfoChanged(SrcInfo from, SrcInfo to);

    void onPlayerInfoUpdated(PlayerUpdatedInfo info);

    void onPlayerCacheStats(CacheStatistics stats);

    void onPlayerPlaybackStats(PlayerPlaybackStats stats);

    void onAudioVolumeIndication(int volume);
}
