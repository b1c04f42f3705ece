/*
 * Hosts a full-screen interactive video player that branches between clips using timed entries
 * loaded from a bundled JSON asset. initView runs setup in a fixed order: the player and speech
 * recognizer first, then the message list, the VideoData map keyed by videoId, the eight node
 * icons, and finally playback of videoId "100". While a clip plays, each progress callback passes
 * the position to show, which tests every TextType of currentTextTypeList against its
 * startTime..endTime window. Types 1 and 2 drive overlays at once, while types 3 and 5 are only
 * latched into currentTextType3. When the player reports onReplay, backVideo either opens an
 * answer panel, answered by tap or by speech converted to pinyin, or jumps straight to the next
 * clip. currVideoData, currentTextTypeList, the flag_3/flag_5 latches and flagStopOnProgress are
 * shared by these paths and are reset as clips switch.
 */
package com.tellatec.videobusiness.ui

import android.annotation.SuppressLint
import android.content.res.AssetManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.callback.PlayStateListener as PlayCallBack
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager as PlayList
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.TextType
import com.tellatec.videobusiness.data.model.VideoData
import com.tellatec.videobusiness.databinding.ActivityDemoProPlayerBinding
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.tencent.rtmp.ui.TXCloudVideoView
import component.toolkit.utils.DateUtils
import app.playdata.PlayDataEntity2 as PlayEntity
import app.playdata.ParamMap as PlayHeaders
import app.event.EventBus
import app.event.LiveEvent
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import kotlin.collections.ArrayList
import kotlin.collections.HashMap
import kotlin.collections.LinkedHashMap
import kotlin.text.Regex
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import app.operate.OnOperateListener2 as OperateCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.core.AppHolder
import app.core.DensityUtils2 as DimenUtil
import component.toolkit.utils.FileUtils
import app.core.Logger as LogUtil
import component.toolkit.utils.ScreenUtils
import java.util.Locale
import app.router.Router
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

@Route(path = "/open/demoProVideoPlayer")
class DemoProPlayerActivity : BaseActivity() {
    /**
     * Captured from the player in the ON_PAUSE handler and read on ON_RESUME to decide whether to
     * restart playback; it is not kept in step with the live player state.
     */
    private var isPlaying = false//手动控制播放
    /**
     * backVideo sets this to true when it opens the answer panel, and the first answer click
     * clears it, so later taps and any performClick from voice matching are ignored.
     */
    private var flagClick = false //答题开关 一道题只允许点击一次
    private lateinit var binding: ActivityDemoProPlayerBinding

    /**
     * Makes the window full-screen and assigns binding before returning the root view, so every
     * member that touches binding depends on this having run first.
     */
    override fun getLayout(): Any {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityDemoProPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override var needImmerse: Boolean = false

    /**
     * Order matters here. inject fills url, createData must run before initData because initData
     * plays currVideoData, and setSeekList must fill seekList before play(url, 0) marks
     * seekList[0].
     */
    override fun initView() {
        Router.getInstance().inject(this)
        initPlayer()
        initXunfei()
        initRv()//创建uiRv数据
        createData()//创建map数据
        setSeekList()
        initData()
    }

    /**
     * The generated injector fills this from the "url" intent extra; it stays "" when no extra is
     * given.
     */
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "url")
    @JvmField
    var url: String? = ""


    /**
     * Three quarters of the screen width in pixels, computed in initPlayer and applied to
     * videoRoot and to the video UI's default size.
     */
    var playerWidth = 0

    /**
     * 播放管理类生命周期监听
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {
        // The listener registered in create is removed on pause and added again on resume, so play
        // callbacks arrive only while the activity is resumed. destroy also stops and releases the
        // player.
        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            log("------播放页面------create")
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            log("------播放页面------resume")
            // Removing first means the listener is not added a second time on top of the one added
            // in create.
            PlayCallBackManager.removeListener(playCallBackListener)
            PlayCallBackManager.addListener(playCallBackListener)
            // Restarts only if the player was playing at the last pause. On the first resume
            // isPlaying is still false, so nothing is started here.
            if (isPlaying)
                VideoPlayerManager.play()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            log("------播放页面------pause")
            // isPlaying() can return null, and a null leaves the previous isPlaying value
            // unchanged.
            VideoPlayerManager.isPlaying().let { flag ->
                flag?.let {
                    isPlaying = it
                }
            }
            VideoPlayerManager.pause()
            PlayCallBackManager.removeListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            log("------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            log("------播放页面------destroy")

            PlayCallBackManager.removeListener(playCallBackListener)
            VideoPlayerManager.stop()
            VideoPlayerManager.release()
        }
    }

    /**
     * 播放回调
     */
    private inner class PlayCallBackListener : PlayCallBack {
        override fun onPause(playEntity: PlayEntity?) {

        }

        override fun onRetry(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onRelease(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onStart(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(6))
        }

        /**
         * Treated as the end of the clip: the play state is reset and backVideo decides what to
         * show or play next.
         */
        override fun onReplay(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(false)
            log("onComplete ===================")
            backVideo()
        }

        override fun onSeekComplete(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(false)
        }

        /**
         * Each tick updates the control bar and then passes the position to show, so overlays
         * follow the position the player reports.
         */
        override fun onProgress(playEntity: PlayEntity?, currentPosition: Long, wholeTime: Long, bufferTime: Long) {
            binding.videoUi.controlView.operationStateView.updateProgress(currentPosition, wholeTime, bufferTime)
            show(currentPosition)
        }

        override fun onError(playEntity: PlayEntity?, errorMsg: String?) {
            VideoWriteErrorUtil.writeError("${errorMsg}", playEntity, "DemoProPlayerActivity")
            binding.videoUi.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))
        }
    }

    /**
     * A single instance, so the add and remove calls in the lifecycle observer always refer to the
     * same listener.
     */
    private val playCallBackListener = PlayCallBackListener()

    /**
     * 播放顶部_底部 UI 回调
     */
    private inner class OperateListener : OperateCallback {
        // Pauses when the player reports playing and otherwise plays; a null from isPlaying()
        // counts as not playing and leads to play.
        override fun onPlayOrPause() = if (VideoPlayerManager.isPlaying() == true) onPause() else onPlay()

        fun onPlay() {
            VideoPlayerManager.play()
        }

        fun onPause() {
            VideoPlayerManager.pause()
        }

        override fun onSeek(position: Long) {
            VideoPlayerManager.seek(position)
        }

        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }

        override fun onRetry() {

        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {

        }

        fun onFirstFrame() {

        }

        override fun onExtraAction() {
        }

        override fun onBack() {}

        override fun onToggleControls() {}

    }

    class PointActionListener : VideoPlayerProgressView.PointActionListener {
        override fun onSeek(time: Long) {}
        override fun onUserProgressing(current: Long, duration: Long, secondProgress: Long) {
        }
    }

    /**
     * Routes play/pause, seek and speed changes from the control bar to VideoPlayerManager.
     */
    private val operateListener = OperateListener()
    /**
     * Holds every VideoData from the asset, keyed by videoId, and a later entry with the same id
     * overwrites an earlier one. All branch lookups by videoId go through this map.
     */
    private val allDataMap = HashMap<String, VideoData>() //全部数据
    /**
     * Holds the eight node icons in path order, and index i matches videoList[i]. A node's tag
     * becomes true once a type 5 jump has left its clip, and play then draws it as complete.
     */
    private val seekList = arrayListOf<ImageView>() //节点按钮
    /**
     * URLs appended by initData and by type 5 jumps, which skip URLs already present. Its size
     * decides which node backVideo marks complete.
     */
    private val videoList = arrayListOf<String>() //视频列表
    /**
     * Kept parallel to videoList, so one node index gives both the URL and its VideoData.
     */
    private val videoDataList = arrayListOf<VideoData>() //视频列表
    /**
     * Each button's tag holds its keyAnswer, which printResult compares with the pinyin of the
     * recognized speech.
     */
    private val selectBntList = arrayListOf<Button>() //答案选项按钮ui 方便设置点击获取标记
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * The clip currently chosen. Branch paths switch it before the new clip is loaded, and node
     * clicks compare against its videoUrl.
     */
    private var currVideoData: VideoData? = null  //当前videoData
    /**
     * Name of the knowledge image now shown for type 2, so the same image is not reloaded on every
     * progress tick.
     */
    private var currKnowledgeImg = ""
    /**
     * Bullet-style text views now on screen, keyed by showTxt, so two entries with equal text
     * share one view.
     */
    private val tvMap = HashMap<String, TextView>()
    /**
     * flag_5 and flag_3 are latches. The first type 5 or type 3 entry seen while its flag is true
     * is stored in currentTextType3, and later ones are ignored until the flag is set back to
     * true.
     */
    private var flag_5 = true
    private var flag_3 = true
    var scrollList = arrayListOf<TextType>()
    /**
     * Shared by types 3 and 5, so if both latch in one clip, the one written last in list order is
     * the one backVideo acts on.
     */
    private var currentTextType3: TextType? = null
    /**
     * Timed entries of the current clip, read by show and preData. Each branch path replaces it
     * with the next VideoData's textTypes.
     */
    private var currentTextTypeList: List<TextType>? = null
    var adapter = MyAdapter(scrollList)

    /**
     * backVideo sets this and the end of play clears it, so overlays freeze after a clip ends and
     * resume with the next load.
     */
    private var flagStopOnProgress = false //为 true 时播放进度不再触发互动内容
    private var restart = true
    private var flagDown = false  //按住说话按钮 监听重启语音识别

    //读取测试用的大json文件所有返回
    private fun createData() {
        // Parses the asset as a VideoData array, fills allDataMap and selects videoId "100" as the
        // starting clip. If "100" is absent, currVideoData stays null and initData starts nothing.
        val assetManager: AssetManager? = AppHolder.getInstance().app.assets
        val file = assetManager?.open("video_000_all.json")
        val br = BufferedReader(InputStreamReader(file))
        // use closes the reader, and with it the asset stream, after reading the whole text.
        val jsonStr = br.use { it.readText() }
        val newList = JSON.parseArray(jsonStr, VideoData::class.java)
        for (data in newList) {
            allDataMap[data.videoId] = data
        }
        currVideoData = allDataMap["100"]
        currentTextTypeList = currVideoData?.textTypes
        log("数据解析完成")
    }

    private fun initData() {
        val urlList = arrayListOf<String>(
            "https://prod-streaming-video-msn-com.akamaized.net/a8c412fa-f696-4ff2-9c76-e8ed9cdffe0f/604a87fc-e7bc-463e-8d56-cde7e661d690.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/0b927d99-e38a-4f51-8d1a-598fd4d6ee97/3493c85c-f35a-488f-9a8f-633e747fb141.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/178161a4-26a5-4f84-96d3-6acea1909a06/2213bcd0-7d15-4da0-a619-e32d522572c0.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/fe13f13c-c2cc-4998-b525-038b23bfa9b5/1a9d30ca-54be-411e-8b09-d72ef4488e05.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/fb194c01-2ff6-4b4e-afbd-a00289124c4c/af7a74f5-5cb6-423e-b428-d05c0d36478d.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/e908e91f-370f-49ad-b4ce-775b7e7a05b4/a6287f74-46f0-42f9-b5d9-997f00585696.mp4",
            "https://prod-streaming-video-msn-com.akamaized.net/15fc0eea-1091-4a28-a9b6-8caaf6013cf1/62b4c40f-ad3c-4099-a59a-bfbe324a461c.mp4"
        )

        // The player cache folder and maximum size are set through static calls before the first
        // load, so they apply to that load.
        TXPlayerGlobalSetting.setCacheFolderPath(this.cacheDir.absolutePath + "/demoVideoCache")
        TXPlayerGlobalSetting.setMaxCacheSize(500)//设置最大缓存数
        log("getCacheFolderPath = ${TXPlayerGlobalSetting.getCacheFolderPath()}, getMaxCacheSize = ${TXPlayerGlobalSetting.getMaxCacheSize()}")
        log("cacheDir = ${this.cacheDir}, filesDir = ${this.filesDir}")
        for (x in urlList) {
        }


        // The starting clip becomes node 0: its URL and data are appended to the parallel lists
        // before play marks seekList[0] as current.
        currVideoData?.videoUrl?.let { url ->
            videoList.add(url)
            videoDataList.add(currVideoData!!)
            play(url, 0)
        }
        binding.nextVideo.setOnClickListener {

        }
    }

    /**
     * 播放器初始
     */
    private fun initPlayer() {
        val w = ScreenUtils.getScreenWidth() // 屏幕宽度（像素）
        val h = ScreenUtils.getScreenHeight() // 屏幕高度（像素）
        val density = this.resources.displayMetrics.density
        log("w = $w, h = $h, density = $density, dp = ${w / density}x${h / density}")
        // Integer division runs before the multiplication. On a 1920x1080 screen the width is
        // 1920/4*3 = 1440 and the height is 1080/5*3 = 648 pixels.
        playerWidth = (w / 4 * 3)//宽度为屏幕宽度的 3/4
        val playHeight = ((h / 5) * 3)//高度为屏幕高度的 3/5
        binding.videoRoot.layoutParams.width = playerWidth

        // Posted so the size is applied in a later message on the UI thread instead of during
        // initView.
        binding.videoUi.post {
            binding.videoUi.setDefaultSize(playerWidth, playHeight)
        }

        // The same render view is handed to the UI wrapper and to VideoPlayerManager.init, which
        // connects the player's output to what is on screen.
        val tt = TXCloudVideoView(this)//播放渲染用的 view
        binding.videoUi.setupSimple(false, tt)

        val headers = PlayHeaders()  //播放请求头
        headers.put("Referer", "https://vod.example")
        VideoPlayerManager.init(AppHolder.getInstance().app, tt, headers)

        // This registration is what adds playCallBackListener and later releases the player;
        // without it, progress never reaches show.
        lifecycle.addObserver(videoPlayerLifecycle)//监听播放页面生命周期

        binding.videoUi.setOperateListener(operateListener)//监听播放控制操作
        binding.videoUi.setBottomEnabled(true)

        EventBus.getInstance().post(LiveEvent(4, null))
        //progressView1 设置过程  ---demo数据测试---
        binding.includeCover.progressView1.setProgress(0, 100, 0)
        binding.includeCover.progressView1.setPointActionListener(PointActionListener())
    }

    /**
     * ui 测试用的recycleview
     */
    private fun initRv() {
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.includeText.rvMsg.layoutManager = linearLayoutManager
        binding.includeText.rvMsg.adapter = adapter
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    /**
     * 播放指定url
     */
    private fun play(url: String, nodeIndex: Int = -1) {
        // nodeIndex -1 is the default and is what answer branches use; it leaves the node icons
        // and title untouched. Any index given must be below both seekList.size (8) and
        // videoDataList.size.
        if (nodeIndex > -1) {
            // Each node is first redrawn as complete or plain from its tag, then the chosen one is
            // marked current. For example, after a jump from node 0 to node 1, node 0 (tag true)
            // shows complete and node 1 shows current.
            seekList.forEach { sk ->
                if (sk.tag != null) {
                    sk.tag?.let { tg ->
                        if (tg as Boolean)
                            sk.setImageResource(R.drawable.icon_node_complete)
                        else
                            sk.setImageResource(R.drawable.icon_node)
                    }
                } else
                    sk.setImageResource(R.drawable.icon_node)
            }
            seekList[nodeIndex].setImageResource(R.drawable.icon_node_curr)
            binding.includeCover.demoTvVTitle.text = videoDataList[nodeIndex].videoTitle
        }
        log("开始播放url = $url")
        // Runs before the video is loaded so the branch videos of the current list start preloading. It
        // needs currentTextTypeList to be non-null.
        preData()
        binding.nextMsg.text = "$nodeIndex\n$url"
        // The play list is replaced by a single fixed-id entry at index 0, so getCurrentEntity
        // always returns the entry for url.
        val list = ArrayList<PlayEntity>()
        PlayEntity().also {
            it.id = "666"
            it.setTitle("测试666")
            it.uri = url
            list.add(it)
        }
        PlayList.playList = list
        PlayList.currentIndex = 0
        val play = PlayList.getCurrentEntity()
        VideoPlayerManager.loadEntity(play)
        // Cleared only after the new entity is loaded, so show evaluates overlays for the new clip
        // and not for the one that ended.
        flagStopOnProgress = false
    }

    /**
     * 视频预加载
     */
    private fun preData() {
        // For every type 3 or 5 entry of the current clip, the videoUrl of each branch target is
        // looked up in allDataMap and preloaded.
        for (x in currentTextTypeList!!) {
            if (x.type == 3 || x.type == 5) {
                for (text in x.texts) {
                    var nextUrl = allDataMap[text.videoId]?.videoUrl ?: ""
                    preLoadVideo(nextUrl)
                }
            }
        }
    }

    private fun preLoadVideo(url: String) {
        log("preLoadVideo --- $url")
        // Starts a background preload and only logs its task id, completion and errors. play never
        // refers to these tasks, so playback does not wait for them.
        val taskId = TXVodPreloadManager.getInstance(this).startPreload(url, 10f, -1, object : ITXVodPreloadListener {
            override fun onComplete(taskId: Int, fileUrl: String?) {
                log("onComplete --- p0 = $taskId, p1 = $fileUrl")
            }

            override fun onError(taskId: Int, fileUrl: String?, errorCode: Int, errorMsg: String?) {
                log("onError --- p0 = $taskId, p1 = $fileUrl, p2 = $errorCode, p3 = $errorMsg")
            }
        })
        log("preTaskId --- $taskId")
    }

    private val initListenerImp = InitListener { code ->
        log("讯飞初始化状态：" + code)
    }

    /**
     * Configures the recognizer for cloud recognition of Mandarin with JSON results. This is the
     * first access to mIat, so the lazy block creates it here during initView.
     */
    private fun initXunfei() {
        mIatResults.clear()
        log("讯飞实例是否是null " + (mIat == null))
        mIat.setParameter("cloud_grammar", null)
        mIat.setParameter("subject", null)
        mIat.setParameter("result_type", "json")
        mIat.setParameter("engine_type", "cloud")
        mIat.setParameter("language", "zh_cn")
        mIat.setParameter("accent", "mandarin")
        // 设置语音前端点:静音超时时间
        mIat.setParameter("vad_bos", "5000")
        // 设置语音后端点:后端点静音检测时间
        mIat.setParameter("vad_eos", "5000")
        // 设置标点符号,设置为"0"返回结果无标点
        mIat.setParameter("asr_ptt", "0")
    }

    /**
     * Created on first use, with initListenerImp logging the init code it receives.
     */
    private val mIat: SpeechRecognizer by lazy {
        SpeechRecognizer.createRecognizer(this, initListenerImp)
    }

    /**
     * Writes to the logger, appends a timestamped line to sb, and shows all of sb in the on-screen
     * log.
     */
    private fun log(msg: String) {
        LogUtil.e(msg)
        sb.append("\t" + DateUtils.currentTimeMillisText() + " >>>>> " + msg + "\r\n")
        // The view update goes through handler, which was built on the looper of the thread that
        // constructed the activity, so log can be called from recognizer or preload callbacks.
        handler.post {
            // 更新成log
            runOnUiThread {
                binding.includeText.demoTvLog.text = sb
                binding.includeText.demoSvLog.smoothScrollTo(0, binding.includeText.demoTvLog.height)
            }
        }
    }

    private inner class RecognizerCallback : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
        }

        override fun onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            log("讯飞开始识别")
        }

        override fun onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            log("讯飞结束识别")
            // While the mic is held, each end of speech restarts listening. startXunfei also
            // clears mIatResults, so text from the earlier segment is dropped.
            if (flagDown){//长按中 重新启动识别
                log("讯飞结束识别 - 长按中重启")
                startXunfei()
            }
        }

        override fun onResult(result: RecognizerResult?, isLast: Boolean) {
            log("讯飞识别打印-> --- " + result?.resultString)
            // Every result, the final one included, is parsed and matched.
            if (isLast) {
                log("讯飞识别打印最后 --- onResult 结束")
            }
            result?.let { printResult(it) }
        }

        override fun onError(error: SpeechError?) {
            log("讯飞识别错误->$error")
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }
    }

    private val recognizerListenerImp = RecognizerCallback()

    /**
     * 语音识别数据返回
     */
    private fun printResult(results: RecognizerResult) {
        // Each partial result's text is stored under its "sn" field. Joined in arrival order,
        // these form the utterance, which is converted to pinyin and compared case-insensitively
        // with the tag of every answer button.
        try {
            log("讯飞识别结果 原始数据-> " + results.resultString)
            val text = parseIatResult(results.resultString)
            // A result that is not valid JSON gives a null sn, so its text is not stored, but the
            // buffer is still rebuilt from the earlier segments.
            val sn: String? = try {
                JSONObject(results.resultString).optString("sn")
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            sn?.let {
                this@DemoProPlayerActivity.mIatResults[sn] = text.toString()
            }
            val resultBuffer = StringBuffer()
            for (key in mIatResults.keys) {
                resultBuffer.append(this@DemoProPlayerActivity.mIatResults[key])
            }
            log("讯飞识别结果 ---> " + resultBuffer.toString())
            binding.includeCover.tvTxtRecognizer.text = resultBuffer.toString()
            var flag = false
            val resultBufferTag = getPinyin(resultBuffer.toString())
            // Every button whose tag matches is clicked. performClick runs the same listener as a
            // tap, so flagClick lets only the first click take effect.
            for (button in selectBntList) {
                log("讯飞识别结果 选项-> " + button.tag)
                // Letters pass through getPinyin unchanged, so spoken "a" becomes "A" after
                // upper-casing and matches a button tagged "A".
                if (resultBufferTag.uppercase(Locale.ROOT) == button.tag.toString()
                        .uppercase(Locale.ROOT)
                ) {
                    button.performClick()
                    flag = true
                }
            }
            if (flag) {
                log("讯飞识别结果 选择视频-> 识别成功")
            } else {
                log("讯飞识别结果 选择视频-> 识别失败")
                recongTip = "未识别到答案，重新识别中..."
                setTip()
                // On no match the stored segments are cleared, so the next attempt starts from an
                // empty utterance.
                mIatResults.clear() //没识别到 清除上次识别结果
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log("讯飞识别结果 处理异常-> $e")
        }
    }

    /**
     * startTip and recongTip are the two lines of the tip view. startTip shows whether recognition
     * is on, and recongTip shows the last match failure; setTip always writes both.
     */
    var startTip = ""
    var recongTip = ""
    private fun setTip() {
        binding.includeCover.tvTxtTip.text = startTip + "\n" + recongTip
    }

    private val sb = StringBuffer()
    private var countVoice = 0
    private var inSpeechCount = false

    /**
     * Runs when a clip ends. It freezes overlays, clears bullet texts and the knowledge dialog,
     * then acts on currentTextType3: type 3 builds the answer panel and type 5 jumps to its target
     * clip. When nothing is latched, overlays stay frozen until the next play.
     */
    @SuppressLint("SuspiciousIndentation", "ClickableViewAccessibility")
    fun backVideo() {
        // Set first, so overlays stay frozen whichever of the paths below returns.
        flagStopOnProgress = true
        if (currentTextTypeList.isNullOrEmpty()) return
        //清除未消失的弹幕弹窗
        if (tvMap.isNotEmpty()) {
            tvMap.clear()
            binding.includeCover.demoLlDmExpand.removeAllViews()
        }
        binding.includeText.llDialog.setGone()

        when (currentTextType3?.type) {
            3 -> {
                currentTextType3?.let { text_5 ->

                    if (binding.includeCover.llRecognizer.visibility == View.VISIBLE) return
                    // The visibility check just above stops a second end-of-clip call from
                    // rebuilding a panel that is already open.
                    flagClick = true //解锁答题

                    log("---type_3---backVideo()---- showtxt = ${text_5.texts[0].showTxt}, textsLength = ${text_5.texts.size}, currentTextTypeList!![0].type = ${currentTextTypeList!![0].type}")

                    binding.includeCover.llRecognizer.setVisible()
                    binding.includeCover.llRecongBtn.removeAllViews()
                    selectBntList.clear()

                    binding.includeCover.tvQuestion.text = currentTextType3?.question
                    val dpw = 200
                    val dph = 40
                    // Buttons are 200 dp wide, or 300 dp when the first option has more than 5
                    // characters. For example, a 6-character first option widens every button.
                    var zw = DimenUtil.dp2px(dpw.toFloat())
                    if (currentTextType3!!.texts[0].showTxt.length > 5) {
                        zw = DimenUtil.dp2px(300f)
                    }
                    val bl = LinearLayout.LayoutParams(zw, DimenUtil.dp2px(dph.toFloat()))
                    bl.setMargins(0, DimenUtil.dp2px(10f), 0, 0)
                    // Remembers the button whose keyAnswer equals keyCorrect, ignoring case, so a
                    // wrong pick can still highlight the right answer; if several match, the last
                    // one is kept.
                    var btnCorrect: Button? = null
                    var showAnswerTxt: String = ""
                    for ((index, key) in currentTextType3!!.texts.withIndex()) {
                        var btn = Button(this)
                        btn.setBackgroundResource(R.drawable.bg_answer_btn)
                        btn.setTextColor(resources.getColor(R.color.white, theme))
                        btn.layoutParams = bl
                        btn.text = key.showTxt
                        // Builds the prompt line, so options "A" and "B" give "A or B".
                        showAnswerTxt += if (index == 0) {
                            key.showTxt
                        } else {
                            " or ${key.showTxt}"
                        }
                        if (currentTextType3?.keyCorrect?.uppercase(Locale.ROOT) == key.keyAnswer?.uppercase(
                                Locale.ROOT
                            )
                        ) {
                            btnCorrect = btn
                        }
                        // Marks the pick right or wrong, switches currVideoData and
                        // currentTextTypeList to the chosen branch at once, and plays it after
                        // 3000 ms. flag_3 and currentTextType3 are reset so the next clip can
                        // latch a new question.
                        btn.setOnClickListener {
                            if (!flagClick) return@setOnClickListener  //已点击一次则锁死
                            flagClick = false
                            if (currentTextType3?.keyCorrect?.uppercase(Locale.ROOT) == key.keyAnswer?.uppercase(
                                    Locale.ROOT
                                )
                            ) {
                                it.setBackgroundResource(R.drawable.bg_answer_correct)
                            } else {
                                it.setBackgroundResource(R.drawable.bg_answer_error)
                            }
                            btnCorrect?.setBackgroundResource(R.drawable.bg_answer_correct)

                            // If key.videoId is not in allDataMap, currVideoData becomes null and
                            // the delayed block plays nothing.
                            currVideoData = allDataMap[key.videoId]

                            // The delay keeps the highlighted answers visible before the panel
                            // hides. play gets no node index here, so answer branches update
                            // neither the node icons nor videoList.
                            handler.postDelayed({
                                binding.includeCover.llRecognizer.setGone()
                                binding.includeCover.llRecongBtn.setGone()
                                currVideoData?.videoUrl?.let { url -> this.play(url) }
                            }, 3000)

                            // Assigned now rather than in the delayed block, so preData inside
                            // that later play already sees the new clip's entries.
                            currentTextTypeList = currVideoData?.textTypes
                            log("--click--3--- showtxt = ${key.showTxt}, textsLength = ${currentTextType3!!.texts.size}, videoUrl = ${currVideoData?.videoUrl}, currentVideoData!!.textTypes[0].type = ${currVideoData?.textTypes?.getOrNull(0)?.type}")
                            flag_3 = true
                            currentTextType3 = null
                        }
                        binding.includeCover.llRecongBtn.addView(btn, bl)
                        // Set after the button is added; printResult matches spoken answers
                        // against this tag.
                        btn.tag = key.keyAnswer
                        selectBntList.add(btn)//初始化答案选项按钮
                    }
                    showAnswerTxt += "\n请语音输入\n识别中..."
                    binding.includeCover.tvTxtReTitle.text = showAnswerTxt
                    binding.includeCover.tvTxtRecognizer.text = ""

                    //语音按钮按住说话
                    binding.includeCover.llRecongMic.setOnTouchListener { view, event ->

                        when (event.action) {
                            //按下
                            MotionEvent.ACTION_DOWN -> {
                                // Holding the mic starts listening, and flagDown lets
                                // onEndOfSpeech restart recognition while the mic is still held.
                                flagDown = true
                                binding.includeCover.llRecongMic.setImageResource(R.drawable.icon_micing)
                                startXunfei()
                            }
                            //抬起
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // flagDown is cleared before stopping, so an end-of-speech
                                // callback that arrives after release does not restart listening.
                                flagDown = false
                                binding.includeCover.llRecongMic.setImageResource(R.drawable.icon_mic)
                                stopXunfei()
                            }
                        }
                        // Returning true consumes ACTION_DOWN, which is needed for the view to
                        // receive the matching ACTION_UP or ACTION_CANCEL.
                        return@setOnTouchListener true
                    }
                    binding.includeCover.llRecongBtn.setVisible()
                }
            }
            5 -> {
                currentTextType3?.let { text_5 ->
                    currVideoData = allDataMap[text_5.texts[0].videoId]
                    log("---type_5---backVideo()---- showtxt = ${text_5.texts[0].showTxt}, currentTextTypeList!![0].type = ${currentTextTypeList!![0].type}, nextUrl = ${currVideoData?.videoUrl}")
                    currentTextTypeList = currVideoData?.textTypes
                    currVideoData?.videoUrl?.let { url ->
                        seekList[videoList.size - 1].setImageResource(R.drawable.icon_node_complete)
                        seekList[videoList.size - 1].tag = true
                        // Revisiting a URL reuses its existing index instead of appending it
                        // again, so each clip keeps a single node.
                        if (!videoList.contains(url)) {
                            videoList.add(url)
                            videoDataList.add(currVideoData!!)
                        }
                        play(url, videoList.indexOf(url))
                    }
                    flag_5 = true
                    flag_3 = true
                    currentTextType3 = null
                }
            }
        }
    }

    /**
     * Clears earlier segments before listening, so printResult matches only the current utterance.
     */
    private fun startXunfei() {
        log("讯飞 startXunfei()")
        mIatResults.clear()
        mIat.startListening(recognizerListenerImp)
        startTip = "语音识别开启"
        setTip()
    }

    /**
     * Stops listening and updates the tip; segments already stored stay in mIatResults.
     */
    private fun stopXunfei() {
        log("讯飞 stopXunfei()")
        mIat.stopListening()
        startTip = "语音识别关闭"
        setTip()
    }

    /**
     * Partial recognition texts keyed by sn. LinkedHashMap keeps arrival order when printResult
     * joins them, and a repeated sn replaces its earlier text.
     */
    private val mIatResults = LinkedHashMap<String, String>()

    /**
     * 解析语音识别内容
     */
    private fun parseIatResult(json: String): String {
        // Joins the first candidate "w" of each "cw" list in the "ws" array. For example, ws
        // [{cw:[{w:"A"}]},{cw:[{w:"B"}]}] gives "AB". Malformed input stops at the failing entry
        // and returns what was joined so far.
        val ret = StringBuffer("")
        try {
            val tokener: JSONTokener = JSONTokener(json)
            val joResult: JSONObject = JSONObject(tokener)
            val words: JSONArray = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                val obj = words.getJSONObject(i)
                ret.append(obj.getJSONArray("cw").getJSONObject(0).getString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    /**
     * Collects the eight node icons in order and gives each one a click handler that reloads the
     * clip at that index.
     */
    private fun setSeekList() {
        seekList.add(binding.includeCover.seekIv0)
        seekList.add(binding.includeCover.seekIv1)
        seekList.add(binding.includeCover.seekIv2)
        seekList.add(binding.includeCover.seekIv3)
        seekList.add(binding.includeCover.seekIv4)
        seekList.add(binding.includeCover.seekIv5)
        seekList.add(binding.includeCover.seekIv6)
        seekList.add(binding.includeCover.seekIv7)

        for (i in 0 until seekList.size) {
            seekList[i].setOnClickListener {
                // Nodes at or beyond videoList.size have not been reached yet, so clicks on them
                // are ignored.
                if (i < videoList.size) {
                    log("node click - click url = ${videoList[i]}, currentVideoData?.videoUrl = ${currVideoData?.videoUrl}")
                    // Clicking the clip whose URL is already current does nothing.
                    if (videoList[i] == currVideoData?.videoUrl) {
                        log("click return")
                        return@setOnClickListener
                    }
                    // Otherwise state switches as on a branch: data and timed entries are
                    // replaced, both latches and currentTextType3 are reset, and bullet texts are
                    // cleared.
                    currVideoData = videoDataList[i]
                    currentTextTypeList = currVideoData?.textTypes
                    play(videoList[i], i)
                    flag_5 = true
                    flag_3 = true
                    currentTextType3 = null

                    if (tvMap.isNotEmpty()) {
                        tvMap.clear()
                        binding.includeCover.demoLlDmExpand.removeAllViews()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun setLocalDada() {
        val localPath =
            this.filesDir.absolutePath + File.separator.toString() + "testv" + ".mp4"
        FileUtils.createFile(localPath)
        val inputStream = assets.open("testv.mp4")
        FileUtils.writeFile(localPath, inputStream)
        currVideoData?.videoUrl = localPath
        log(currVideoData?.videoUrl ?: "")
    }

    //根据 type 显示或隐藏对应的互动内容
    private fun setViewStatus(text_5: TextType, isShow: Boolean) {
        when (text_5.type) {
            1 -> {
                //弹幕队列
                val txt = text_5.texts[0].showTxt
                // A text view is created when the window opens and removed when it closes; entries
                // with equal showTxt share one view.
                if (isShow) {
                    if (!tvMap.containsKey(txt)) {
                        val tv = TextView(this)
                        tv.text = text_5.texts[0].showTxt
                        tv.gravity = Gravity.CENTER
                        tv.setTextColor(resources.getColor(R.color.white, theme))
                        tv.setBackgroundResource(R.drawable.demo_bg_yellow)
                        val llp = LinearLayout.LayoutParams(
                            DimenUtil.dp2px(100f),
                            DimenUtil.dp2px(30f)
                        )
                        llp.setMargins(DimenUtil.dp2px(10f), 0, DimenUtil.dp2px(10f), 0)
                        binding.includeCover.demoLlDmExpand.addView(tv, llp)
                        // Tapping toggles the shared ivKnowledge2 image. It shows the entry's img
                        // drawable unless the image is already visible, in which case it hides it.
                        tv.setOnClickListener {
                            val hasShow =
                                binding.includeText.ivKnowledge2.visibility == View.VISIBLE
                            if (!hasShow) {
                                tv.setBackgroundResource(R.drawable.demo_bg_blue)
                                // The drawable is found by name with ".png" removed, so "k1.png"
                                // looks up "k1"; getIdentifier returns 0 when no drawable has that
                                // name.
                                var img = text_5.texts[0].img.replace(".png", "")
                                binding.includeText.ivKnowledge2.setImageResource(
                                    resources.getIdentifier(
                                        img,
                                        "drawable",
                                        packageName
                                    )
                                )
                                // The tag records which text opened the image, so the removal
                                // branch hides it only when its own text leaves the window.
                                binding.includeText.ivKnowledge2.tag = txt
                                binding.includeText.ivKnowledge2.setVisible()
                                log("----type_1----------expand--show tag = ${binding.includeText.ivKnowledge2.tag}, img = $img")
                            } else {
                                tv.setBackgroundResource(R.drawable.demo_bg_yellow)
                                binding.includeText.ivKnowledge2.setGone()
                            }
                        }
                        tvMap[txt] = tv
                        log("----type_1------------show txt = $txt")
                    }
                } else {
                    if (tvMap.containsKey(txt)) {
                        binding.includeCover.demoLlDmExpand.removeView(tvMap.get(txt))
                        tvMap.remove(txt)
                        binding.includeText.ivKnowledge2.tag?.let { tag ->
                            if ((tag as String) == txt) {
                                binding.includeText.ivKnowledge2.setGone()
                                log("----type_1----------expand--remove tag = $tag")
                            }
                        }

                        log("----type_1------------remove txt = $txt")
                    }
                }
            }
            2 -> {
                //知识点
                if (isShow) {
                    var img = text_5.texts[0].showTxt.replace(".png", "")
                    // Skipped when the same image is already current, so ticks inside the window
                    // do not reload it. Showing only happens here; backVideo hides the dialog.
                    if (currKnowledgeImg != img) {
                        currKnowledgeImg = img
                        val rid = resources.getIdentifier(img, "drawable", packageName)
                        binding.includeText.ivKnowledge.setImageResource(rid)
                        binding.includeText.llDialog.setVisible()
                        log("----type_2------------ showtxt = ${img}")
                    }
                }

            }
            // isShow is not checked for types 3 and 5, so the first such entry in list order
            // latches on the first tick after its flag is reset.
            3 -> {
                //问题队列
                if (flag_3) {
                    flag_3 = false
                    currentTextType3 = text_5
                    log("----type_3------------ showtxt = ${text_5.texts[0].showTxt}, textsLength = ${text_5.texts.size}")
                }
            }
            5 -> {
                //下一播
                if (flag_5) {
                    flag_5 = false
                    currentTextType3 = text_5
                    log("----type_5------------- showtxt = ${text_5.texts[0].showTxt}, textsLength = ${text_5.texts.size}")
                }
            }
        }
    }

    private fun setPublicProperty(tv: TextView, text: TextType) {
        tv.setTextColor(Color.parseColor(text.textColor))
        tv.textSize = text.textSize.toFloat()
    }

    /**
     * Every entry of the current clip is tested on each tick, and windows include both ends. For
     * example, startTime 1000 and endTime 2000 show at positions 1000 through 2000.
     */
    private fun show(position: Long) {
        if (flagStopOnProgress) return
        if (currentTextTypeList.isNullOrEmpty()) return
        currentTextTypeList?.forEachIndexed { _, textType ->
            val showTime = textType.startTime
            val hideTime = textType.endTime
            val isShow = position in showTime..hideTime
            setViewStatus(textType, isShow)
        }
    }

    /**
     * Trims leading and trailing characters with code <= 32. Each ideograph in U+4E00..U+9FA5
     * becomes its first lower-case pinyin reading without tones, and other characters are kept, so
     * " 好A " gives "haoA".
     */
    private fun getPinyin(china: String): String {
        var result = ""
        val format = HanyuPinyinOutputFormat()
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE)
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE)
        format.setVCharType(HanyuPinyinVCharType.WITH_V)

        //去除无效字符 start
        var start = 0//索引初始值
        var end = china.length - 1//指定end索引为文章的尾索引
        var flag = false//开关默认
        // start moves forward past low characters until it meets a normal one, then end moves back
        // past trailing ones. An all-blank input ends with start > end, which gives an empty
        // substring.
        while (start <= end) {//如果开头索引小于等于结尾索引进入循环
            //开关为false时,取开头索引返回给验证中做验证,开关为true时取尾索引返回给验证中做验证
            val index = if (!flag) start else end
            //对字符做非法校验规则
            if (china[index].code <= 32) {
                //如果开关为false时,开头索引+1(去除开头非法字符)
                if (!flag) start++ else end--//如果开关为true时,尾索引减1(去除尾非法字符)
            } else if (!flag) flag = true //如果开关为false并且不是非法字符时,把开关的状态改为true
            else break //如果开关为非false,并且不是非法字符则终止循环
        }
        var contant = china.subSequence(start, end + 1).toString()
        //去除无效字符 end

        val nameChar = contant.toCharArray()
        try {
            for (c in nameChar) {
                val str = c.toString()
                if (Regex("[\\u4e00-\\u9fa5]").matches(str)) {
                    val hanyuPinyinStringArray: Array<String> = PinyinHelper.toHanyuPinyinStringArray(c, format)
                    result += hanyuPinyinStringArray[0]
                } else {
                    result += c.toString()
                }
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            // On a format error the loop stops and the pinyin built so far is returned.
            e.printStackTrace()
        }
        log("转拼音 result = $result")
        return result
    }

    /**
     * Shows the first text of each TextType in the list it shares with scrollList.
     */
    class MyAdapter(var type: ArrayList<TextType>) :
        RecyclerView.Adapter<MyHolder>() {
        override fun getItemCount(): Int {
            return type.size
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            holder.tv.text = type[position].texts[0].showTxt
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_intera_msg, parent, false)
            return MyHolder(view)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv: TextView = itemView.findViewById<TextView>(R.id.intera_msg_tv)
        val iv: ImageView = itemView.findViewById<ImageView>(R.id.intera_avatar_iv)
    }

    /**
     * Only logs the new configuration; nothing is recomputed, so playerWidth and the player size
     * keep their initial values.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log(newConfig.toString())
    }

    override fun onDestroy() {
        // The recognizer is stopped, cancelled and destroyed here. The player is released by the ON_DESTROY
        // observer.
        super.onDestroy()
        // 退出时释放连接
        mIat.stopListening()
        mIat.cancel()
        mIat.destroy()
    }
}
