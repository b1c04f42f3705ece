/*
 * Routes the player controls to whichever Tencent player is current, and keeps a list of at most
 * two such players chosen by playerIndex. Calls to load, play and togglePlayback must first get
 * audio focus from VideoFocusManager. The playlist and the current position live in
 * PlayDataManager. playIndex loads the chosen entity into the current player and tells the data
 * listeners. initPlayer must run before any call that asks for focus, because it sets up
 * VideoFocusManager's audio manager. preparePlayer and switchPlayer work with a second player
 * alongside the first.
 */
package com.component.videoplayer.manager

import android.app.Application
import com.component.videoplayer.callback.PlayCallBackListener
import com.component.videoplayer.player.IVideoPlayer
import com.component.videoplayer.player.TencentSuperPlayerImpl
import com.component.videoplayer.videoData.PlayDataEntity
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 控制播放器
 * */
object PlayControlManager : IVideoPlayer {
    var playerIndex = 0
    var currentPlayer: IVideoPlayer?=null

    var players = mutableListOf<TencentSuperPlayerImpl>()

    /**
     * 相当于初始化
     * */
    init {
        // Runs once, when the object is first used, so the restore-position listener is registered
        // only once.
        initListener()
    }

    override fun seek(position: Long?) {
        currentPlayer?.seek(position)
    }

    override fun togglePlayback() {
        // Focus is asked for only when a player exists and is paused, so pausing never needs
        // focus. With no current player, isPlaying is null and the toggle does nothing.
        if (isPlaying() != null && !isPlaying()!! && !VideoFocusManager.requestFocus()) {
            return
        }
        currentPlayer?.togglePlayback()
    }

    /*
    * 播放
     * */
    override fun load(entity: PlayDataEntity?) {
        if (entity == null) {
            return
        }
        if (VideoFocusManager.requestFocus() != true) {
            //未获得音频焦点时不播放
            return
        }
        // Auto-play is set before the playlist is replaced with this single entity, so
        // playIndex(0) starts playback right away.
        currentPlayer?.setAutoPlay(true)
        PlayDataManager.setPlayList(listOf(entity))
        playIndex(0)

    }

    fun preparePlayer(context: Application,entity: PlayDataEntity?,view: TXCloudVideoView?){
        var player:TencentSuperPlayerImpl?=null
        // Creates players only until two exist. With an empty list, the new player goes to index
        // 0, not 1. After that, each call reuses index 1.
        if(players.size<2){
            player= TencentSuperPlayerImpl(context,view)
            players.add(player)
        }else{
            player=players[1]
        }
        player.play(entity)
        // The player just used becomes current. That is index 0 if this call created the first
        // player, otherwise index 1.
        playerIndex=players.lastIndex
        currentPlayer=players[playerIndex ]
        entity?.videoWidth=playerIndex
    }

    fun getPrimaryProgress(): Long? {
        // Reads the first player even when the second one is current. With no players, it falls
        // back to the current player, which gives null.
        return if (players.isEmpty()) getProgress() else players[0].getProgress()
    }

    fun initListener() {
        PlayCallBackManager.addListener(object : PlayCallBackListener {
            override fun onPause(entity: PlayDataEntity?) {

            }

            override fun onComplete(entity: PlayDataEntity?) {
            }

            override fun onStop(entity: PlayDataEntity?) {
            }

            override fun onStart(entity: PlayDataEntity?) {

            }

            override fun onProgress(
                entity: PlayDataEntity?,
                position: Long,
                duration: Long,
                buffered: Long
            ) {
            }

            override fun onError(entity: PlayDataEntity?, error: String?) {


            }

            override fun onResume(entity: PlayDataEntity?) {
            }

            override fun onBuffering(entity: PlayDataEntity?) {
            }

            // Seeks to a saved position only when it is positive, then sets it to 0 so the same
            // position is not restored twice.
            override fun restorePosition(entity: PlayDataEntity?) {
                val position = entity?.playPosition
                if (position != null && position > 0) {
                    seek(position)
                    entity?.playPosition = 0L
                }
            }


        })
    }
    fun switchPlayer(index:Int){
        // Needs both players to exist and an index of 0 or 1. The other player is not paused here.
        if(players.size<2){
            return
        }
        if(index>1){
            return
        }
        players[index].play()
        playerIndex=index
        currentPlayer=players[playerIndex ]

    }
    fun releaseAll() {
        for (player in players) {
            player.release()
        }
        players.clear()
        currentPlayer = null
        // Clears the list position as well, so a later playNext finds no current index and does
        // nothing.
        PlayDataManager.currentIndex = -1
        playerIndex = 0
    }

    override fun getDuration(): Long? {
        return currentPlayer?.getDuration()
    }

    override fun getProgress(): Long? {
        return currentPlayer?.getProgress()
    }

    fun playNext() {
        playIndex(PlayDataManager.getNextIndex())
    }

    /**
     * 播放列表中指定位置的视频
     * */
    fun playIndex(index: Int) {
        // Indices out of range are ignored. For example, with 3 entries, index 3 or the -1
        // returned by getNextIndex leaves everything unchanged.
        if (index < PlayDataManager.count && index >= 0) {
            PlayDataManager.currentIndex = index
            val entity = PlayDataManager.currentEntity
            currentPlayer?.load(entity)
            PlayDataCallBackManager.notifyPlayEntityChange(index, entity)
        }
    }

    override fun isPlaying(): Boolean? {
        return currentPlayer?.isPlaying()
    }


    fun initPlayer(context: Application, videoView: TXCloudVideoView?) {
        // Builds a new player only when the current one is missing or of another type. The new
        // player is added to players, and playerIndex is set to 0 whatever the list already holds.
        if (currentPlayer !is TencentSuperPlayerImpl) {
            currentPlayer?.stop()
            currentPlayer?.release()
            currentPlayer = TencentSuperPlayerImpl(context, videoView)
            players.add(currentPlayer as TencentSuperPlayerImpl)
            playerIndex = 0
        }
        // Runs on every call, so focus requests work even when no new player is created.
        VideoFocusManager.init(context)


    }

    override fun pause() {
        currentPlayer?.pause()
    }

    /*
    * 播放
     * */
    override fun play() {

        if (VideoFocusManager.requestFocus() != true) {
            //未获得音频焦点时不播放
            return
        }
        currentPlayer?.play()
    }

    override fun release() {
        // Releases only the current player. That player stays in players, and playerIndex is
        // unchanged.
        currentPlayer?.release()
        currentPlayer = null
        PlayDataManager.currentIndex = -1
    }

    override fun setAutoPlay(isAuto: Boolean) {
        currentPlayer?.setAutoPlay(isAuto)
    }

    override fun setRate(rate: Float) {
        currentPlayer?.setRate(rate)
    }

    override fun stop() {
        currentPlayer?.stop()
        // Listeners are told about the stop here, using the entity at the current list position.
        PlayCallBackManager.notifyOnStop(PlayDataManager.currentEntity)
    }


}
