/*
 * Runs an interactive branching video demo. A JSON catalogue of segments is read from assets and
 * segment "100" is played first. On each progress tick the code walks the segment's timed TextType
 * entries to show or remove overlay chips and a knowledge image, and to capture a pending type 3
 * or type 5 entry. When playback ends, backVideo() either moves straight to the linked segment or
 * shows answer buttons. These can be tapped or picked by speech, whose pinyin is matched against
 * each button's answer key. initView() must run its steps in order, since playback needs the
 * parsed data and the seek nodes.
 */
package com.tellatec.videobusiness.ui

import app.router.Router as ARouterHelper
import app.player.callback.PlayStateListener as PlayCallBack
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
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
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.component.videoplayer.manager.PlayCallBackManager
import com.component.videoplayer.manager.PlayListManager as PlayList
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.TextType
import com.tellatec.videobusiness.data.model.VideoData
import com.tellatec.videobusiness.databinding.ActivityDemo3PlayerBinding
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
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType as PinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat as PinyinFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType as PinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType as PinyinVCharType
import net.sourceforge.pinyin4j.PinyinHelper as PinyinUtil
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import app.core.AppHolder
import app.core.DensityUtils2 as DimenUtil
import component.toolkit.utils.FileUtils
import app.core.Logger as LogUtil
import component.toolkit.utils.ScreenUtils
import app.event.EventBus
import app.event.LiveEvent
import kotlin.collections.ArrayList
import kotlin.collections.LinkedHashMap

/**
 * Opened through this router path; the generated injector copies the "url" extra into url when
 * initView() calls inject.
 */
@Route(path = "/open/demo3VideoPlayer")
class Demo3PlayerActivity : BaseActivity() {
    @Autowired(name = "url")
    @JvmField
    var url = ""

    /**
     * binding is lateinit, so it must be inflated in getLayout() before initView() or any player
     * callback touches a view.
     */
    private lateinit var binding: ActivityDemo3PlayerBinding

    private var countVoice = 0
    private var inSpeechCount = false

    override var needImmerse = false

    /**
     * Three quarters of the screen width, set in initPlayer(). The integer division happens first,
     * so a 1080 px wide screen gives 1080 / 4 * 3 = 810.
     */
    var playerWidth = 0

    /**
     * Player callbacks, attached and detached by videoPlayerLifecycle. Progress drives the
     * overlays through show(), and onReplay, which logs completion, hands control to backVideo().
     */
    private val playCallBackListener = object : PlayCallBack {
        override fun onRelease(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(true)
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onPause(playEntity: PlayEntity?) {
        }

        override fun onStart(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onProgress(
            playEntity: PlayEntity?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            // The same position goes to the control bar and to show(), which compares it directly
            // with each entry's startTime and endTime.
            binding.videoUi.getControlView().getOperationStateView().updateProgress(currentPosition, wholeTime, bufferTime)
            show(currentPosition)
        }

        override fun onReplay(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(false)
            logE("onComplete ===================")
            // backVideo() sets flagStopOnProgress first, so progress ticks after completion no
            // longer change the overlays until play() clears it.
            backVideo()
        }

        override fun onRetry(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(false)
        }

        fun onBufferingStart(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(5))
        }

        override fun onResume(playEntity: PlayEntity?) {
            EventBus.getInstance().post(LiveEvent(6))
        }

        override fun onError(playEntity: PlayEntity?, errorMsg: String?) {
            binding.videoUi.setPlayState(false)
            EventBus.getInstance().post(LiveEvent(10))
        }

        override fun onSeekComplete(playEntity: PlayEntity?) {
        }
    }

    /**
     * Keeps the shared player and the callback registration in step with the page. The callback is
     * attached only from create or resume until pause, and playback restarts on resume only if it
     * was running at the last pause.
     */
    private val videoPlayerLifecycle = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            logE("------播放页面------pause")
            val manager = VideoPlayerManager
            // isPlaying() may return null; in that case the remembered state keeps its previous
            // value.
            val isPlaying = manager.isPlaying()
            if (isPlaying != null) {
                this@Demo3PlayerActivity.isPlaying = isPlaying
            }
            manager.pause()
            // Detaching here means no player callback reaches this page's views while it is
            // paused.
            PlayCallBackManager.removeListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            logE("------播放页面------resume")
            // Removing before adding keeps the callback from being registered twice when resume
            // follows create, which also adds it.
            PlayCallBackManager.removeListener(playCallBackListener)
            PlayCallBackManager.addListener(playCallBackListener)
            if (this@Demo3PlayerActivity.isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            logE("------播放页面------stop")
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            logE("------播放页面------destroy")
            // Detached before stop and release, so callbacks raised by the teardown, such as
            // onRelease, do not reach this page.
            PlayCallBackManager.removeListener(playCallBackListener)
            val manager = VideoPlayerManager
            manager.stop()
            manager.release()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            logE("------播放页面------create")
            // This still runs when the observer is added during initView(), because an androidx
            // lifecycle observer added late receives the events it missed.
            PlayCallBackManager.addListener(playCallBackListener)
        }
    }

    private val operateListener: OperateListener = OperateListener()

    /**
     * Every catalogue segment keyed by videoId. Branch targets in TextType texts are resolved
     * through this map, and a duplicate videoId keeps the entry parsed last.
     */
    private val allDataMap = hashMapOf<String, VideoData>()
    /**
     * The eight node icons, in order. A tag of true marks that node's segment as finished, and
     * play() then draws it with the complete icon.
     */
    private val seekList = arrayListOf<ImageView>()
    /**
     * URLs of the segments reached so far. The list is index-aligned with videoDataList and with
     * seekList, so node i replays videoList[i].
     */
    private val videoList = arrayListOf<String>()
    private val videoDataList = arrayListOf<VideoData>()
    /**
     * Answer buttons of the open question; printResult() matches recognised speech against their
     * keyAnswer tags.
     */
    private val selectBntList = arrayListOf<Button>()

    /**
     * Bound to the looper of the thread that constructs the activity. logE() updates and the
     * delayed next-segment play run through it, and onDestroy() clears it.
     */
    private val handler = Looper.myLooper()?.let { Handler(it) }!!

    /**
     * Drawable name last shown by a type 2 entry, so the same image is not set again on every
     * tick.
     */
    private var currKnowledgeImg: String = ""

    /**
     * Type 1 chips now on screen, keyed by showTxt. Text is the identity, so two entries with
     * equal text share one chip.
     */
    private var tvMap = hashMapOf<String, TextView>()
    /**
     * flag arms capture of the next type 5 entry and flag2 of the next type 3 entry. Each is
     * cleared on capture and set again when a new segment is chosen.
     */
    private var flag = true
    private var flag2 = true

    /**
     * Rows shown by MyAdapter, which holds this same list, so additions appear after a notify
     * call.
     */
    var scrollList = arrayListOf<TextType>()
    var adapter = MyAdapter(scrollList)

    /**
     * Playback state saved on pause and read on resume.
     */
    private var isPlaying = false
    /**
     * Timed entries of the segment now playing. show() walks them on each tick, and preData()
     * dereferences this list with !!, so it must be set before play().
     */
    private var currentTextTypeList: List<TextType>? = null
    /**
     * The pending type 3 or type 5 entry captured during playback; backVideo() acts on it when the
     * segment ends.
     */
    private var currentTextType: TextType? = null

    private var currentVideoData: VideoData? = null

    /**
     * True while a question accepts an answer. The first tap or spoken match clears it, so later
     * picks are ignored.
     */
    private var flagClick = false
    /**
     * Set by backVideo() and cleared by play(); while it is set, show() ignores progress ticks.
     */
    private var flagStopOnProgress = false

    /**
     * Reads the whole catalogue asset as a JSON array of VideoData, indexes it by videoId and
     * selects segment "100" as the start. If no entry has that id, both current fields stay null
     * and initData() plays nothing.
     */
    private fun createData() {
        val inputStream = AppHolder.getInstance().app.assets.open("video_000_all.json")
        val reader = BufferedReader(InputStreamReader(inputStream))
        // use closes the reader and the asset stream even when reading throws.
        val str = reader.use { it.readText() }

        val parseArray = JSON.parseArray(str, VideoData::class.java)

        parseArray.forEach {
            allDataMap[it.videoId] = it
        }
        currentVideoData = allDataMap["100"]
        currentTextTypeList = allDataMap["100"]?.textTypes
        logE("数据解析完成")
    }

    /**
     * Trims leading and trailing characters with code 0x20 or below. It then replaces each
     * character in U+4E00–U+9FA5 with its first pinyin reading and keeps every other character.
     * Without tone the output is lowercase, uses v for ü and has no gaps, e.g. " 你好" gives
     * "nihao". With tone marks, every converted character after index 0 is preceded by a space.
     */
    private fun getPinyin(china: String, withoutTone: Boolean = true): String {
        var result = ""
        val format = PinyinFormat()
        format.setCaseType(PinyinCaseType.LOWERCASE)
        if (withoutTone) {
            format.setToneType(PinyinToneType.WITHOUT_TONE)
            format.setVCharType(PinyinVCharType.WITH_V)
        } else {
            // pinyin4j throws BadHanyuPinyinOutputFormatCombination if WITH_TONE_MARK is paired
            // with any ü setting other than WITH_U_UNICODE.
            format.setToneType(PinyinToneType.WITH_TONE_MARK)
            format.setVCharType(PinyinVCharType.WITH_U_UNICODE)
        }

        // 去掉首尾的空白字符
        var flag = false
        var start = 0
        var end = china.length - 1
        // The trim works in two phases. While flag is false, start moves right past whitespace;
        // the first visible character switches to moving end left, and the loop stops at the first
        // visible character from the end. For "  ab " start stops at 2 and end at 3, giving "ab".
        // All-whitespace input leaves start past end and yields an empty substring.
        while (start <= end) {
            val cur = if (flag == false) start else end
            val char = china[cur]
            if (char.code <= 0x20.toChar().code) {
                if (flag) {
                    end--
                } else {
                    start++
                }
                continue
            }
            if (flag) {
                break
            }
            flag = true
        }
        // subSequence excludes its end index, hence end + 1.
        val subChina = china.subSequence(start, end+1).toString()

        try {
            subChina.toCharArray().forEachIndexed { index, c ->
                val matches = c.toString().matches(Regex("[\\u4e00-\\u9fa5]"))
                if (matches) {
                    // Only array[0] is used, so a character with several readings always maps to
                    // its first one.
                    val array = PinyinUtil.toHanyuPinyinStringArray(c, format)
                    if (withoutTone) {
                        result += array[0]
                    } else {
                        result += ((if (index == 0) "" else " ") + array[0])
                    }
                } else {
                    result += c
                }
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            e.printStackTrace()
        }
        logE("转拼音 result = $result")
        return result
    }

    /**
     * Sets the player's cache folder and size, then registers the starting segment as node 0 and
     * plays it. This needs createData() to have set currentVideoData and setSeekList() to have
     * filled seekList, because play(url, 0) redraws seekList[0].
     */
    private fun initData() {
        //视频数据
        val urls = ArrayList<String>().apply {
            add("https://prod-streaming-video-msn-com.akamaized.net/a8c412fa-f696-4ff2-9c76-e8ed9cdffe0f/604a87fc-e7bc-463e-8d56-cde7e661d690.mp4")
            add("https://prod-streaming-video-msn-com.akamaized.net/0b927d99-e38a-4f51-8d1a-598fd4d6ee97/3493c85c-f35a-488f-9a8f-633e747fb141.mp4")
            add("https://prod-streaming-video-msn-com.akamaized.net/178161a4-26a5-4f84-96d3-6acea1909a06/2213bcd0-7d15-4da0-a619-e32d522572c0.mp4")
            add("https://prod-streaming-video-msn-com.akamaized.net/fe13f13c-c2cc-4998-b525-038b23bfa9b5/1a9d30ca-54be-411e-8b09-d72ef4488e05.mp4")
            add("https://prod-streaming-video-msn-com.akamaized.net/fb194c01-2ff6-4b4e-afbd-a00289124c4c/af7a74f5-5cb6-423e-b428-d05c0d36478d.mp4")
            add("https://prod-streaming-video-msn-com.akamaized.net/e908e91f-370f-49ad-b4ce-775b7e7a05b4/a6287f74-46f0-42f9-b5d9-997f00585696.mp4")
            add("https://prod-streaming-video-msn-com.akamaized.net/15fc0eea-1091-4a28-a9b6-8caaf6013cf1/62b4c40f-ad3c-4099-a59a-bfbe324a461c.mp4")
        }

        //设置视频缓存目录
        TXPlayerGlobalSetting.setCacheFolderPath(cacheDir.absolutePath + "/dyxcVideoCache");
        //设置视频缓存大小
        TXPlayerGlobalSetting.setMaxCacheSize(500)

        logE(
        "getCacheFolderPath = ${TXPlayerGlobalSetting.getCacheFolderPath()}, " +
                "getMaxCacheSize = ${TXPlayerGlobalSetting.getMaxCacheSize()}"
        )

        logE("cacheDir = $cacheDir, filesDir = $filesDir")
        urls.forEach {
        }

        currentVideoData?.let {
            it.videoUrl?.let { videoUrl ->
                videoList.add(videoUrl)
                // Both lists grow together, which keeps their indexes aligned with the seek nodes.
                videoDataList.add(currentVideoData!!)
                play(videoUrl, 0)
            }
        }

        binding.nextVideo.setOnClickListener {
        }
    }

    /**
     * Sizes the player to 3/4 of the screen width and 3/5 of its height (a 1920 px tall screen
     * gives 1920 / 5 * 3 = 1152). It attaches a new TXCloudVideoView as the render surface and
     * initialises the shared VideoPlayerManager with it and a Referer header. Finally it attaches
     * the lifecycle observer and the UI listeners.
     */
    private fun initPlayer() {
        val w = ScreenUtils.getScreenWidth()
        val h = ScreenUtils.getScreenHeight()
        val density = this.resources.displayMetrics.density
        logE("w = $w, h = $h, density = $density, dp = ${w / density}x${h / density}")
        playerWidth = w / 4 * 3
        val playerHeight = h / 5 * 3
        binding.videoRoot.layoutParams.width = playerWidth
        // Posted, so the size is applied on a later main-thread turn, after the current setup
        // returns.
        binding.videoUi.post { binding.videoUi.setDefaultSize(playerWidth, playerHeight) }

        val cloudVideoView = TXCloudVideoView(this)
        binding.videoUi.setupSimple(false, cloudVideoView)

        val header = PlayHeaders()
        header.put("Referer", "https://vod.example")
        VideoPlayerManager.init(AppHolder.getInstance().app, cloudVideoView, header)

        val lifecycle = lifecycle
        // Adding the observer is what registers playCallBackListener, through its ON_CREATE
        // handler.
        lifecycle.addObserver(videoPlayerLifecycle)

        binding.videoUi.setOperateListener(operateListener)
        EventBus.getInstance().post(LiveEvent(1))
        EventBus.getInstance().post(LiveEvent(4, null))

        binding.includeCover.progressView1.setProgress(0, 100, 0)
        binding.includeCover.progressView1.setPointActionListener(PlayerProgressListener())
    }

    /**
     * Binds the message list to a vertical LinearLayoutManager and to MyAdapter over scrollList.
     */
    private fun initRv() {
        val llm = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        binding.includeText.rvMsg.layoutManager = llm
        binding.includeText.rvMsg.adapter = adapter
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    /**
     * Its first access to mIat creates the recognizer. The parameters request cloud recognition of
     * Mandarin Chinese with JSON results, the format that parseIatResult() and printResult() read.
     */
    private fun initXunfei() {
        mIatResults.clear()
        logE("讯飞实例是否是null ${mIat == null}")
        mIat.setParameter("cloud_grammar", null)
        mIat.setParameter("subject", null)
        mIat.setParameter("result_type", "json")
        mIat.setParameter("engine_type", "cloud")
        mIat.setParameter("language", "zh_cn")
        mIat.setParameter("accent", "mandarin")
        mIat.setParameter("vad_bos", "5000")
        mIat.setParameter("vad_eos", "5000")
        mIat.setParameter("asr_ptt", "0")
    }

    /**
     * Logs through LogUtil and appends a timestamped line to sb. It then posts a UI update that
     * shows the whole buffer in the on-screen log and scrolls to its bottom. sb is a StringBuffer,
     * so each append is synchronised.
     */
    private fun logE(msg: String) {
        LogUtil.e(msg)
        sb.append("\t${DateUtils.currentTimeMillisText()} >>>>> $msg\r\n")
        handler.post {
            runOnUiThread {
                binding.includeText.demoTvLog.text = sb
                binding.includeText.demoSvLog.smoothScrollTo(
                    0,
                    binding.includeText.demoTvLog.height
                )
            }
        }
    }

    /**
     * Joins the first candidate word of each ws element:
     * {"ws":[{"cw":[{"w":"A"}]},{"cw":[{"w":"B"}]}]} gives "AB". A parse error is printed, and the
     * words read before it are returned.
     */
    private fun parseIatResult(json: String): String {
        val ret = StringBuffer("")
        try {
            val tokener = JSONTokener(json)
            val joResult = JSONObject(tokener)
            val words = joResult.getJSONArray("ws")
            for (i in 0 until words.length()) {
                val wsItem = words.getJSONObject(i)
                val items = wsItem.getJSONArray("cw")
                val obj = items.getJSONObject(0)
                ret.append(obj.getString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret.toString()
    }

    /**
     * Starts a segment by loading a one-item playlist into the shared player. A nodeIndex of 0 or
     * more also redraws the node strip and sets the cover title from videoDataList[nodeIndex]; the
     * default -1 leaves both unchanged. Callers update currentVideoData and currentTextTypeList
     * first, because preData() preloads from the new list.
     */
    private fun play(url: String, nodeIndex: Int = -1) {
        if (nodeIndex > -1) {
            seekList.forEach {
                // In this class the node tag is set only by backVideo(), and only to true; an
                // untouched node's tag is null.
                if (it.tag != null && it.tag as Boolean) {
                    it.setImageResource(R.drawable.icon_node_complete)
                } else {
                    it.setImageResource(R.drawable.icon_node)
                }
            }
            seekList[nodeIndex].setImageResource(R.drawable.icon_node_curr)
            binding.includeCover.demoTvVTitle.text = videoDataList[nodeIndex].videoTitle
        }

        logE("开始播放url = $url")

        preData()

        binding.nextMsg.text = "$nodeIndex" + "\n" + url

        val playList = ArrayList<PlayEntity>()
        val playEntity = PlayEntity()
        playEntity.id = "666"
        playEntity.setTitle("测试666")
        playEntity.uri = url
        playList.add(playEntity)

        // PlayList is a singleton, so this replaces any earlier playlist and always plays index 0.
        val play = PlayList
        play.playList = playList
        play.currentIndex = 0

        VideoPlayerManager.loadEntity(play.getCurrentEntity())

        flagStopOnProgress = false
    }

    /**
     * For every type 3 or type 5 entry of the current segment, looks up each target videoId in
     * allDataMap and starts a preload of its URL. A target that is missing, or has no URL, is
     * passed on as an empty URL.
     */
    private fun preData() {
        currentTextTypeList!!.forEach {
            if (it.type == 3 ||
                it.type == 5
            ) {
                it.texts.forEach{t1 ->
                    val nextVideoData = allDataMap[t1.videoId]
                    var nextUrl = ""
                    if (nextVideoData != null && nextVideoData.videoUrl != null) {
                        nextUrl = nextVideoData.videoUrl!!
                    }
                    preLoadVideo(nextUrl)
                }
            }
        }
    }

    /**
     * Asks TXVodPreloadManager to preload one URL and logs the returned task id; completion and
     * errors are only logged.
     */
    private fun preLoadVideo(url: String) {
        var preTaskId = -1
        logE("preLoadVideo --- $url")

        preTaskId = TXVodPreloadManager.getInstance(this).let {
                it.startPreload(
                    url,
                    10F,
                    -1,
                    object : ITXVodPreloadListener {
                        override fun onComplete(taskId: Int, url: String?) {
                            logE("onComplete --- p0 = $taskId, p1 = $url")
                        }

                        override fun onError(taskId: Int, url: String?, code: Int, msg: String?) {
                            logE("onError --- p0 = $taskId, p1 = $url, p2 = $code, p3 = $msg")
                        }
                    })
        }
        logE("preTaskId --- $preTaskId")
    }

    /**
     * Created on first access in initXunfei(). initListenerImp is declared below, but it is read
     * only when the lazy block runs, after construction.
     */
    private val mIat: SpeechRecognizer by lazy {
        SpeechRecognizer.createRecognizer(
            this,
            initListenerImp
        )
    }

    private val initListenerImp = InitListener { code ->
        logE("讯飞初始化状态：$code")
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
     */
    private fun setPublicProperty(tv: TextView, text: TextType) {
        tv.setTextColor(Color.parseColor(text.textColor))
        tv.textSize = text.textSize.toFloat()
    }

    /**
     * Registers the eight node icons and their clicks. A click on node i replays videoList[i],
     * unless that node is not reached yet or already playing. It then re-arms type 3 and type 5
     * capture and removes all chips of the old segment.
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
                if (i >= videoList.size) {
                    return@setOnClickListener
                }
                logE("node click - click url = ${videoList[i]}, currentVideoData?.videoUrl = ${currentVideoData?.videoUrl}")
                // Matching by URL rather than by index keeps a click on the playing segment from
                // restarting it.
                if (videoList[i] == currentVideoData?.videoUrl) {
                    logE("click return")
                    return@setOnClickListener
                }
                currentVideoData = videoDataList[i]
                currentTextTypeList = currentVideoData?.textTypes

                play(videoList[i], i)

                flag = true
                flag2 = true

                if (tvMap.isNotEmpty()) {
                    tvMap.clear()
                    binding.includeCover.demoLlDmExpand.removeAllViews()
                }
            }
        }

    }

    /**
     * Called when a segment completes. It freezes the overlays, removes the chips and the
     * knowledge dialog, then acts on currentTextType: type 5 goes straight to its first target,
     * and type 3 opens the answer panel. With no captured entry, or an empty entry list, playback
     * stays ended.
     */
    fun backVideo() {
        flagStopOnProgress = true
        if (currentTextTypeList.isNullOrEmpty()) {
            return
        }
        if (tvMap.isNotEmpty()) {
            tvMap.clear()
            binding.includeCover.demoLlDmExpand.removeAllViews()
        }
        ViewOutlineUtil.setGone(binding.includeText.llDialog)
        when {
            // The finished node is videoList.size - 1, the last one reached, and it is tagged
            // complete before the target is appended. A target already in videoList replays at its
            // existing index instead of adding a node. After nodes 0 and 1, node 1 gets tag true
            // and a new target becomes node 2.
            currentTextType != null && currentTextType?.type == 5 -> {
                val text = currentTextType!!.texts[0]
                currentVideoData = allDataMap[currentTextType!!.texts[0].videoId]
                logE("---type_5---backVideo()---- showtxt = ${text.showTxt}, currentTextTypeList!![0].type = ${currentTextTypeList!![0].type}, nextUrl = ${currentVideoData?.videoUrl}")
                currentTextTypeList = currentVideoData?.textTypes
                if (currentVideoData != null && currentVideoData!!.videoUrl != null) {
                    val videoUrl = currentVideoData!!.videoUrl!!
                    seekList[videoList.size - 1].setImageResource(R.drawable.icon_node_complete)
                    seekList[videoList.size - 1].tag = true
                    if (!videoList.contains(videoUrl)) {
                        videoList.add(videoUrl)
                        videoDataList.add(currentVideoData!!)
                    }
                    play(videoUrl, videoList.indexOf(videoUrl))
                }
                flag = true
                // Clearing the entry means a later completion without a new capture does nothing
                // here; flag is re-armed for the next segment.
                currentTextType = null
            }
            currentTextType != null && currentTextType?.type == 3 -> {
                // A visible panel means this question is already open, so a repeated completion
                // does not rebuild the buttons.
                if (binding.includeCover.llRecognizer.visibility == View.VISIBLE) {
                    return
                }
                flagClick = true
                val s = currentTextType!!.texts[0].showTxt.toString()
                val textsLength = currentTextType!!.texts.size
                logE("---type_3---backVideo()---- showtxt = $s, textsLength = $textsLength, currentTextTypeList!![0].type = ${currentTextTypeList!![0].type}")
                ViewOutlineUtil.setVisible(binding.includeCover.llRecognizer)

                binding.includeCover.llRecongBtn.removeAllViews()
                selectBntList.clear()

                binding.includeCover.tvQuestion.text = currentTextType?.question

                var correctBtn: Button? = null
                var isFirst = true
                var title = ""
                // All buttons share one LayoutParams: 40 dp high with a 10 dp top margin. The
                // width is 300 dp when the first option's text is longer than five characters,
                // otherwise 200 dp. A six-character first option therefore makes every button 300
                // dp wide.
                val btnWidth = DimenUtil.dp2px(200F)
                // 第一个选项文字较长时按钮加宽
                val wrapParams = LinearLayout.LayoutParams(
                    if (currentTextType!!.texts[0].showTxt.length > 5) DimenUtil.dp2px(300F) else btnWidth,
                    DimenUtil.dp2px(40F)
                )

                //设置margin
                wrapParams.setMargins(
                    0, DimenUtil.dp2px(10f),
                    0, 0
                )
                currentTextType!!.texts.forEach {

                    val b = Button(this)
                    b.setBackgroundResource(R.drawable.bg_answer_btn)
                    b.setTextColor(resources.getColor(R.color.white, theme))
                    b.layoutParams = wrapParams
                    b.text = it.showTxt

                    // Option texts are joined with " or ": A, B and C give "A or B or C", followed
                    // by the speech prompt.
                    title += if (isFirst) {
                        isFirst = false
                        it.showTxt
                    } else " or ${it.showTxt}"
                    // keyCorrect and each keyAnswer are compared in upper case under Locale.ROOT,
                    // so "a" matches "A". The matching button is kept so it can be highlighted
                    // after any pick.
                    if (currentTextType?.keyCorrect?.uppercase(Locale.ROOT) == it.keyAnswer?.uppercase(
                            Locale.ROOT
                        )
                    ) {
                        correctBtn = b
                    }

                    // Works only while flagClick is set. It marks the chosen button right or wrong
                    // and always shows the correct one. It then switches currentVideoData to the
                    // option's target and plays it 3000 ms later, so the result stays visible for
                    // three seconds. play() is called without a node index, so the node strip and
                    // title stay as they were.
                    b.setOnClickListener { view ->
                        if (!flagClick) return@setOnClickListener
                        flagClick = false

                        if (currentTextType?.keyCorrect?.uppercase(Locale.ROOT) == it.keyAnswer?.uppercase(
                                Locale.ROOT
                            )
                        ) {
                            view.setBackgroundResource(R.drawable.bg_answer_correct)
                        } else {
                            view.setBackgroundResource(R.drawable.bg_answer_error)
                        }
                        correctBtn?.setBackgroundResource(R.drawable.bg_answer_correct)

                        currentVideoData = allDataMap[it.videoId]

                        //延迟播放下一个视频
                        handler.postDelayed({
                            ViewOutlineUtil.setGone(binding.includeCover.llRecognizer)
                            ViewOutlineUtil.setGone(binding.includeCover.llRecongBtn)
                            if (currentVideoData != null && currentVideoData!!.videoUrl != null) {
                                play(currentVideoData!!.videoUrl!!)
                            }
                        }, 3000)
                        currentTextTypeList = currentVideoData?.textTypes
                        logE("--click--3--- showtxt = ${it.showTxt}, textsLength = ${currentTextType!!.texts.size}, videoUrl = ${currentVideoData?.videoUrl}, currentVideoData!!.textTypes[0].type = ${currentVideoData?.textTypes?.getOrNull(0)?.type}")
                        flag2 = true
                    }
                    binding.includeCover.llRecongBtn.addView(b, wrapParams)
                    // The tag holds keyAnswer, which printResult() compares with the pinyin of the
                    // recognised speech.
                    b.tag = it.keyAnswer
                    selectBntList.add(b)

                }
                title += "\n请语音输入\n识别中..."
                binding.includeCover.tvTxtReTitle.text = title
                binding.includeCover.tvTxtRecognizer.text = ""

                // Press starts listening and release stops it. Returning true consumes the whole
                // gesture, so the release reaches this listener. flagDown lets onEndOfSpeech()
                // restart while the mic is still held.
                binding.includeCover.llRecongMic.setOnTouchListener { _, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            flagDown = true
                            binding.includeCover.llRecongMic.setImageResource(R.drawable.icon_micing)
                            startXunfei()
                        }
                        MotionEvent.ACTION_UP -> {
                            flagDown = false
                            binding.includeCover.llRecongMic.setImageResource(R.drawable.icon_mic)
                            stopXunfei()
                        }
                    }
                    return@setOnTouchListener true
                }
                ViewOutlineUtil.setVisible(binding.includeCover.llRecongBtn)
            }
        }
    }

    /**
     * True only between the mic's press and release.
     */
    private var flagDown = false

    /**
     * Runs on every progress tick. For each entry of the current segment it passes whether time
     * lies in [startTime, endTime], with both ends included: an entry from 2000 to 5000 is active
     * at 2000 and at 5000 but not at 5001.
     */
    private fun show(time: Long) {
        if (flagStopOnProgress) { return }
        if (currentTextTypeList.isNullOrEmpty()) { return }
        currentTextTypeList?.forEach {
            val startTime = it.startTime
            setViewStatus(it, time <= it.endTime && startTime <= time)
        }
    }

    /**
     * Applies one timed entry. Type 1 adds or removes a chip as its window opens or closes, and
     * type 2 shows a knowledge image while active. Types 3 and 5 ignore the window: the first one
     * seen after flag2 or flag is re-armed becomes currentTextType. If a list holds a type 3 and
     * then a type 5 entry, both are captured on the first tick and the type 5 one, set last, wins.
     */
    private fun setViewStatus(
        it: TextType,
        exec: Boolean
    ) {
        when (it.type) {
            3 -> {
                if (flag2) {
                    flag2 = false
                    currentTextType = it
                    logE("----type_3------------ showtxt = ${it.texts[0].showTxt}, textsLength = ${it.texts.size}")
                }
            }
            2 -> {
                if (exec) {
                    val img = it.texts[0].showTxt

                    // The drawable is found by name with ".png" removed, so "a.png" looks up
                    // drawable "a"; getIdentifier returns 0 when no such drawable exists.
                    val showTxt = img.replace(".png", "")
                    if (currKnowledgeImg != showTxt) {
                        currKnowledgeImg = showTxt
                        val id = resources.getIdentifier(showTxt, "drawable", packageName)
                        binding.includeText.ivKnowledge.setImageResource(id)
                        ViewOutlineUtil.setVisible(binding.includeText.llDialog)
                        logE("----type_2------------ showtxt = $showTxt")
                    }
                }
            }
            1 -> {
                val showTxt = it.texts[0].showTxt
                if (exec) {
                    // One chip per text, so repeated ticks inside the window add nothing more.
                    if (!tvMap.containsKey(showTxt)) {

                        val tv = TextView(this)
                        tv.text = it.texts[0].showTxt
                        tv.gravity = Gravity.CENTER
                        tv.setTextColor(resources.getColor(R.color.white, theme))
                        tv.setBackgroundResource(R.drawable.demo_bg_yellow)
                        val wrapParams =
                            LinearLayout.LayoutParams(
                                DimenUtil.dp2px(100F),
                                DimenUtil.dp2px(30F)
                            )

                        //设置margin
                        wrapParams.setMargins(
                            DimenUtil.dp2px(10f), 0,
                            DimenUtil.dp2px(10f), 0
                        )
                        binding.includeCover.demoLlDmExpand.addView(tv, wrapParams)

                        // Toggles the expanded panel flKnol2. When it is visible, a click on any
                        // chip collapses it and restores flKnol to 312 dp. Otherwise the click
                        // shows the entry's img drawable and a fixed poem with a pinyin heading
                        // and clickable lines, and shrinks flKnol to 100 dp.
                        tv.setOnClickListener { _ ->
                            if (binding.includeText.flKnol2.visibility == View.VISIBLE) {
                                tv.setBackgroundResource(R.drawable.demo_bg_yellow)
                                ViewOutlineUtil.setGone(binding.includeText.flKnol2)
                                binding.includeText.flKnol.layoutParams.height =
                                    DimenUtil.dp2px(312F)
                            } else {

                                tv.setBackgroundResource(R.drawable.demo_bg_blue)


                                val img = it.texts[0].img
                                val s = img.replace(".png", "")
                                val id = resources.getIdentifier(s, "drawable", packageName)
                                binding.includeText.ivKnowledge2.setImageResource(id)
                                // The tag records which chip opened the panel, so removing that
                                // chip later also collapses the panel.
                                binding.includeText.ivKnowledge2.tag = showTxt

                                val text = "送杜少府之任蜀州"
                                // With tone marks, so the heading line carries spaced, toned
                                // pinyin.
                                val pinyin = getPinyin(text, false)

                                val ss = SpannableString(
                                    pinyin + "\n$text" +
                                            "\n\n" +
                                            "城阙辅三秦，风烟望五津。\n" +
                                            "与君离别意，同是宦游人。\n" +
                                            "海内存知己，天涯若比邻。\n" +
                                            "无为在歧路，儿女共沾巾。"
                                )
                                // Span ranges come from indexOf on the built text; each marked
                                // phrase is five characters long, hence + 5.
                                var id1 = ss.indexOf("城阙辅三秦")
                                val id1end = id1 + 5
                                ss.setSpan(ClickSpan(this, 0), id1, id1end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                                id1 = ss.indexOf(pinyin)
                                // AbsoluteSizeSpan(12, true) sets the pinyin line to 12 dp.
                                val largeChestSmall = AbsoluteSizeSpan(12, true)
                                ss.setSpan(largeChestSmall, id1, id1 + pinyin.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                                val id2 = ss.indexOf("风烟望五津")
                                val id2end = id2 + 5
                                val activity = this
                                // Colours its phrase red while its translation is showing,
                                // detected by tvKnol2Trans.tag equal to spanId 2, and demo yellow
                                // otherwise. Clicking it toggles the translation view and that
                                // tag.
                                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                                    private val spanId: Int = 2
                                    fun getSpanTag(): Int = spanId

                                    override fun updateDrawState(ds: TextPaint) {
                                        ds.isUnderlineText = true //是否显示下划线
                                        val act = activity //得到当前页面的Context
                                        LogUtil.e("updateDrawState it.tag = ${binding.includeText.tvKnol2Trans.tag}")
                                        if (binding.includeText.tvKnol2Trans.tag != null &&
                                            binding.includeText.tvKnol2Trans.tag == getSpanTag()
                                        ) {
                                            LogUtil.e("updateDrawState RED")
                                            ds.linkColor = Color.RED //设置超链接文字颜色
                                        } else {
                                            LogUtil.e("updateDrawState demo_yellow")
                                            ds.linkColor = act.resources.getColor(R.color.demo_yellow)
                                        }
                                    }

                                    override fun onClick(widget: View) {  //点击事件
                                        val tvKnol2Trans = binding.includeText.tvKnol2Trans
                                        //显示的隐藏的逻辑
                                        if (tvKnol2Trans.tag != null &&
                                            tvKnol2Trans.tag == getSpanTag()
                                        ) {
                                            ViewOutlineUtil.setGone(tvKnol2Trans)
                                            tvKnol2Trans.tag = null
                                        } else {
                                            ViewOutlineUtil.setVisible(tvKnol2Trans)
                                            val ss = SpannableString("翻译：三秦之地护卫着巍巍长安，透过那风云烟雾遥望着蜀川。")
                                            val clickSpan =
                                                ClickSpan(baseContext, 1)

                                            ss.setSpan(
                                                clickSpan,
                                                ss.indexOf("翻译"),
                                                ss.indexOf("翻译") + 2,
                                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                            )

                                            tvKnol2Trans.text = ss
                                            tvKnol2Trans.tag = getSpanTag()
                                        }
                                        LogUtil.e("onClick")
                                    }
                                }
                                ss.setSpan(clickableSpan, id2, id2end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                // LinkMovementMethod makes ClickableSpan react to taps; the
                                // transparent highlight hides the tap colour.
                                binding.includeText.tvKnol2.highlightColor = Color.TRANSPARENT
                                binding.includeText.tvKnol2.movementMethod = LinkMovementMethod.getInstance()

                                binding.includeText.tvKnol2.text = ss

                                ViewOutlineUtil.setVisible(binding.includeText.flKnol2)
                                binding.includeText.flKnol.layoutParams.height =
                                    DimenUtil.dp2px(100F)
                                logE("----type_1----------expand--show tag = ${binding.includeText.ivKnowledge2.tag}, img = $s")
                            }
                        }
                        tvMap[showTxt] = tv
                        logE("----type_1------------show txt = $showTxt")
                    }
                } else {
                    // Leaving the window removes the chip. If the open panel belongs to this chip
                    // (ivKnowledge2.tag equals its text), the panel collapses too.
                    if (tvMap.containsKey(showTxt)) {
                        binding.includeCover.demoLlDmExpand.removeView(tvMap[showTxt])
                        tvMap.remove(showTxt)
                        val tag = binding.includeText.ivKnowledge2.tag
                        if (tag != null && tag as String == showTxt) {
                            ViewOutlineUtil.setGone(binding.includeText.flKnol2)
                            binding.includeText.flKnol.layoutParams.height =
                                DimenUtil.dp2px(312F)
                            logE("----type_1----------expand--remove tag = $tag")
                        }
                        logE("----type_1------------remove txt = $showTxt")
                    }
                }
            }
            5 -> {
                if (flag) {
                    flag = false
                    currentTextType = it
                    logE("----type_5------------- showtxt = ${it.texts[0].showTxt}, textsLength = ${it.texts.size}")
                }
            }
        }
    }

    /**
     * Adds an entry to the message list once its startTime is reached and scrolls to it;
     * contains() keeps repeated ticks from adding it twice.
     */
    private fun setInteractiveMsg(time: Long, it: TextType) {
        if (time >= it.startTime && !scrollList.contains(it)) {
            scrollList.add(it)
            adapter.notifyItemChanged(adapter.itemCount - 1)
            binding.includeText.rvMsg.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Copies the asset testv.mp4 into filesDir, replacing any earlier copy, and points
     * currentVideoData at that local file. IOException from the copy propagates to the caller.
     */
    @Throws(IOException::class)
    private fun setLocalDada() {
        val localUrl =
            filesDir.absolutePath + File.separator + "testv.mp4"
        FileUtils.deleteFile(localUrl)
        val inputStream = assets.open("testv.mp4")
        FileUtils.writeFile(localUrl, inputStream)
        currentVideoData?.videoUrl = localUrl
        logE(currentVideoData?.videoUrl ?: "")
    }

    /**
     * Order matters. The player and its listeners exist before any play(), and the recognizer is
     * configured before use. The catalogue is parsed and the nodes registered before initData()
     * plays the first segment at node 0.
     */
    override fun initView() {
        ARouterHelper.getInstance().inject(this);
        initPlayer()
        initXunfei()
        initRv()
        createData()
        setSeekList()
        initData()
    }

    /**
     * Switches the window to full screen and inflates binding, which initView() and the callbacks
     * depend on.
     */
    override fun getLayout(): Any {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityDemo3PlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val msg = newConfig.toString()
        logE(msg)
    }

    /**
     * Drops the pending delayed playback, and stops, cancels and destroys the recognizer when the
     * page closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        mIat.stopListening()
        mIat.cancel()
        mIat.destroy()
    }

    /**
     * Clears the chunks of the previous session, so each press matches only new speech, then
     * starts listening and updates the tip.
     */
    private fun startXunfei() {
        logE("讯飞 startXunfei()")
        mIatResults.clear()
        mIat.startListening(recognizerListenerImp)

        startTip = "语音识别开启"
        setTip()
    }

    private fun stopXunfei() {
        logE("讯飞 stopXunfei()")
        mIat.stopListening()

        startTip = "语音识别关闭"
        setTip()
    }

    /**
     * Shows the start or stop state above the latest recognition tip.
     */
    private fun setTip() {
        binding.includeCover.tvTxtTip.text = "$startTip\n$recongTip"
    }

    private var restart = true

    private val recognizerListenerImp = object : RecognizerListener {
        override fun onBeginOfSpeech() {
            logE("讯飞开始识别")
        }

        override fun onError(error: SpeechError?) {
            logE("讯飞识别错误->$error")
        }

        // If the mic is still held when the recognizer ends a session, a new session starts, and
        // that also clears the accumulated text.
        override fun onEndOfSpeech() {
            logE("讯飞结束识别")

            if (flagDown) {
                logE("讯飞结束识别 - 长按中重启")
                startXunfei()
            }
        }

        // isLast marks the last chunk; every chunk, including the last, is parsed and matched.
        override fun onResult(result: RecognizerResult?, isLast: Boolean) {
            logE("讯飞识别打印-> --- ${result?.resultString}")
            if (isLast) {
                logE("讯飞识别打印最后 --- onResult 结束")
            }
            result?.let { printResult(it) }
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
        }
    }

    /**
     * Recognised text per result sn. Insertion order keeps the chunks in arrival order, and a
     * repeated sn replaces its earlier text.
     */
    private val mIatResults = LinkedHashMap<String, String>()

    var startTip = ""
    var recongTip = ""

    /**
     * The whole on-screen log; it only grows while the page lives.
     */
    private val sb = StringBuffer()

    /**
     * Stores a chunk's text under its sn, joins all stored chunks and shows them. It then converts
     * the joined text to toneless pinyin and clicks each answer button whose tag equals it,
     * ignoring case. Chunks "你" and "好" join to "你好", which becomes "nihao" and matches a button
     * tagged "NiHao". With no match, the chunks are cleared and a retry tip is shown.
     */
    private fun printResult(results: RecognizerResult) {
        try {
            logE("讯飞识别结果 原始数据-> ${results.resultString}")
            val text = parseIatResult(results.resultString!!)

            var sn: String? = null
            // 读取json结果中的sn字段

            try {
                val resultJson = JSONObject(results.resultString)
                sn = resultJson.optString("sn")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            sn?.let {
                mIatResults[sn] = text
            }

            val resultBuffer = StringBuffer()
            for (key in mIatResults.keys) {
                resultBuffer.append(mIatResults[key])
            }

            logE("讯飞识别结果 ---> $resultBuffer")

            binding.includeCover.tvTxtRecognizer.text = resultBuffer.toString()

            var res = false
            val receiveData = getPinyin(resultBuffer.toString())
            selectBntList.forEach {
                logE("讯飞识别结果 选项-> ${it.tag}")
                if (receiveData.uppercase(Locale.ROOT) == it.tag.toString().uppercase(Locale.ROOT)) {
                    // performClick goes through flagClick, so only the first match of a question
                    // acts, although res is still set for later matches.
                    it.performClick()
                    res = true
                }
            }
            if (res) {
                logE("讯飞识别结果 选择视频-> 识别成功")
            } else {
                logE("讯飞识别结果 选择视频-> 识别失败")

                recongTip = "未识别到答案，重新识别中..."
                setTip()
                mIatResults.clear()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Shows each entry's first showTxt in an item_intera_msg row, reading the list passed in.
     */
    class MyAdapter(
        var type: ArrayList<TextType>
    ) : RecyclerView.Adapter<MyHolder>() {
        override fun getItemCount(): Int {
            return type.size
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            val textType = type[position]
            holder.tv.text = textType.texts[0].showTxt
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_intera_msg, parent, false)
            return MyHolder(view)
        }

    }

    /**
     * Finds the row's text and avatar views once, when the holder is created.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv = itemView.findViewById<TextView>(R.id.intera_msg_tv)
        val iv = itemView.findViewById<ImageView>(R.id.intera_avatar_iv)
    }
}
