/*
 * Plays one training video chosen by the routed videoPlayerId, showing a title bar in portrait and
 * the player's own top bar in landscape. initView injects the id, sets up the player and event
 * registration, and then asks the ViewModel for the video. The ViewModel's response sets the
 * background, the title and a one-item play list. The lifecycle observer attaches
 * playCallBackListener on create, remembers and restores playback across pause and resume, and
 * stops and releases the player on destroy. Control gestures reach VideoPlayerManager through
 * operateListener, while player callbacks update the UI and post LiveEvent types on the shared
 * EventBus.
 */
package com.tellatec.diacrisisbusiness.videoPlayer.ui

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.playdata.ParamMap
import app.playdata.PlayDataEntity2

import app.core.AppHolder
import app.core.Logger
import component.toolkit.utils.ScreenUtils

import app.player.callback.PlayStateListener

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.diacrisisbusiness.databinding.ActivityTraniningVideoPlayerBinding
import com.tellatec.diacrisisbusiness.videoPlayer.vm.TrainingVideoPlayerModel
import com.tellatec.helper.loadImageWithOptions
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tencent.rtmp.ui.TXCloudVideoView

import app.operate.OnOperateListener2

import kotlin.jvm.JvmField

import app.event.EventBus
import app.event.LiveEvent
import app.event.OperationObserver

import app.router.Router

@Route(path = "/ixnoria/trainingVidwoPlayer")
class TraniningVideoPlayerActivity : BaseVMActivity<TrainingVideoPlayerModel>(), OperationObserver {

    /**
     * This is lateinit, so any use before getLayout inflates it throws.
     */
    private lateinit var binding: ActivityTraniningVideoPlayerBinding
    /**
     * It starts false, so a resume that comes before any pause never starts playback on its own.
     */
    private var isPlaying = false    // 页面暂停时视频是否正在播放

    /**
     * It stays empty unless the syringe finds videoPlayerId in the intent extras during Router
     * inject in initView.
     */
    @Autowired(name = "videoPlayerId")
    @JvmField
    var urlId: String = ""

    override fun getLayout(): Any {
        binding = ActivityTraniningVideoPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // This must run before the data request below, because it fills urlId from the intent.
        Router.getInstance().inject(this)
        binding.chvTitle.leftIconView.visibility = View.VISIBLE
        binding.chvTitle.leftIconView.setOnClickListener { finish() }
        // Each emitted response rebuilds the play list from its videoUrl, so a later response,
        // such as one from reloading, replaces the current video instead of adding to it.
        mViewModel?.mTrainingVideoPlayerResponse?.observe(this) {
            binding.ivBg.loadImageWithOptions(it.tagPic)
            binding.chvTitle.centerTitleView.text = it.title.toString()
            initData(it.videoUrl)
        }

        /**
         * 初始化播放器
         */
        initPlayer()
        /**
         * 注册事件
         */
        EventBus.getInstance().register(this)
        // The request is issued after initPlayer, so VideoPlayerManager is initialised before
        // initData selects an index.
        mViewModel?.getIxnoriaPlayerData(urlId)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than portrait and landscape leave both bars as they are.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.videoUi.baseTopView?.let { it.setGone() }
                binding.chvTitle.setVisible()
                onNotchPropertyCallback(null)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.videoUi.baseTopView?.let { it.setVisible() }
                binding.chvTitle.setGone()
                // The sticky immersive flags hide the navigation and status bars while a swipe can
                // reveal them for a moment.
                val view: View = window.decorView
                view.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(this)
    }

    private fun initPlayer() {
        // This is the height for a 16:9 box at full screen width. For example, a width of 1080
        // gives 1080*9/16.0f = 607.5, which is truncated to 607 px.
        val margin = (ScreenUtils.getScreenWidth() * 9 / 16.0f).toInt()
        val videoView = TXCloudVideoView(this)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, margin
        )
        binding.videoUi.layoutParams = layoutParams
        binding.videoUi.setupSimple(false, videoView)
        val paramMap = ParamMap()
        paramMap["Referer"] = "https://vod.example"
        VideoPlayerManager.init(AppHolder.getInstance().app, videoView, paramMap)
        // Adding the observer here ties callback registration and player release to this
        // activity's lifecycle.
        lifecycle.addObserver(videoPlayerLifecycle)
        binding.videoUi.setOperateListener(operateListener)
        binding.videoUi.setBottomEnabled(true)
        binding.videoUi.setDefaultSize(ViewGroup.LayoutParams.MATCH_PARENT, margin)
        EventBus.getInstance().post(LiveEvent(4, null))
        // The top bar starts hidden to match the portrait layout, where chvTitle takes its place.
        binding.videoUi.baseTopView?.let { it.setGone() }
    }

    override fun update(state: LiveEvent?) {
        // Only types 3 and 2 are handled, and both re-hide the player top bar in portrait so it
        // never shows alongside chvTitle. Other types and a null state are ignored.
        when (state?.type) {
            3 -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.videoUi.baseTopView?.let { it.setGone() }
                }
                Logger.debug("播放ui显示")
            }
            2 -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    binding.videoUi.baseTopView?.let { it.setGone() }
                }
            }
        }
    }

    /**
     * It is registered with PlayCallBackManager in videoPlayerLifecycle.create and removed in
     * destroy. It mirrors player state into videoUi and rebroadcasts some transitions as LiveEvent
     * types.
     */
    private val playCallBackListener = object : PlayStateListener {
        override fun onStart(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onPause(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(playEntity: PlayDataEntity2?) {
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onSeekComplete(playEntity: PlayDataEntity2?) {

        }

        override fun onReplay(playEntity: PlayDataEntity2?) {
            binding.videoUi.setPlayState(false)
        }

        override fun onError(playEntity: PlayDataEntity2?, errorMsg: String?) {
            // let without ?. runs for a null errorMsg too, so the log write always runs before the
            // play state is reset.
            errorMsg.let {
                VideoWriteErrorUtil.writeError(
                    "$errorMsg",
                    playEntity,
                    "TraniningVideoPlayerActivity"
                )
            }
            binding.videoUi.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))
        }

        // This is the only callback here that sets play state to true, and it also posts type 6,
        // as onResume does.
        override fun onRelease(playEntity: PlayDataEntity2?) {
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onRetry(playEntity: PlayDataEntity2?) {
            binding.videoUi.setPlayState(false)
        }

        override fun onProgress(
            playEntity: PlayDataEntity2?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            // A null controlView or operationStateView silently drops the progress update.
            binding.videoUi.controlView?.operationStateView?.updateProgress(
                currentPosition,
                wholeTime,
                bufferTime
            )
        }
    }

    /**
     * 设置播放列表
     */

    private fun initData(url: String) {
        // The list always holds a single entry at index 0. Its id and title are fixed, and only
        // uri comes from the response.
        val playList: MutableList<PlayDataEntity2> = ArrayList()
        val entity = PlayDataEntity2().apply {
            id = "2"
            setTitle("测试2")
            uri = url
        }
        playList.add(entity)
        PlayListManager.playList = playList
        PlayListManager.currentIndex = 0
        // Selection uses the index just stored, so playback targets the entry built above.
        VideoPlayerManager.selectIndex(PlayListManager.currentIndex)
    }

    /**
     * 生命周期
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.info("------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.info("------播放页面------pause")
            // A null result from isPlaying leaves the previous flag unchanged.
            VideoPlayerManager.isPlaying()?.let { isPlaying = it }
            VideoPlayerManager.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.info("------播放页面------resume")
            // Playback restarts only if the video was playing at the last pause, so a video the
            // user paused stays paused.
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.info("------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.info("------播放页面------destroy")
            // The listener is removed first, so any callbacks fired by stop and release no longer
            // reach this activity's views.
            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.stop()
            VideoPlayerManager.release()
        }
    }

    /**
     * 播放事件回调
     */
    private val operateListener = object : OnOperateListener2 {
        override fun onRetry() {
            // 进行播放
            VideoPlayerManager.play()
        }

        override fun onPlayOrPause() {
            // 暂停或继续播放
            VideoPlayerManager.playOrPause()
        }

        override fun onExtraAction() {
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        override fun onSeek(timeStamp: Long) {
            // sdk进度调整
            VideoPlayerManager.seek(timeStamp)
        }

        override fun onSpeedChanged(speed: Float) {
            // 倍速
            VideoPlayerManager.setRate(speed)
        }

        override fun onToggleControls() {
            // topView 隐藏或显示
            binding.videoUi.baseTopView?.toggleVisibility()
        }

        // It hides the bottom bar and then toggles the top bar and left panel, instead of leaving
        // the page.
        override fun onBack() {
            binding.videoUi.baseBottomView.visibility = View.GONE
            // Unlike onToggleControls, this dereferences baseTopView without a null check.
            binding.videoUi.baseTopView.toggleVisibility()
            binding.videoUi.baseLeftView.togglePanel()
        }
    }

    override fun getTargetView(): View {
        return binding.llRoot
    }

    override fun getVMClass(): Class<TrainingVideoPlayerModel> {
        return TrainingVideoPlayerModel::class.java
    }

    /**
     * It repeats the initial request with the same urlId, and the observer in initView then
     * rebuilds the play list.
     */
    override fun reloading() {
        mViewModel?.getIxnoriaPlayerData(urlId)
    }
}
