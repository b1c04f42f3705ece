/*
 * A singleton that hands playback to a MediaPlayerImpl built in initPlayer, and keeps it in step
 * with PlayListManager, AudioFocusHelper and the two callback managers. Until initPlayer runs, and
 * again after release, the player is null, so each delegating call does nothing or returns null.
 * load, playNext and playPrevious all go through playAt, which sets the current index, loads that
 * entity and notifies data listeners. Starting playback first asks for audio focus and returns
 * quietly if focus is refused. The first access to the object registers a PlayStateListener that
 * restores saved progress on pause.
 */
package com.component.audioplayer.manager

import android.app.Application
import app.audioplayer.MediaPlayerImpl
import app.playrecord.PlayRecord

object AudioPlayer : app.audioplayer.AudioPlayer {
    /**
     * Null until initPlayer and again after release.
     */
    private var player: app.audioplayer.AudioPlayer? = null

    init {
        registerPlayCallBack()
    }

    override fun load(entity: PlayRecord?) {
        entity?.let {
            // If focus is denied, the playlist and index stay as they were.
            if (!AudioFocusHelper.requestFocus()) {
                return
            }
            player?.setAutoPlay(true)
            // Replaces the whole list with this single record. setPlayList resets the index to -1,
            // and playAt(0) then selects it, so next and previous keep returning index 0.
            PlayListManager.setPlayList(listOf(it))
            playAt(0)
        }
    }

    fun playAt(index: Int) {
        // Rejects -1, which getAdjacentIndex returns for an empty list or when nothing is
        // selected, as well as any index past the end.
        if (index >= PlayListManager.getListSize() || index < 0) {
            return
        }
        PlayListManager.setCurrentIndex(index)
        val entity = PlayListManager.getCurrentEntity()
        player?.load(entity)
        PlayDataCallBackManager.notifyPlayEntityChange(index, entity)
    }

    //在application初始化
    fun initPlayer(context: Application, userAgent: String) {
        // A repeated call stops and releases the old instance before replacing it.
        player?.stop()
        player?.release()
        player = MediaPlayerImpl(context, userAgent)
        AudioFocusHelper.init(context)
    }

    override fun play() {
        if (!AudioFocusHelper.requestFocus()) {
            return
        }
        player?.play()
    }

    override fun playOrPause() {
        // Focus is requested only when playback is about to start. A null result (no player) is
        // not equal to false, so no request is made then.
        if (isPlaying() == false) {
            if (!AudioFocusHelper.requestFocus()) {
                return
            }
        }
        player?.playOrPause()
    }

    override fun release() {
        player?.release()
        player = null
        // With index -1, getCurrentEntity returns null until playAt selects an entry.
        PlayListManager.setCurrentIndex(-1)
    }

    override fun stop() {
        player?.stop()
        PlayCallBackManager.notifyOnStop(PlayListManager.getCurrentEntity())
    }

    fun registerPlayCallBack() {
        PlayCallBackManager.addListener(PlayStateListener())
    }

    class PlayStateListener : player.listener.PlayStateListener {
        override fun onStart(playEntity: PlayRecord?) {

        }

        /**
         * Applies a saved position once: a record with playProgressRecord 30000 is seeked to 30000
         * and then set to 0, so later pauses do not seek again.
         */
        override fun onPause(playEntity: PlayRecord?) {
            // 恢复记录的播放进度后清零
            playEntity?.playProgressRecord?.let {
                if (it > 0) {
                    AudioPlayer.seek(it)
                    playEntity?.playProgressRecord = 0
                }
            }
        }

        override fun onResume(playEntity: PlayRecord?) {

        }

        override fun onStop(playEntity: PlayRecord?) {
        }

        override fun onComplete(playEntity: PlayRecord?) {

        }

        override fun onError(playEntity: PlayRecord?, errorMsg: String?) {

        }

        override fun onProgress(
            playEntity: PlayRecord?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
        }

        override fun onPrepared(playEntity: PlayRecord?) {

        }

        override fun onRelease(playEntity: PlayRecord?) {

        }
    }

    fun playNext() {
        // Wraps around: with 3 entries at index 2, the next index is 0.
        playAt(PlayListManager.getNextIndex())
    }

    fun playPrevious() {
        playAt(PlayListManager.getPrevIndex())
    }

    override fun getDuration(): Long? {
        return player?.getDuration()
    }

    override fun getProgress(): Long? {
        return player?.getProgress()
    }

    override fun isPlaying(): Boolean? {
        return player?.isPlaying()
    }

    override fun pause() {
        player?.pause()
    }

    override fun seek(progress: Long?) {
        player?.seek(progress)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        player?.setAutoPlay(autoPlay)
    }
}
