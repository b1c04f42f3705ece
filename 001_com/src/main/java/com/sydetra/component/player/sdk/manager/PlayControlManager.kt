/*
 * Singleton that forwards IVideoPlayer calls to whichever Tencent player iVideoPlayer points at,
 * and keeps those players in playerList with index 0 used by the main screen. Play calls first ask
 * VideoFocusManager for audio focus and stop if it is refused. Playing by position stores the
 * index in PlayDataManager, plays that entry, then notifies PlayDataCallBackManager. Until
 * useTencentSuperPlayer or autoPlayerB sets a player, every forwarded call does nothing. The first
 * access to the object registers a listener that restores a saved progress when playback starts.
 */
package com.sydetra.component.player.sdk.manager

import android.content.Context
import android.view.View
import com.sydetra.component.player.sdk.callback.PlayCallBackListener
import com.sydetra.component.player.sdk.player.IVideoPlayer
import com.sydetra.component.player.sdk.player.TencentSuperPlayerImpl
import com.sydetra.component.player.sdk.videoData.PlayConfig
import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import com.tencent.rtmp.TXTrackInfo
import com.tencent.rtmp.ui.TXCloudVideoView

object PlayControlManager : IVideoPlayer{

    /**
     * This is the target of each forwarded call. It is null before a player is chosen and after
     * release or releaseAll.
     */
    private var iVideoPlayer: IVideoPlayer? = null

    var playerList: MutableList<TencentSuperPlayerImpl> = mutableListOf()    // 播放器列表
    /**
     * Set by switchPlayer, autoPlayerB and useTencentSuperPlayer, and reset to 0 by releaseAll.
     */
    var curPlayerIndex = 0          // 当前播放器实例位置

    init {
        initListener()
    }

    /**
     * 是否能播放
     */
    override fun canPlay(): Boolean {
        return if(iVideoPlayer == null){
            false
        }else iVideoPlayer?.canPlay() ?: false
    }

    /**
     * 主界面当前播放进度(主界面固定使用的是播放器A)
     */
    fun getMainProgress(): Long?{
        // With an empty list it falls back to the active player, so the result is null when
        // neither exists.
        return if(playerList.isNotEmpty()) playerList[0].getProgress() else getProgress()
    }

    /**
     * 播放或暂停
     */
    override fun playOrPause(){
        //当前是暂停状态时 先申请音频焦点
        if(isPlaying() != null && isPlaying() == false){
            // Reached only when the player reports it is not playing; a null playing state skips
            // the focus request.
            if(!VideoFocusManager.requestAudioFocus()){
                return
            }
        }
        iVideoPlayer?.playOrPause()
    }

    /**
     * 播放
     */
    override fun play() {
        //播放前申请音频焦点
        if(!VideoFocusManager.requestAudioFocus()){
            return
        }
        iVideoPlayer?.play()
    }

    /**
     * 切换播放器
     */
    fun switchPlayer(playerIndex: Int){
        if(playerList.size < 2 || playerIndex > 2) return
        // The chosen player is started before it becomes iVideoPlayer, and the previous player is
        // not paused here.
        playerList[playerIndex].play()
        this.curPlayerIndex = playerIndex
        this.iVideoPlayer = playerList[playerIndex]
    }

    /**
     * 播放
     */
    override fun play(entity: PlayDataEntity?, autoPlay: Boolean?) {
        if(entity == null) return
        if(!VideoFocusManager.requestAudioFocus()){
            return
        }
        // A null autoPlay counts as true.
        iVideoPlayer?.setAutoPlay(autoPlay ?: true)
        // The whole play list becomes this one entry, so 0 is the only valid position.
        PlayDataManager.playDataList = listOf(entity)
        playPosition(0)
    }

    /**
     * 播放下一个
     */
    fun playNext(){
        // PlayDataManager picks the index; if it is out of range, playPosition returns without
        // doing anything.
        playPosition(PlayDataManager.getNextPlayPosition())
    }

    /**
     * 播放上一个
     */
    fun playPre(){
        playPosition(PlayDataManager.getNextPrePosition())
    }

    /**
     * 播放指定位置数据
     */
    fun playPosition(index: Int) {
        // Example: with 3 entries, index 3 or -1 returns and leaves the current index unchanged.
        if (index >= PlayDataManager.getPlayListSize() || index < 0) {
            return
        }
        PlayDataManager.currentPlayIndex = index
        val entity = PlayDataManager.getCurrentPlayData()
        iVideoPlayer?.play(entity)

        // The change notice is sent even when no player is set, because the play call above is
        // null-safe.
        PlayDataCallBackManager.notifyPlayEntityChange(index, entity)
    }

    /**
     * 暂停
     */
    override fun pause() {
        iVideoPlayer?.pause()
    }

    /**
     * 停止
     */
    override fun stop(isNeedClearLastImg: Boolean?) {
        iVideoPlayer?.stop()
        // The stop notice goes out with the current entry even when iVideoPlayer is null.
        PlayCallBackManager.notifyOnStop(PlayDataManager.getCurrentPlayData())
    }

    /**
     * 释放所有播放器资源
     */
    fun releaseAll(){
        playerList.forEach {
            it.release()
        }
        playerList.clear()
        iVideoPlayer = null
        // -1 marks that no entry is current, after every listed player is released and the list is
        // emptied.
        PlayDataManager.currentPlayIndex = -1
        this.curPlayerIndex = 0
    }

    /**
     * 释放当前播放器资源
     */
    override fun release(){
        // Only the active player is released; it stays in playerList, and curPlayerIndex keeps its
        // value.
        iVideoPlayer?.release()
        iVideoPlayer = null
        PlayDataManager.currentPlayIndex = -1
    }

    /**
     * 获取当前进度
     */
    override fun getProgress(): Long? {
        return iVideoPlayer?.getProgress()
    }

    /**
     * 获取总时长
     */
    override fun getDuration(): Long? {
        return iVideoPlayer?.getDuration()
    }

    /**
     * 截屏
     */
    override fun getSnapshot(snapshot: IVideoPlayer.Snapshot) {
        iVideoPlayer?.getSnapshot(snapshot)
    }

    /**
     * 是否正在播放
     */
    override fun isPlaying(): Boolean? {
        return iVideoPlayer?.isPlaying()
    }

    /**
     * 跳转到指定进度
     */
    override fun seek(progress: Long?) {
        iVideoPlayer?.seek(progress)
    }

    /**
     * 设置播放器视图
     */
    override fun setPlayView(view: View?) {
        iVideoPlayer?.setPlayView(view)
    }

    /**
     * 设置是否循环播放
     */
    override fun setLoop(loop: Boolean) {
        iVideoPlayer?.setLoop(loop)
    }

    /**
     * 设置是否静音
     */
    override fun setMute(mute: Boolean) {
        iVideoPlayer?.setMute(mute)
    }

    /**
     * 设置播放速率
     */
    override fun setRate(rate: Float) {
        iVideoPlayer?.setRate(rate)
    }

    /**
     * 设置是否自动播放
     */
    override fun setAutoPlay(autoPlay: Boolean) {
        iVideoPlayer?.setAutoPlay(autoPlay)
    }

    fun useTencentSuperPlayer(context: Context, txCloudVideoView: TXCloudVideoView?, playConfig: PlayConfig? = null){
        // A new player is built only when the active one is null or not a Tencent player, and it
        // is appended to playerList.
        if(iVideoPlayer !is TencentSuperPlayerImpl){
            iVideoPlayer?.stop()
            iVideoPlayer?.release()
            iVideoPlayer = TencentSuperPlayerImpl(context, txCloudVideoView, playConfig)
            playerList.add(iVideoPlayer as TencentSuperPlayerImpl)
            curPlayerIndex = 0
        }
        // Focus handling is initialised on every call, even when the existing player is kept.
        VideoFocusManager.init(context)
    }

    /**
     * 自动播放
     */
    fun autoPlayerB(context: Context, entity: PlayDataEntity?, txCloudVideoView: TXCloudVideoView?, playConfig: PlayConfig? = null){
        // A player is created while fewer than two exist; otherwise the one at index 1 is reused.
        val curPlayer: TencentSuperPlayerImpl = if(playerList.size < 2){
            val superPlayer = TencentSuperPlayerImpl(context, txCloudVideoView, playConfig)
            playerList.add(superPlayer)
            superPlayer
        }else{
            playerList[1]   // 使用第二个播放器播放直播
        }
        curPlayer.autoPlay(entity)
        // Example: with one existing player the new one lands at index 1, so curPlayerIndex,
        // iVideoPlayer and entity.playerIndex all become 1.
        curPlayerIndex = playerList.lastIndex
        iVideoPlayer = playerList[curPlayerIndex]
        entity?.playerIndex = curPlayerIndex
    }

    /**
     * 初始化回调监听
     */
    private fun initListener() {
        PlayCallBackManager.addListener(object : PlayCallBackListener {
            override fun onPrepare(playEntity: PlayDataEntity?) {

            }

            override fun onStartPlay(playEntity: PlayDataEntity?) {
                playEntity?.let {
                    // A saved position above 0 is sought once through the active player, then
                    // cleared so later starts begin normally.
                    if (it.lastPlayProgressRecord > 0) {
                        seek(it.lastPlayProgressRecord)
                        it.lastPlayProgressRecord = 0
                    }
                }
            }

            override fun onComplete(playEntity: PlayDataEntity?) {
            }

            override fun onError(playEntity: PlayDataEntity?, code: Int, errorMsg: String?) {
            }

            override fun onLoading(playEntity: PlayDataEntity?) {
            }

            override fun loadingEnd(playEntity: PlayDataEntity?) {
            }

            override fun onProgress(playEntity: PlayDataEntity?, currentPosition: Long, wholeTime: Long, bufferTime: Long) {

            }

            override fun onPause(playEntity: PlayDataEntity?) {
            }

            override fun onStop(playEntity: PlayDataEntity?) {

            }
        })
    }

    /**
     * 取消选择音轨
     */
    override fun deselectTrack(trackIndex: Int){
        iVideoPlayer?.deselectTrack(trackIndex)
    }

    /**
     * 获取音轨信息
     */
    override fun getAudioTrackInfo(): List<TXTrackInfo>?{
        // Null when no player is active.
        return iVideoPlayer?.getAudioTrackInfo()
    }

    /**
     * 选择音轨
     */
    override fun selectTrack(trackIndex: Int) {
        iVideoPlayer?.selectTrack(trackIndex)
    }
}
