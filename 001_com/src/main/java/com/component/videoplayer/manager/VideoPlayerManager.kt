/*
 * Acts as one VideoPlayer that forwards calls to the current TxVideoPlayer, while keeping up to
 * two players that it can switch between. loadEntity, play and playOrPause first ask
 * AudioFocusManager for focus, so init, which sets up that manager, must run first. Selection goes
 * through PlayListManager for the index and through PlayDataCallBackManager for the change notice.
 * A release listener registered with PlayCallBackManager seeks back to a saved progress.
 */
package com.component.videoplayer.manager

import android.app.Application
import app.playdata.ParamMap
import app.player.callback.PlayStateListener
import app.playdata.PlayDataEntity2
import com.tencent.rtmp.ui.TXCloudVideoView
import player.TxVideoPlayer
import player.VideoPlayer

object VideoPlayerManager : VideoPlayer {
    /**
     * Target of every forwarded call. While it is null, commands do nothing and getters return
     * null.
     */
    private var currentPlayer: VideoPlayer? = null
    /**
     * createPlayer stops adding once two are held. Index 0 is read as the main player.
     */
    private val players: MutableList<TxVideoPlayer> = mutableListOf()
    var currentIndex = 0
        private set

    /**
     * Runs once, when the object is first accessed.
     */
    init {
        registerCallbacks();
    }


    override fun loadEntity(entity: PlayDataEntity2?) {
        entity ?: return

        // Without focus, nothing is loaded and the play list stays as it was.
        if (!AudioFocusManager.requestFocus()) return

        currentPlayer?.setAutoPlay(true)

        // The one-item list resets PlayListManager.currentIndex to -1, and selectIndex(0) then
        // loads the item.
        PlayListManager.playList = listOf(entity)
        selectIndex(0)
    }

    fun createPlayer(
        context: Application,
        entity: PlayDataEntity2?,
        txCloudVideoView: TXCloudVideoView?,
        playConfig: ParamMap?
    ) {
        //最多保留两个播放器，之后复用第二个
        val player = if (players.size < 2) {
            val player = TxVideoPlayer(context, txCloudVideoView, playConfig)
            players += player
            player
        } else {
            players[1]
        }

        player.startEntityPlay(entity)
        // Both branches leave the used player at lastIndex.
        currentIndex = players.lastIndex
        currentPlayer = players[currentIndex]
        entity?.playerIndex = currentIndex
    }

    fun getMainPlayerProgress(): Long? {
        // Falls back to the current player, which can be null, so the result can be null.
        return if (players.isEmpty()) {
            getProgress()
        } else {
            players[0].getProgress()
        }
    }

    // 监听播放更新进行恢复
    fun registerCallbacks() {
        val playStateListener = object : PlayStateListener {

            override fun onStart(playEntity: PlayDataEntity2?) {

            }

            override fun onProgress(
                playEntity: PlayDataEntity2?,
                currentPosition: Long,
                wholeTime: Long,
                bufferTime: Long
            ) {
            }

            override fun onPause(playEntity: PlayDataEntity2?) {
            }

            override fun onResume(playEntity: PlayDataEntity2?) {

            }

            override fun onSeekComplete(playEntity: PlayDataEntity2?) {

            }

            override fun onReplay(playEntity: PlayDataEntity2?) {

            }

            override fun onError(playEntity: PlayDataEntity2?, errorMsg: String?) {

            }

            override fun onRetry(playEntity: PlayDataEntity2?) {

            }

            override fun onRelease(playEntity: PlayDataEntity2?) {

                //播放器销毁逻辑
                val lastProgress = playEntity?.let {
                    it.lastPlayProgressRecord
                }
                // Nothing to restore when no positive progress was saved.
                if (lastProgress == null || lastProgress <= 0) {
                    return
                }

                //需要的话再判断播放中
                seek(lastProgress)
                // Cleared so that a later release does not seek again.
                playEntity?.lastPlayProgressRecord = 0
            }


        }
        PlayCallBackManager.addListener(playStateListener)
    }

    fun playNext() {
        selectIndex(PlayListManager.getNextIndex())
    }

    fun selectIndex(index: Int) {
        // Ignores indices outside the list, such as the -1 that getNextIndex returns.
        if (index >= PlayListManager.getSize() || index < 0) {
            return
        }

        PlayListManager.currentIndex = index
       val currentEntity = PlayListManager.getCurrentEntity()
        // Loads without asking for audio focus.
        currentPlayer?.loadEntity(currentEntity)

        PlayDataCallBackManager.notifyPlayEntityChange(index, currentEntity)

    }

    fun destroy() {
        // The listener registered in init stays with PlayCallBackManager.
        players.forEach { it.release() }
        players.clear()
        currentPlayer = null
        PlayListManager.currentIndex = -1;
        currentIndex = 0;
    }

    fun switch(index: Int) {
        // Needs both players. Starts the chosen one and makes it current without pausing the
        // other.
        if (players.size < 2 || index > 1) return
        players[index].play()
        currentIndex=index
        currentPlayer=players[currentIndex]
    }

    fun init(
        context: Application,
        txCloudVideoView: TXCloudVideoView?,
        playConfig: ParamMap?
    ) {
        val player = currentPlayer
        // Keeps a TxVideoPlayer that is already current. Otherwise, any other player is stopped,
        // released and replaced.
        if (player !is TxVideoPlayer) {
            currentPlayer?.stop()
            currentPlayer?.release()

            TxVideoPlayer(context, txCloudVideoView, playConfig).also {
                currentPlayer = it
                players += it
            }
            currentIndex = players.lastIndex
        }

        AudioFocusManager.init(context)

    }

    override fun play() {
        if (!AudioFocusManager.requestFocus()) {
            return
        }

        currentPlayer?.play()
    }

    override fun playOrPause() {

        // Asks for focus only when playback is about to start. A null isPlaying does not equal
        // false, so focus is not requested.
        if (isPlaying() == false && !AudioFocusManager.requestFocus()) return

        currentPlayer?.playOrPause()
    }

    override fun pause() {
        currentPlayer?.pause()
    }

    override fun stop() {
        currentPlayer?.stop()
        // Listeners hear of the stop together with the selected entity, even when no player is
        // current.
        PlayCallBackManager.notifyOnStop(PlayListManager.getCurrentEntity())
    }

    override fun seek(progress: Long?) {
        currentPlayer?.seek(progress)
    }

    override fun getDuration(): Long? {
        return currentPlayer?.getDuration()
    }

    override fun getProgress(): Long? {
        return currentPlayer?.getProgress()
    }

    override fun isPlaying(): Boolean? {
        return currentPlayer?.isPlaying()
    }

    override fun release() {
        currentPlayer?.release()
        // Removal is by identity. currentIndex is not changed here.
        players.removeAll { it === currentPlayer }

        currentPlayer = null
        PlayListManager.currentIndex = -1
    }

    override fun setRate(rate: Float) {
        currentPlayer?.setRate(rate)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        currentPlayer?.setAutoPlay(autoPlay)
    }


}
