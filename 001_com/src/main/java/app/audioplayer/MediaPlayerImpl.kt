/*
 * Wraps one Android MediaPlayer behind AudioPlayer and reports its life cycle to
 * PlayCallBackManager, tagging each event with the record last passed to load. The player and its
 * prepared, completion and error listeners are set up once in init, and load resets and refills
 * that same player. Preparation finishes in the prepared listener, which starts playback. load
 * also starts a self-repeating handler message that reports progress each second while playing,
 * and only release stops it.
 */
package app.audioplayer

import android.annotation.SuppressLint
import android.app.Application
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import app.playrecord.PlayRecord
import com.component.audioplayer.manager.AudioFocusHelper
import com.component.audioplayer.manager.PlayCallBackManager

class MediaPlayerImpl constructor(
    private val context: Application,
    private var userAgent: String,
) : AudioPlayer {
    private var mediaPlayer: MediaPlayer? = null
    private var progressTimerActive = false

    private val progressIntervalMs = 1000
    private val progressMessageWhat = 1
    private var currentEntity: PlayRecord? = null

    /**
     * Bound to the looper of the constructing thread, so the class must be built on a thread with
     * a Looper; the non-null assertion throws otherwise.
     */
    private val progressHandler =
        @SuppressLint("HandlerLeak")
        object : Handler(Looper.myLooper()!!) {
            override fun handleMessage(msg: Message) {
                // Returning here without rescheduling is what ends the loop once release clears
                // the flag.
                if (mediaPlayer == null || !progressTimerActive) return

                if (isPlaying()) {
                    PlayCallBackManager.notifyOnProgress(
                        currentEntity,
                        getProgress(),
                        // duration not yet known
                        if (getDuration() < 0L) 0 else getDuration(),
                        0
                    )
                }

                // Reschedules itself on every pass, idle or playing, so a single message keeps
                // ticking.
                sendEmptyMessageDelayed(progressMessageWhat, progressIntervalMs.toLong())
            }
        }

    init {
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "android_media_player"
        }
        mediaPlayer = MediaPlayer()
        // Fires when async preparation completes, so every successful load starts playing without
        // a separate play call.
        mediaPlayer?.setOnPreparedListener {
            PlayCallBackManager.notifyLoadingEnd(currentEntity)
            mediaPlayer?.start()
            PlayCallBackManager.notifyStartPlay(currentEntity)
        }
        mediaPlayer?.setOnCompletionListener {
            PlayCallBackManager.notifyOnComplete(currentEntity)
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mediaPlayer?.setOnErrorListener { _, what, _ ->
            PlayCallBackManager.notifyOnError(currentEntity,"mediaPlayerError:${what}")
            return@setOnErrorListener true
        }
    }

    override fun load(entity: PlayRecord?) {
        currentEntity = entity
        mediaPlayer?.stop()
        // reset returns the player to its Idle state, the only state in which setDataSource is
        // accepted.
        mediaPlayer?.reset()
        // With no URL the player is left reset, currentEntity already points at the new record,
        // and no callbacks fire.
        if (TextUtils.isEmpty(entity?.url)) {
            return
        }
        mediaPlayer?.setDataSource(entity?.url)
        // If focus is refused, the data source is set but never prepared, yet the prepare and
        // loading callbacks below still fire.
        if (AudioFocusHelper.requestFocus()) {
            //获取焦点成功
            mediaPlayer?.prepareAsync()
        }
        PlayCallBackManager.notifyOnPrepare(entity)
        PlayCallBackManager.notifyLoading(currentEntity)

        // Keeps repeated loads from queuing a second progress message.
        if (!progressTimerActive) {
            progressTimerActive = true
            progressHandler.sendEmptyMessage(progressMessageWhat)
        }
    }

    override fun pause() {
        mediaPlayer?.pause()
        PlayCallBackManager.notifyOnPause(currentEntity)
    }

    override fun play() {
        if (!mediaPlayer?.isPlaying!!) {
            mediaPlayer?.start()
        }
        PlayCallBackManager.notifyStartPlay(currentEntity)
    }

    override fun playOrPause() {
        if (isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    override fun release() {
        progressTimerActive = false
        progressHandler.removeMessages(progressMessageWhat)
        mediaPlayer?.release()
    }

    /**
     * Seeks only when the target is below the duration, and a playing track is paused around the
     * seek and then restarted. Example: with duration 180000 and progress 60000, the player calls
     * seekTo(60000).
     */
    override fun seek(progress: Long?) {
        val isPlaying = mediaPlayer?.isPlaying == true
        if (isPlaying) {
            mediaPlayer?.pause()
            if (mediaPlayer?.duration!! > progress!!) {
                mediaPlayer?.seekTo(progress.toInt())
                mediaPlayer?.start()
            }
        } else {
            if (mediaPlayer?.duration!! > progress!!) {
                mediaPlayer?.seekTo(progress.toInt())
            }
        }
    }

    override fun setAutoPlay(autoPlay: Boolean) {
    }

    override fun stop() {
        mediaPlayer?.stop()
    }

    override fun getDuration(): Long {
        return mediaPlayer?.duration?.toLong() ?: 0L
    }

    override fun getProgress(): Long {
        return mediaPlayer?.currentPosition?.toLong() ?: 0L
    }

    override fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying ?: false
    }
}
