/*
 * Adapts a SimpleExoPlayer to IVideoPlayer. load turns the entity's videoId into a media source,
 * prepares the player, starts playback only if VideoFocusManager grants focus, and reports the
 * preparation through PlayCallBackManager. The first load also starts a handler message that
 * reschedules itself every progressIntervalMs and, while playing, forwards position, duration and
 * buffered position. release ends that loop by clearing progressActive and removing pending
 * messages. play prepares an idle player again from the stored playData, and seeks are shifted
 * forward and capped just before the end.
 */
package com.component.videoplayer.player

import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.VideoFocusManager
import com.component.videoplayer.videoData.PlayDataEntity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.Locale

class ExoPlayerImpl : IVideoPlayer {

    private var player: SimpleExoPlayer? = null
    private var playData: PlayDataEntity? = null
    private var networkDataSourceFactory: DefaultDataSourceFactory? = null
    private var localDataSourceFactory: DefaultDataSourceFactory? = null
    /**
     * Polling interval in milliseconds; 500 gives two progress reports per second while playing.
     */
    private var progressIntervalMs = 500
    /**
     * True while the polling loop is scheduled, so repeated loads do not start a second loop and
     * handleMessage stops rescheduling after release.
     */
    private var progressActive = false
    private var progressHandler = ProgressHandler()
    private val progressMessageWhat = 999

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * object.
     */
    inner class ProgressHandler : Handler() {
        override fun handleMessage(msg: Message) {
            // Returning without sending a new message ends the polling loop.
            if (player == null || !progressActive) {
                return
            }
             if (isPlaying ) {
                    // An unknown duration (C.TIME_UNSET) is reported as 0, and the buffered
                    // position falls back to 0 without a player.
                    PlayCallBackManager.onProgress(playData, progress, if (duration == C.TIME_UNSET) 0L else duration, player?.bufferedPosition?:0L)
                 }
            // Reschedules even while paused, so reports resume on play without another load.
            sendEmptyMessageDelayed(progressMessageWhat, progressIntervalMs.toLong())
        }
    }

    override fun load(playData: PlayDataEntity?) {
        this.playData = playData
        // The previous media is stopped even when the new entity is null or has an empty videoId,
        // which leaves the player stopped.
        player?.stop()
        playData?.let {
            // This return leaves load itself because let is inline, so there is no prepare, no
            // onPrepare callback and no polling start.
            if (TextUtils.isEmpty(it.videoId)) {
                return
            }
            val uri = Uri.parse(it.videoId)
            val mediaSource = createMediaSource2(uri)
            player?.prepare(mediaSource)
            // Without focus the media is prepared but stays paused.
            if (VideoFocusManager.requestFocus()){
                player?.playWhenReady=true
            }
            PlayCallBackManager.onPrepare(playData)
            if (!progressActive) {
                progressActive = true
                progressHandler.sendEmptyMessage(progressMessageWhat);
            }
        }
    }

    override fun play() {
        player?.playWhenReady = true
        // Checked after playWhenReady is set; isPlaying needs STATE_READY, so an idle or buffering
        // player reaches this branch.
        if (!isPlaying){
            if (player?.playbackState == Player.STATE_IDLE){
                playData?.let {
                    if (!TextUtils.isEmpty(it.videoId)) {
                        // idle player: prepare again, keeping position and state
                        player?.prepare(createMediaSource2(Uri.parse(playData?.videoId)),false,false)
                    }
                }
            }
        }
    }
    override fun pause() {
        player?.playWhenReady = false
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        // Both steps are needed: removing the message stops the one already queued, and the flag
        // stops a message that is being handled from queuing another.
        progressActive = false
        progressHandler.removeMessages(progressMessageWhat)
        player?.release()
    }

    override fun setRate(rate: Float) {
        // Changes speed only; pitch stays at 1.
        player?.playbackParameters = PlaybackParameters(rate, 1f)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
    }


    override fun seek(position: Long?) {
        val state = player?.playbackState
        // Seeks in the idle or ended state are dropped.
        if (state == Player.STATE_READY || state == Player.STATE_BUFFERING) {
            position?.let {
                player?.seekTo(clampSeekPosition(position))
            }
        }
    }

    override fun togglePlayback() {
        if (isPlaying) {
            pause()
        } else {
            play()
        }
    }


    override val progress: Long
        get() = player!!.contentPosition

    override val duration: Long
        get() = player?.duration ?: 0

    /**
     * Buffering counts as not playing, so togglePlayback calls play in that state.
     */
    override val isPlaying: Boolean
        get() = player?.playbackState == Player.STATE_READY && player?.playWhenReady == true


    private fun createMediaSource2(uri: Uri): MediaSource {
        // The type is inferred from the last path segment, for example a segment ending in .m3u8
        // gives C.TYPE_HLS.
        val type = Util.inferContentType(uri.lastPathSegment)
        // The local check comes before the type switch, so local URIs always use the extractor
        // source, whatever their extension.
        if (isLocalUri(uri)) {
            return ExtractorMediaSource.Factory(localDataSourceFactory).createMediaSource(uri, null, null)
        }
        return when (type) {
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(networkDataSourceFactory)
                    .createMediaSource(uri, null, null)
            }
            C.TYPE_OTHER -> {
                ExtractorMediaSource.Factory(networkDataSourceFactory)
                    .createMediaSource(uri, null, null)
            }
            else -> {
                // Any other inferred type makes load or play throw.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }


    private fun clampSeekPosition(position: Long): Long {
        // Example: with duration 60000, position 10000 becomes 11000, while 59500 becomes 60500
        // and is capped to 59980.
        return (position + 1000).coerceAtMost(duration - 20)
    }

    private fun isLocalUri(localUri: Uri?): Boolean {
        val uriStr = localUri?.toString()
        // Anything not starting with http (which also covers https), rtsp or mms counts as local,
        // for example a file or content URI; a null or empty URI is also treated as local.
        return (uriStr.isNullOrEmpty() || (!uriStr.lowercase()
            .startsWith("http") && !uriStr.lowercase().startsWith("rtsp")
                && !uriStr.lowercase(Locale.getDefault()).startsWith("mms")))
    }


}
