/*
 * Full-screen player screen reached through the route annotation. It reads url, isLive and
 * requireLogin from the launching intent, may send the user to login, then builds the video view,
 * hands it to VideoPlayerManager and plays a one-item playlist made from url. Player events reach
 * the page through playCallBackListener, which updates the video UI and posts LiveEvent codes on
 * the EventBus. User actions on the UI come back through operateListener and are forwarded to
 * VideoPlayerManager. videoPlayerLifecycle ties the shared manager to the page: it registers the
 * callback on create, pauses and remembers the play state on pause, and stops and releases the
 * manager on destroy.
 */
package com.tellatec.videobusiness.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.core.AppHolder
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.player.callback.PlayStateListener
import app.playdata.ParamMap
import app.playdata.PlayDataEntity2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.videobusiness.databinding.ActivityVideoPlayerBinding
import com.tencent.rtmp.ui.TXCloudVideoView

import app.operate.OnOperateListener2

import app.event.EventBus
import app.event.LiveEvent

import com.gyf.immersionbar.ImmersionBar

import app.router.Router

import kotlin.jvm.JvmField

import java.util.ArrayList

@Route(path = "/open/fullScreenVideoPlayer")
class VideoPlayerActivity : BaseActivity() {

    /**
     * Assigned in getLayout. Every later use goes through a null-safe call, so UI updates are
     * skipped while it is null.
     */
    private var binding: ActivityVideoPlayerBinding? = null

    /**
     * Filled by Router.getInstance().inject from the "url" extra and becomes the uri of the only
     * playlist item. It stays "" when the extra is absent.
     */
    @JvmField
    @Autowired(name = "url")
    var url: String = ""

    /**
     * Only the value 1 selects live mode in setupSimple. The default 0, and any other number such
     * as 2, means not live.
     */
    @JvmField
    @Autowired(name = "isLive")
    var isLive: Int = 0

    /**
     * Only the value 1 makes initView demand a logged-in user.
     */
    @JvmField
    @Autowired(name = "requireLogin")
    var requireLogin: Int = 0

    /**
     * 播放回调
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

        // Calls cancelTimer on the same VideoWriteErrorUtil that videoWrite started with
        // startErrorReport. It passes true to setPlayState, while onError, onReplay and onRetry
        // pass false.
        override fun onRelease(playEntity: PlayDataEntity2?) {
            VideoWriteErrorUtil.cancelTimer()
            binding?.videoUi?.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onProgress(
            playEntity: PlayDataEntity2?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            // Passes the player's current, total and buffered times through unchanged to the
            // progress view. Nothing is drawn if any view in the chain is null.
            binding?.videoUi?.controlView?.operationStateView?.updateProgress(currentPosition,wholeTime,bufferTime);
        }

        override fun onError(playEntity: PlayDataEntity2?, errorMsg: String?) {
            // errorMsg + "" turns a null message into the text "null", so writeError always
            // receives a string. The page name matches the one given to startErrorReport.
            VideoWriteErrorUtil
                .writeError(errorMsg + "", playEntity, "VideoPlayerActivity")
            binding?.videoUi?.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))

        }

        override fun onSeekComplete(playEntity: PlayDataEntity2?) {

        }

        override fun onReplay(playEntity: PlayDataEntity2?) {
            binding?.videoUi?.setPlayState(false)
        }

        override fun onRetry(playEntity: PlayDataEntity2?) {
            binding?.videoUi?.setPlayState(false)
        }
    }

    /**
     * 页面各生命周期下对播放器的处理
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {
        // Lifecycle replays missed events up to the current state when an observer is added. This
        // means create() still runs, and registers the callback, even though initPlayer adds this
        // observer from initView.
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            Logger.e("------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            Logger.e("------播放页面------resume")
            // isPlaying is false until the first pause, so the first resume does not call play.
            // After that, playback restarts only if the player was playing when the page was
            // paused.
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            Logger.e("------播放页面------pause")
            // A null answer from the manager keeps the previous value of isPlaying.
            VideoPlayerManager.isPlaying()?.let { isPlaying = it }
            VideoPlayerManager.pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            Logger.e("------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            Logger.e("------播放页面------destroy")
            // Pairs with addListener in create(), so the shared PlayCallBackManager stops holding
            // this page's listener before the player is stopped and released.
            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.apply {
                stop()
                release()
            }
        }
    }

    /**
     * 控制回调
     */
    private val operateListener= object :OnOperateListener2{
        // Routes the on-screen back button through onBackPressed, so in landscape it returns to
        // portrait instead of closing the page.
        override fun onBack() {
            onBackPressed()
        }

        override fun onRetry() {
            VideoPlayerManager.play()
        }

        // Toggles the same top and left views that onBackPressed toggles when leaving landscape.
        override fun onToggleControls() {
            binding?.videoUi?.baseTopView?.toggleVisibility();
            binding?.videoUi?.baseLeftView?.togglePanel();
        }

        override fun onExtraAction() {

        }

        override fun onPlayOrPause() {
            VideoPlayerManager.playOrPause()
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {

        }

        override fun onSeek(timeStamp: Long) {
            VideoPlayerManager.seek(timeStamp)
        }

        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }

    }

    /**
     * 是否处于播放状态
     */
    private var isPlaying = false

    /**
     * Builds a playlist with exactly one entry: id "VideoPlayerActivity" (the simple class name),
     * an empty title and uri url. It installs the list in PlayListManager at index 0 and asks
     * VideoPlayerManager to select that index. videoWrite runs first, so the report bean already
     * holds this url.
     */
    private fun initData() {
        videoWrite()
        val playList = ArrayList<PlayDataEntity2>()
        PlayDataEntity2().apply {
            this.id = VideoPlayerActivity::class.java.simpleName
            this.setTitle("")
            this.uri = url
        }.also {
            playList.add(it)
        }

        PlayListManager.apply {
            this.playList = playList
            this.currentIndex = 0
        }.also {
            VideoPlayerManager.selectIndex(it.currentIndex)
        }
    }

    /**
     * Creates one TXCloudVideoView, sets up the UI with it and gives the same view to
     * VideoPlayerManager.init along with a header map holding a Referer. initView calls this
     * before initData, so the manager has its view when selectIndex runs. It also attaches the
     * lifecycle observer and the operate listener.
     */
    private fun initPlayer() {
        val videoView = TXCloudVideoView(this)
        ScreenUtils.init()
        // Posted to the view's message queue, so the size is applied after the current setup code
        // finishes rather than immediately.
        binding?.videoUi?.post {
            binding?.videoUi?.setDefaultSize(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        
        binding?.videoUi?.setupSimple(1==isLive, videoView)
        val httpHeader= ParamMap()
        httpHeader.put("Referer","https://vod.player.example")
        VideoPlayerManager
            .init(AppHolder.getInstance().app, videoView,httpHeader)

        lifecycle.addObserver(videoPlayerLifecycle)

        binding?.videoUi?.setOperateListener(operateListener)

        binding?.videoUi?.setBottomEnabled(true)

        EventBus.getInstance().post(LiveEvent(4, null))
        EventBus.getInstance().post(LiveEvent(5))

    }


    /**
     * 清空课程信息并记录当前页面
     */
    private fun videoWrite() {
        // Resetting these first means the bean built below carries empty ids instead of those of a
        // previously saved lesson.
        FlowPathSaveInfo.getInstance().courseId = ""
        FlowPathSaveInfo.getInstance().lessonId = ""
        // The reports read the lesson from the saved bean: these cleared ids and this page's url.
        val info = FlowPathSaveInfo.getInstance()
        info.setVideoCommonBean(VideoCommonBean(info.courseId, info.lessonId, "", "", "", "", url))
        VideoWriteErrorUtil.startErrorReport("VideoPlayerActivity")
    }


    /**
     * Creates and keeps the binding. The non-null assertion holds because binding was assigned on
     * the line above.
     */
    override fun getLayout(): Any {
        binding = ActivityVideoPlayerBinding.inflate(layoutInflater,)
        return binding!!.root
    }


    override fun initView() {
        // Must come first, because the login check, initPlayer and initData read requireLogin,
        // isLive or url. Those fields keep their defaults until inject copies the extras.
        Router.getInstance().inject(this)
        // When login is required but missing, the login screen is opened and this page finishes
        // and returns before any player setup. No listener, observer or playlist is installed in
        // that case.
        if (requireLogin == 1) {
            val loginService = AppServiceManager.getLoginService()
            if (!loginService.isLoggedIn) {
                loginService.startLogin(this@VideoPlayerActivity)
                finish()
                return
            }
        }

        // Gives the placeholder above the video the status bar height. onConfigurationChanged
        // shows it in portrait and hides it in landscape.
        val layoutParams = binding?.viewTopPlaceholder?.layoutParams?.apply {
            this.height =
                ImmersionBar.getStatusBarHeight(this@VideoPlayerActivity)
        }
        binding?.viewTopPlaceholder?.layoutParams = layoutParams

        mBaseFullscreen();

        initPlayer()

        initData()

        LogEventListener.clearLogs()
    }

    override fun onBackPressed() {
        // In landscape, back first forces portrait and toggles the bottom screen state, top bar
        // and left panel to match. Only in portrait does it finish the page. For example, two
        // presses starting from landscape first rotate the screen, then close it.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding?.videoUi?.baseBottomView?.toggleScreenState();
            binding?.videoUi?.baseTopView?.toggleVisibility();
            binding?.videoUi?.baseLeftView?.togglePanel();
        } else {
            this.finish()
        }
    }




    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait or landscape leaves the placeholder and fullscreen
        // state unchanged.
        if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT) {
            binding?.viewTopPlaceholder?.visibility = View.VISIBLE
            onNotchPropertyCallback(null)
        }else if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
            binding?.viewTopPlaceholder?.visibility=View.GONE;
            mBaseFullscreen();
        }
    }



}
