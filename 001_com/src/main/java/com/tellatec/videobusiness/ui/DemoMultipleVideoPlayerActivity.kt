/*
 * Runs a demo of a branching video: initView reads a JSON asset into VideoData, starts the main
 * TXVodPlayer on its videoUrl, and prePlay loads one paused TXVodPlayer per option of each type-0
 * TextType into playLists. Progress events from that player pass through show, which uses each
 * TextType's time window to toggle the option buttons, the text panel and the dialog panel.
 * Tapping an option replaces currentData and currentTextType, then play(index) swaps the matching
 * preloaded player onto the view and prePlay rebuilds the list for the new options. A second path,
 * through VideoPlayerManager, the lifecycle observer and the callback listener, drives the videoUi
 * controls and posts LiveEvents. mVodPlayer, playLists and currentTextType are shared by all of
 * these steps and are released in onDestroy.
 */
package com.tellatec.videobusiness.ui

import app.router.Router as ActivityRouterHolder
import app.player.callback.PlayStateListener as PlayCallBack
import android.content.res.AssetManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager as PlayList
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.videobusiness.data.model.TextType
import com.tellatec.videobusiness.data.model.VideoData
import com.tellatec.videobusiness.databinding.ActivityMultipleDemoVideoPlayerBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.tencent.rtmp.ui.TXCloudVideoView
import app.playdata.PlayDataEntity2 as PlayEntity
import app.playdata.ParamMap as PlayHeaders
import app.operate.OnOperateListener2 as OperateCallback
import app.core.AppHolder
import app.core.Logger as LogUtil
import component.toolkit.utils.ScreenUtils
import app.event.EventBus
import app.event.LiveEvent
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.JvmField

@Route(path = "/open/demoFullScreenMultipleVideoPlayer")
class DemoMultipleVideoPlayerActivity : BaseActivity() {

    /**
     * Inflated in getLayout, and read by every view access below.
     */
    private lateinit var binding: ActivityMultipleDemoVideoPlayerBinding
    override var needImmerse = false
    /**
     * Filled by the injector called in initView from the intent extra of the same name. It stays
     * an empty string when the extra is absent.
     */
    @Autowired(name = "url")
    @JvmField
    var url = ""

    /**
     * Options and overlays for the current segment. prePlay and preData dereference it with !!, so
     * it must be non-null whenever they run.
     */
    private var currentTextType: List<TextType>? = null
    private var currentData: VideoData? = null

    /**
     * Set on pause from VideoPlayerManager so that resume restarts playback only if it was running
     * before.
     */
    private var isPlaying: Boolean = false
    /**
     * The player bound to the view. play(index) reassigns it to an element of playLists, which is
     * why the loops over playLists compare by identity.
     */
    private lateinit var mVodPlayer: TXVodPlayer

    override fun getLayout(): Any {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = ActivityMultipleDemoVideoPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Runs before createData, so the injected url is in place when the rest of initView runs.
        ActivityRouterHolder.getInstance().inject(this)
        // Must come before prePlay, which reads currentTextType with !!.
        createData()
        // 创建 player 对象
        mVodPlayer = TXVodPlayer(this)
        // 关键 player 对象与界面 view
        mVodPlayer.setVodListener(playListener)
        mVodPlayer.setPlayerView(binding.videoView)
        mVodPlayer.setAutoPlay(true)
        //这里也可以设置false
        mVodPlayer.startVodPlay(currentData?.videoUrl)
        // Builds the paused option players only after the main player has started.
        prePlay()
    }

    override fun onBackPressed() {
        finish()
    }

    private fun createData() {
        val assets: AssetManager? = AppHolder.getInstance().app.assets
        // Reads the whole asset as one string, and use closes the reader afterwards.
        val json = BufferedReader(InputStreamReader(assets?.open("video_temp.json"))).use { it.readText() }
        val data: VideoData? = JSON.parseObject(json, VideoData::class.java)
        // Both fields come from the same parse, so a null result leaves both of them null.
        currentData = data
        currentTextType = data?.textTypes
        LogUtil.info("解析完成：$data")
    }

    /**
     * Stops the unchosen preloaded players, then the active player, clearing its frame, before the
     * view is torn down.
     */
    override fun onDestroy() {
        // 销毁
        playLists.forEach { if (it !== mVodPlayer) it.stopPlay(true) }
        mVodPlayer.stopPlay(true)
        binding.videoView.onDestroy()
        super.onDestroy()
    }

    /**
     * Has an effect only after initPlayer registers it with the lifecycle.
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            LogUtil.error("------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            LogUtil.error("------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            LogUtil.error("------播放页面------resume")
            // Removing the listener first stops the ON_CREATE registration and this one from
            // leaving two entries if the manager keeps duplicates.
            PlayCallBackManager.removeListener(playCallBackListener)
            PlayCallBackManager.addListener(playCallBackListener)
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            LogUtil.error("------播放页面------pause")
            // A null answer leaves the flag as it was set on the previous pause.
            VideoPlayerManager.isPlaying()?.let {
                isPlaying = it
            }
            VideoPlayerManager.pause()
            // ON_CREATE and ON_RESUME add this callback. It is removed here and again on destroy.
            PlayCallBackManager.removeListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            LogUtil.error("------播放页面------destroy")
            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.stop()
            VideoPlayerManager.release()
        }
    }

    /**
     * Routes actions from the videoUi controls to VideoPlayerManager.
     */
    private val operateListener = object : OperateCallback {
        fun onPlay() {
            VideoPlayerManager.play()
        }

        fun onPause() {
            VideoPlayerManager.pause()
        }

        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }

        override fun onBack() {
            onBackPressed()
        }

        override fun onExtraAction() {
        }

        override fun onToggleControls() {
            binding.videoUi?.baseTopView?.stateHandler?.show()
        }

        override fun onSeek(timeStamp: Long) {
            VideoPlayerManager.seek(timeStamp)
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        // A null playing state counts as not playing, so this call starts playback.
        override fun onPlayOrPause() = if (VideoPlayerManager.isPlaying() == true) onPause() else onPlay()

        override fun onRetry() {}

    }

    /**
     * Receives state changes from VideoPlayerManager, updates the play state in videoUi and posts
     * LiveEvents.
     */
    private val playCallBackListener = object : PlayCallBack {
        override fun onPause(playEntity: PlayEntity?) {

        }

        override fun onRelease(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onRetry(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onProgress(
            playEntity: PlayEntity?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            // The same progress feeds both the control bar and the overlay timing in show.
            binding.videoUi.getControlView().getOperationStateView()
                .updateProgress(currentPosition, wholeTime, bufferTime)
            show(currentPosition)
        }

        override fun onSeekComplete(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(false)
        }

        override fun onReplay(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(false)
        }

        override fun onStart(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onError(playEntity: PlayEntity?, errorMsg: String?) {
            binding.videoUi.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))
        }
    }

    /**
     * One paused player per option, added in the order prePlay walks the type-0 entries. Button
     * indexes in setViewStatus depend on that order.
     */
    var playLists: MutableList<TXVodPlayer> = ArrayList()

    private val playListener = object : ITXVodPlayListener {
        override fun onPlayEvent(player: TXVodPlayer?, event: Int, params: Bundle?) {
            // 2005：播放进度事件
            if (event == 2005) {
                // The player reports the progress as Int milliseconds. It is widened before show,
                // which compares it with startTime/endTime in the same unit.
                val progressMs = params?.getInt("EVT_PLAY_PROGRESS_MS")
                progressMs?.toLong()?.let { show(it) }
            }
        }

        override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {

        }

    }

    /**
     * Swaps in a preloaded player. The view is attached to the new player before the old one
     * stops, so output moves straight to the chosen stream.
     */
    private fun play(index: Int) {
        val player = playLists[index]
        player.setPlayerView(binding.videoView)
        // Passes false to stopPlay, unlike the true used in onDestroy, so the view's last image is
        // not cleared during the swap.
        mVodPlayer.stopPlay(false)
        player.setVodListener(playListener)
        player.resume()
        // Must be reassigned before prePlay, so that prePlay's identity check spares the new
        // active player while it stops and drops the others.
        mVodPlayer = player
        prePlay()
    }

    /**
     * Starts preloads for the current option URLs, then gives VideoPlayerManager a one-entry
     * playlist that holds only url.
     */
    private fun play(url: String, index: Int) {
        preData()
        binding.nextMsg.text = "$index\n$url"
        val playEntityList: MutableList<PlayEntity> = ArrayList()
        val playEntity = PlayEntity()
        playEntity.id = "666"
        playEntity.setTitle("测试666")
        playEntity.uri = url
        playEntityList.add(playEntity)
        PlayList.playList = playEntityList
        // Index 0 is the only valid index, because the list has one entry.
        PlayList.currentIndex = 0
        VideoPlayerManager.loadEntity(PlayList.getCurrentEntity())
    }

    private fun initData() {
        val list: MutableList<String> = arrayListOf(
            "https://prod-streaming-video-msn-com.akamaized.net/a8c412fa-f696-4ff2-9c76-e8ed9cdffe0f/604a87fc-e7bc-463e-8d56-cde7e661d690.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/0b927d99-e38a-4f51-8d1a-598fd4d6ee97/3493c85c-f35a-488f-9a8f-633e747fb141.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/178161a4-26a5-4f84-96d3-6acea1909a06/2213bcd0-7d15-4da0-a619-e32d522572c0.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/fe13f13c-c2cc-4998-b525-038b23bfa9b5/1a9d30ca-54be-411e-8b09-d72ef4488e05.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/fb194c01-2ff6-4b4e-afbd-a00289124c4c/af7a74f5-5cb6-423e-b428-d05c0d36478d.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/e908e91f-370f-49ad-b4ce-775b7e7a05b4/a6287f74-46f0-42f9-b5d9-997f00585696.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/15fc0eea-1091-4a28-a9b6-8caaf6013cf1/62b4c40f-ad3c-4099-a59a-bfbe324a461c.mp4"
        )
        TXPlayerGlobalSetting.setCacheFolderPath(cacheDir.absolutePath + "/appVideoCache")
        // 设置最大缓存
        TXPlayerGlobalSetting.setMaxCacheSize(500)

        LogUtil.debug("getCacheFolderPath = " + TXPlayerGlobalSetting.getCacheFolderPath() + ", getMaxCacheSize = " + TXPlayerGlobalSetting.getMaxCacheSize())
        LogUtil.debug("cacheDir = $cacheDir, filesDir = $filesDir")
        list.forEach {
        }
        // Cycles through the list. With 7 URLs, clicks move the index 1, 2, … 6 and then back to
        // 0, since the test wraps once the index reaches size - 1 = 6.
        var urlIndex = 0

        if (currentData?.videoUrl != null) {
            play(currentData?.videoUrl!!, 0)
        }
        binding.nextVideo.setOnClickListener {
            if (urlIndex >= list.size - 1) {
                urlIndex = 0
            } else {
                urlIndex++
            }
            play(list[urlIndex], urlIndex)
        }
    }

    private fun initPlayer() {
        // The same view is handed both to videoUi and to VideoPlayerManager.init.
        val mPlayerView = TXCloudVideoView(this);
        val screenValue = ScreenUtils.getScreenHeight()
        // Posting defers the sizing until videoUi has been attached. The height becomes the screen
        // height.
        binding.videoUi.post {
            binding.videoUi.setDefaultSize(-1, screenValue)
        }
        binding.videoUi.setupSimple(false, mPlayerView)

        val playHeaders = PlayHeaders()
        playHeaders.put("Referer", "https://vod.demo-app.example")
        VideoPlayerManager.init(AppHolder.getInstance().app, mPlayerView, playHeaders)
        lifecycle.addObserver(videoPlayerLifecycle)
        binding.videoUi.setOperateListener(operateListener)
        binding.videoUi.screenState(true)
        EventBus.getInstance().post(LiveEvent(4, null))
    }

    private class PreloadListener : ITXVodPreloadListener {
        override fun onComplete(taskId: Int, url: String?) {
            LogUtil.debug("onComplete --- p0 = $taskId, p1 = $url")
        }

        override fun onError(
            taskId: Int,
            url: String?,
            code: Int,
            msg: String?
        ) {
            LogUtil.debug("onError --- p0 = $taskId, p1 = $url, p2 = $code, p3 = $msg")
        }

    }

    /**
     * Starts a preload for the URL of each option in the type-0 entries.
     */
    private fun preData() {
        currentTextType!!.forEach { textType ->
            if (textType.type == 0) {
                textType.texts.forEach {
                    preLoadVideo(it.videoData.videoUrl)
                }
            }
        }
    }

    private fun preLoadVideo(url: String) {
        LogUtil.debug("preLoadVideo --- $url")
        // Logs the task id returned by startPreload. PreloadListener only logs completion and
        // errors.
        LogUtil.debug("preTaskId --- ${TXVodPreloadManager.getInstance(this).startPreload(url, 5f, -1, PreloadListener())}")
    }

    private fun prePlay() {
        // Stops every old preloaded player except the active one, which after play(index) is still
        // in this list.
        playLists.forEach { if (it !== mVodPlayer) it.stopPlay(true) }
        this.playLists.clear()
        currentTextType!!.let {
            it.forEach { textType ->
                if (textType.type == 0) {
                    textType.texts.forEach {
                        // This local shadows the field, so the active player is not replaced here.
                        val mVodPlayer = TXVodPlayer(this)
                        // Autoplay is off, so each player loads its URL and waits until
                        // play(index) calls resume on it.
                        mVodPlayer.setAutoPlay(false)
                        mVodPlayer.startVodPlay(it.videoData.videoUrl)
                        playLists.add(mVodPlayer)
                        println("打印次数")
                    }
                }
            }
        }
    }

    /**
     * 设置通用属性
     */
    private fun setPublicProperty(tv: TextView, t: TextType) {
        tv.setTextColor(Color.parseColor(t.textColor))
        tv.textSize = t.textSize.toFloat()
    }

    /**
     * 设置view的显示/消失
     */
    private fun setViewStatus(t: TextType, show: Boolean) {
        when (t.type) {
            //显示 分支选择
            0 -> {
                if (show) {
                    // Returning early here keeps the buttons from being rebuilt on every progress
                    // tick while the row is visible.
                    if (binding.includeText.llOne.visibility == View.VISIBLE) {
                        return
                    }
                    LogUtil.debug("type - 0 , show = $show")
                    ViewOutlineUtil.setVisible(binding.includeText.llOne)
                    // Clears the buttons of an earlier segment before the new ones are added.
                    binding.includeText.llOne.removeAllViews()
                    val size = t.texts.size
                    // Example: entries [type 0 with 2 texts, type 1, type 0 with 3 texts]. For the
                    // third entry the offset is 2, so its buttons map to playLists indexes 2, 3
                    // and 4.
                    val offset = currentTextType?.takeWhile { it !== t }?.filter { it.type == 0 }?.sumOf { it.texts.size } ?: 0
                    for (i in 0 until size) {
                        val button = Button(this)
                        button.text = t.texts[i].showTxt
                        setPublicProperty(button, t)
                        button.setOnClickListener {
                            ViewOutlineUtil.setGone(binding.includeText.llOne)
                            // Both fields are replaced before play, so the prePlay inside play
                            // builds players for the chosen segment's options.
                            currentData = t.texts[i].videoData
                            currentTextType = currentData?.textTypes
                            currentData?.let {
                                if (it.videoUrl != null) {
                                    // Button i maps to playLists[offset + i], where offset counts
                                    // the options of earlier type-0 entries, in the same order
                                    // that prePlay loaded.
                                    play(offset + i)
                                }
                            }
                        }
                        binding.includeText.llOne.addView(button)
                    }
                } else {
                    ViewOutlineUtil.setGone(binding.includeText.llOne)
                }
            }
            //显示 文本
            1 -> {
                if (show) {
                    ViewOutlineUtil.setVisible(binding.includeText.llTwo)
                    // Uses only the first text, so a type-1 entry needs at least one text.
                    binding.includeText.tvTxt.text = t.texts[0].showTxt
                    setPublicProperty(binding.includeText.tvTxt, t)
                } else {
                    ViewOutlineUtil.setGone(binding.includeText.llTwo)
                }
            }
            //显示 对话框
            2 -> {
                if (show) {
                    ViewOutlineUtil.setVisible(binding.includeText.llDialog)
                    // As with type 1, only texts[0] is shown.
                    binding.includeText.tvTxtDialog.text = t.texts[0].showTxt
                    setPublicProperty(binding.includeText.tvTxtDialog, t)
                } else {
                    ViewOutlineUtil.setGone(binding.includeText.llDialog)
                }
            }
        }
    }

    /**
     * Each TextType is checked against an inclusive window; one outside its window hides its view
     * only when no entry of the same type is inside its window. Example: startTime 3000,
     * endTime 8000 is visible for progress 3000..8000, so overlapping windows can show together.
     */
    private fun show(time: Long) {
        currentTextType?.let {
            if (it.isNotEmpty()) {
                for (textType in it) {
                    val startTime = textType.startTime
                    val active = time <= textType.endTime && startTime <= time
                    // Example: type-1 entries A over 0..5000 and B over 6000..9000 at time 7000. A
                    // is inactive, and because B of the same type is active, A is skipped rather
                    // than hidden, while B is shown.
                    if (active || it.none { o -> o.type == textType.type && time <= o.endTime && o.startTime <= time }) {
                        setViewStatus(textType, active)
                    }
                }
            }
        }
    }
}
