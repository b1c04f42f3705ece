/*
 * Hosts a CommonVideoPlayerUi inside a FrameLayout and drives playback through PlayControlManager,
 * which is called directly on the class name rather than through an instance this view holds.
 * setupVideoView must run before any play call: it registers the callback object, creates the
 * TXCloudVideoView and binds it to the player with a header-bearing config. The callback object
 * turns player events into UI updates and calls to the external PlaybackListener. setVideoPath
 * remembers a copy of the entity it plays, so that switchToMainVideo can later replay it from a
 * new progress, while playFromUrl plays without changing that copy. onDetachedFromWindow undoes
 * the state-observer and callback registrations, then stops and releases the player.
 */
package com.tellatec.talnonor.mingxi.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.Logger
import app.courseware.log.CoursewareLog
import app.courseware.log.PlaybackListener
import com.sydetra.component.player.sdk.callback.PlayCallBackListener
import com.sydetra.component.player.sdk.manager.PlayCallBackManager
import com.sydetra.component.player.sdk.manager.PlayControlManager
import com.sydetra.component.player.sdk.videoData.PlayConfig
import com.sydetra.component.player.sdk.videoData.PlayDataEntity
import com.sydetra.component.player.ui.CommonVideoPlayerUi
import com.sydetra.component.player.ui.control.view.ReplayBottomView
import com.sydetra.component.player.ui.state.State
import com.sydetra.component.player.ui.state.StateManagerFactory
import com.sydetra.component.player.ui.state.StateObserver
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * 视频播放器View，使用腾讯播放器SDK实现
 * 支持主线视频的播放和切换
 */
class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), StateObserver {

    /**
     * Built in the field initializer with the same attrs, added as a full-size child in init, and
     * configured later by setupVideoView.
     */
    private val playerUi: CommonVideoPlayerUi = CommonVideoPlayerUi(context, attrs)

    /**
     * 播放状态回调
     */
    var listener: PlaybackListener? = null

    /**
     * 主线视频数据
     */
    private var mainVideoSource: PlayDataEntity? = null

    private val tag = "VideoPlayerView"

    /**
     * 腾讯播放器回调
     */
    private val playCallBackListener = object : PlayCallBackListener {
        // Only the on-screen play/pause state changes here; the external listener is not told
        // about pauses.
        override fun onPause(playEntity: PlayDataEntity?) {
            logAtLevel(msg = "暂停（onPause）, uri=${playEntity?.uri}")
            playerUi.setPlayState(false)
        }

        override fun onProgress(
            playEntity: PlayDataEntity?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            Logger.d(tag, "------播放页面------onProgress -- $currentPosition")
            // 更新播放进度给外部
            listener?.onProgress(currentPosition)
            // 进度更新 - 播放完成时强制设置为100%
            val controlView = playerUi.getControlView()
            // Reaching or passing the total snaps position and buffer to the total, so 60000 of
            // 60000 draws a full bar. Otherwise, for example, 30000 of 60000 with 45000 buffered
            // is passed through unchanged. If wholeTime is 0, any position from 0 up takes the
            // full-bar branch.
            if (currentPosition >= wholeTime) {
                // 播放结束，强制设置进度为100%
                controlView?.getOperationStateView()?.setProgress(wholeTime, wholeTime, wholeTime)
            } else {
                // 正常更新进度
                controlView?.getOperationStateView()?.setProgress(currentPosition, wholeTime, bufferTime)
            }
        }

        override fun onStartPlay(playEntity: PlayDataEntity?) {
            logAtLevel(msg = "开始（onStartPlay）, uri=${playEntity?.uri}")
            playerUi.setPlayState(true)
        }

        override fun onStop(playEntity: PlayDataEntity?) {
            logAtLevel(msg = "停止（onStop）, uri=${playEntity?.uri}")
        }

        // The external onStart fires at prepare time, not in onStartPlay, which only updates the
        // UI state.
        override fun onPrepare(playEntity: PlayDataEntity?) {
            logAtLevel(msg = "准备（onPrepare）, uri=${playEntity?.uri}")
            // 视频准备完成，通知外部
            listener?.onStart()
        }

        override fun onLoading(playEntity: PlayDataEntity?) {
            Logger.d(tag, "加载（onLoading）, uri=${playEntity?.uri}")
        }

        override fun loadingEnd(playEntity: PlayDataEntity?) {
            Logger.d(tag, "视频加载完成（loadingEnd）：uri=${playEntity?.uri}")
        }

        // Completion is forwarded as onFinish. The progress callback separately pins the bar to
        // 100% once position reaches the total.
        override fun onComplete(playEntity: PlayDataEntity?) {
            logAtLevel(msg = "完成（onComplete）：uri=${playEntity?.uri}")
            // 视频播放完成，通知外部
            listener?.onFinish()
        }

        // A null errorMsg reaches the listener as an empty string.
        override fun onError(playEntity: PlayDataEntity?, code: Int, errorMsg: String?) {
            logAtLevel("error", "播放错误：code=$code，msg=$errorMsg，uri=${playEntity?.uri}")
            // 视频播放错误，通知外部
            listener?.onError(code, errorMsg.orEmpty())
        }
    }

    init {
        // 将播放器UI添加到容器
        playerUi.let {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * "warn" goes to Logger.warn and "error" or "fatal" to Logger.error. Any other value,
     * including the default "info", goes to Logger.d. Every message is also sent to CoursewareLog
     * under the "Video" node with the same level string.
     */
    private fun logAtLevel(level: String = "info", msg: String) {
        when (level) {
            "warn" -> Logger.warn(tag, msg)
            "error", "fatal" -> Logger.error(tag, msg)
            else -> Logger.d(tag, msg)
        }
        CoursewareLog.logNodeEvent(level, "Video", msg)
    }

    /**
     * 复制播放数据并设置进度，避免修改原始数据
     */
    private fun copyWithProgress(source: PlayDataEntity, lastProgress: Long): PlayDataEntity {
        // Only progress, uri and the three cloud fields appId, fileId and pSign are carried over,
        // each into fresh objects. A null txPlayerVideoData stays null.
        return PlayDataEntity().apply {
            this.lastPlayProgressRecord = lastProgress
            this.uri = source.uri
            this.txPlayerVideoData = source.txPlayerVideoData?.let {
                app.playdata.PlayDataEntity2.TxPlayerVideoData().apply {
                    this.appId = it.appId // 腾讯云APPID
                    this.fileId = it.fileId // 腾讯云fileID
                    this.pSign = it.pSign //腾讯云psign
                }
            }
        }
    }

    /**
     * 从指定进度播放给定地址，不保存为主线视频
     */
    fun playFromUrl(curProgress: Long, playUrl: String) {
        // mainVideoSource is left untouched here, so switchToMainVideo still returns to whatever
        // setVideoPath stored last.
        val uri = playUrl
        PlayControlManager.play(
            PlayDataEntity().apply {
                this.lastPlayProgressRecord = curProgress
                this.uri = uri
            },
            false
        )
    }

    fun setVideoPath(curProgress: Long, playUrl: String) {
        Logger.d(tag, "--播放页面--setVideoPath，playUrl=$playUrl")

        // The entity has no txPlayerVideoData, so the stored copy holds only uri and progress. The
        // entity that is actually played is a separate object from the stored copy.
        val playEntity = PlayDataEntity().apply {
            this.lastPlayProgressRecord = curProgress
            this.uri = playUrl
        }

        // 保存主线视频播放数据（带进度）
        mainVideoSource = copyWithProgress(playEntity, curProgress)

        // 开始播放
        PlayControlManager.play(playEntity, false)
    }

    /**
     * Adds the callback object that onDetachedFromWindow removes; onAttachedToWindow does not
     * re-add it.
     */
    fun setupVideoView() {
        Logger.d(tag, "------播放器初始化------setupForVideoView")
        // 添加监听
        PlayCallBackManager.addListener(playCallBackListener)
        // 初始化腾讯播放器
        val videoView = TXCloudVideoView(context)
        playerUi.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        playerUi.init(
            videoView, true,
            false, false, false, false, false,
            false, false, false, false, false
        )

        // The speed text is enabled only when the bottom view is a ReplayBottomView; other bottom
        // views are left as they are.
        playerUi.baseBottomView.let {
            if (it is ReplayBottomView) {
                it.isSpeedTvShow = true
            }
        }

        // 设置播放请求头
        val playConfig = PlayConfig().apply {
            // The header goes into the config that is handed to useTencentSuperPlayer on the next
            // line together with the new video view.
            addHeader("Referer", "https://vod.example")
        }
        PlayControlManager.useTencentSuperPlayer(context, videoView, playConfig)

        // 隐藏不需要的UI元素
        playerUi.alwaysHidePlayListView(true)

        playerUi.setPlayerDefaultSize(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //直接回显播放状态
        StateManagerFactory.getDefaultManager().setState(
            State(
                4
            )
        )
        // The top view is hidden once here. update() hides it again for state types 2 and 3 in
        // portrait, and nothing in this view shows it again.
        playerUi.baseTopView?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * 切换到主线视频
     * @param curProgress 播放进度（毫秒）
     */
    fun switchToMainVideo(curProgress: Long) {
        // A copy is played so the stored source keeps its original progress. Before any
        // setVideoPath call, a warning is logged and nothing plays.
        mainVideoSource?.let { mainSource ->
            val playData = copyWithProgress(mainSource, curProgress)
            PlayControlManager.play(playData, false)
        } ?: run {
            logAtLevel("warn", "切换主线视频失败，mainVideoSource is null")
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 注册状态观察者，监听播放器UI状态
        StateManagerFactory.getDefaultManager().attach(this)
    }

    /**
     * Teardown order: stop observing state, drop the callback, then stop and release the player.
     * Calling play methods after this depends on setupVideoView being run again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StateManagerFactory.getDefaultManager().detach(this)
        // 移除监听
        PlayCallBackManager.removeListener(playCallBackListener)
        // 停止并释放播放器
        PlayControlManager.stop()
        PlayControlManager.release()
    }

    /**
     * Only types 2 and 3, and only in portrait orientation, cause any change here.
     */
    override fun update(state: State) {
        // 竖屏下状态为2或3时隐藏顶部
        if (state.type == 2 || state.type == 3) {
            val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            if (isPortrait) {
                playerUi.baseTopView?.visibility = GONE
            }
        }
    }

    /**
     * 暂停播放
     */
    fun pause() {
        // Pausing reaches the UI through the onPause callback, which sets the play state to false.
        PlayControlManager.pause()
    }

    /**
     * 获取当前播放位置
     * @return 当前位置（毫秒）
     */
    val currentPosition: Long
        get() = PlayControlManager.getProgress() ?: 0

    /**
     * 获取视频总时长
     * @return 总时长（毫秒）
     */
    val duration: Long
        get() = PlayControlManager.getDuration() ?: 0

    /**
     * 检查是否正在播放
     * @return true表示正在播放
     */
    @get:JvmName("getIsPlaying")
    val isPlaying: Boolean
        get() = PlayControlManager.isPlaying() ?: false

    /**
     * 跳转到指定位置
     * @param position 目标位置（毫秒）
     */
    fun seekTo(position: Long) {
        // The position is passed straight to the player; no clamping against duration is done
        // here.
        PlayControlManager.seek(position)
    }

    /**
     * 恢复播放
     */
    fun resume() {
        // Calling play() with no entity continues the current source rather than loading a new
        // one.
        PlayControlManager.play()
    }

    /**
     * 停止播放
     */
    fun stop() {
        // Unlike the teardown in onDetachedFromWindow, this neither releases the player nor
        // removes the callback.
        PlayControlManager.stop(false)
    }

    /**
     * 设置播放状态监听器
     */
    fun setPlayStateListener(listener: PlaybackListener) {
        // This is equivalent to assigning the public listener property, and it replaces any
        // earlier listener.
        this.listener = listener
    }
}
