/*
 * Runs an interactive video demo: clips play through VideoPlayerManager, and every progress
 * callback rescans the timed entries of the current clip so that a type 5 or type 3 entry is
 * latched. When a clip ends, backVideo acts on the latched entry. Type 5 plays the video of that
 * entry's first text. Type 3 shows one button per answer and starts speech dictation, whose merged
 * text is turned into pinyin and compared with each button's tag. A matching answer or a tap swaps
 * currentVideoData and currentTextTypeList to the chosen text and plays it. Separately, a
 * background thread advances a SeekBar that drives a danmu overlay, without reference to the real
 * player.
 */
package com.tellatec.videobusiness.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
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
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.Text
import com.tellatec.videobusiness.data.model.TextType
import com.tellatec.videobusiness.data.model.VideoData
import com.tellatec.videobusiness.databinding.ActivityDemoVideoPlayerBinding
import com.tellatec.videobusiness.xdanmu.DanmuAdapter
import com.tellatec.videobusiness.ydanmu.YDanmuViewLayout as DanmuContainerView
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.tencent.rtmp.TXPlayerGlobalSetting
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import com.tencent.rtmp.downloader.TXVodPreloadManager
import com.tencent.rtmp.ui.TXCloudVideoView
import danmu.DanmuItem
import danmu.DanmuItemInterface
import app.event.EventBus as EventManager
import app.event.LiveEvent as VideoEvent
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.Random
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination
import app.operate.OnOperateListener2 as OperateCallback
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import net.sourceforge.pinyin4j.PinyinHelper as PinyinUtil
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType as PinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat as PinyinFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType as PinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType as PinyinVCharType
import app.playdata.PlayDataEntity2 as PlayEntity
import app.playdata.ParamMap as PlayHeaders
import app.router.Router as ARouterHelper
import app.core.AppHolder
import component.toolkit.utils.FileUtils
import app.core.Logger as LogUtil
import component.toolkit.utils.ScreenUtils

@Route(path = "/open/demoFullScreenVideoPlayer")
class DemoVideoPlayerActivity : BaseActivity() {


    /**
     * Filled in by the injector from the "url" intent extra when initView calls inject. With no
     * extras, the empty default stays.
     */
    @Autowired(name = "url")
    @JvmField
    var url = ""
    /**
     * Assigned in getLayout. Every view access below goes through it, so nothing may touch it
     * before that call.
     */
    private lateinit var binding: ActivityDemoVideoPlayerBinding

    /**
     * Snapshot of the player state taken on ON_PAUSE. ON_RESUME restarts playback only when it was
     * true, so a clip the user had paused stays paused after returning.
     */
    private var isPlaying = false
    /**
     * Shared between the UI thread and the simulation thread. It is set by onStop and by touching
     * the SeekBar, and cleared by onResume and by releasing the thumb. While it is true the thread
     * polls without advancing.
     */
    private var pause = false
    /**
     * Branch state. currentVideoData is the clip being shown and currentTextTypeList is the list
     * of its timed entries that show() scans. currentTextType and currentText are the entry
     * latched by setViewStatus, which backVideo consumes when the clip ends.
     */
    private var currentVideoData: VideoData? = null
    private var currentText: Text? = null
    private var currentTextType: TextType? = null
    private var currentTextTypeList: List<TextType>? = null
    private var countVoice = 0

    /**
     * A single instance, so that the lifecycle observer removes and re-adds the same object.
     */
    private val playCallBackListener = PlayCallBackListener()

    //沉浸式状态栏
    override var needImmerse = false

    /**
     * A newly added LifecycleObserver is brought up to the lifecycle's current state, so create()
     * still registers the playback listener even though the observer is added from initView.
     */
    private fun initPlayer() {
        val txCloudVideoView = TXCloudVideoView(this)

        val size = ScreenUtils.getVideoHeight()
        // post defers the resize to a later pass of the main looper, after the view is attached.
        binding.videoUi.post {
            binding.videoUi.setDefaultSize(ViewGroup.LayoutParams.MATCH_PARENT, size)
        }

        binding.videoUi.setupSimple(false, txCloudVideoView)

        val playHeaders = PlayHeaders()
        playHeaders.put("Referer", "https://vod.example")
        // VideoPlayerManager is a process-wide object. init must run before the loadEntity call in
        // play, which initData triggers a few steps later in initView.
        VideoPlayerManager.init(AppHolder.getInstance().app, txCloudVideoView, playHeaders)
        lifecycle.addObserver(videoPlayerLifecycle)
        binding.videoUi.setOperateListener(operateListener)
        binding.videoUi.setBottomEnabled(true)

        EventManager.getInstance().post(VideoEvent(4, null))
    }

    /**
     * Reads the whole asset and parses it into VideoData. A null parse result leaves both fields
     * null, so initData plays nothing and show() returns early. A missing asset throws out of
     * initView. Closing the BufferedReader via use also closes the underlying asset stream.
     */
    private fun createData() {
        val assets = AppHolder.getInstance().app.assets
        val json = assets.open("video_temp.json")
        val br = BufferedReader(InputStreamReader(json))
        var line: String = br.use { it.readText() }
        val parseObject: VideoData? = JSON.parseObject(line, VideoData::class.java)
        currentVideoData = parseObject
        currentTextTypeList = parseObject?.textTypes
        LogUtil.info("解析完成：$parseObject")
    }

    /**
     * @param china 需要转化的汉字
     * @return 转化后的拼音
     */
    private fun getPinyin(china: String): String {
        //设置汉字拼音输出的格式
        val defaultFormat = PinyinFormat()
        // Toneless, lowercase, with ü written as v; for example 绿 becomes lv. Both sides are
        // uppercased later, so case never affects a match.
        defaultFormat.setToneType(PinyinToneType.WITHOUT_TONE)
        defaultFormat.setVCharType(PinyinVCharType.WITH_V)
        defaultFormat.setCaseType(PinyinCaseType.LOWERCASE)

        //只是去掉了开头和结尾的空格，中间的没有去掉
        val trim = china
        // This is a manual trim. s moves past leading chars with code ≤ 32 until a visible one
        // sets flag, then e walks back past trailing ones. Example: "  ab " ends with s=2 and e=3,
        // giving "ab". An all-blank input ends with s > e and yields an empty array.
        var s = 0
        var e = trim.length - 1
        var flag = false
        while (s <= e) {
            val flag1 = (if (flag) trim.get(e) else trim.get(s)).code <= 32
            if (!flag) {
                if (flag1) {
                    s++
                } else {
                    flag = true
                }
            } else {
                if (flag1) {
                    e--
                } else {
                    break
                }
            }
        }
        val text = trim.subSequence(s, e + 1).toString().toCharArray()

        val sb = StringBuilder()
        try {
            for (c in text) {
                //匹配中文,非中文转换会转换成null
                val nonZhongWen = c.toString().matches(Regex("[\\u4E00-\\u9FA5]"))
                if (nonZhongWen) {
                    val strs =
                        PinyinUtil.toHanyuPinyinStringArray(c, defaultFormat)
                    // For a character with several readings, only the first reading returned is
                    // used.
                    sb.append(strs[0])
                } else {
                    sb.append(c.toString())
                }
            }
        } catch (badHanyuPinyinOutputFormatCombination: BadHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace()
        }
        LogUtil.log("转拼音 result = $sb")
        return sb.toString()
    }

    var danmuContainerView: DanmuContainerView? = null
    /**
     * Found in initdm, and initDanmu's click handler relies on it being set by then.
     */
    var button: Button? = null

    private var mSeekBar: SeekBar? = null
    private var mProgressTv: TextView? = null
    /**
     * Written only by the simulation thread, and refreshed from the SeekBar at the start of every
     * tick.
     */
    private var mCurrentProgress = 0       //当前播放
    /**
     * Also used as the SeekBar maximum and as the upper bound for the random danmu start times
     * built in initDanmu.
     */
    private val VIDEO_DURATION = 100000     //视频时长
    /**
     * Holds the thread most recently started by simulatePlayVideo; onDestroy interrupts the thread
     * held here.
     */
    private var mPlayThread: Thread? = null  //对进度的模拟播放
    var random: Random? = null


    /**
     * 视频播放生命周期观察者
     */
    private val videoPlayerLifecycle: LifecycleObserver = object : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun create() {
            LogUtil.log("------播放页面------create"
            )
            // Paired with the removals in pause() and destroy(). The listener receives progress
            // only between create and pause, and again after each resume.
            PlayCallBackManager.addListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun destroy() {
            LogUtil.log("------播放页面------destroy"
            )
            PlayCallBackManager.removeListener(playCallBackListener)
            // The player is stopped and released together with the page, so playing again needs
            // another VideoPlayerManager.init from initPlayer.
            VideoPlayerManager.stop()
            VideoPlayerManager.release()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun pause() {
            LogUtil.log("------播放页面------pause"
            )
            // isPlaying() may return null, and then the previous snapshot is kept.
            VideoPlayerManager.isPlaying()?.let { isPlaying = it }
            VideoPlayerManager.pause()
            PlayCallBackManager.removeListener(playCallBackListener)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun resume() {
            LogUtil.log("------播放页面------resume"
            )
            // On the first resume, create() has already added the listener, so removing it first
            // keeps it from being added a second time.
            PlayCallBackManager.removeListener(playCallBackListener)
            PlayCallBackManager.addListener(playCallBackListener)
            if (isPlaying) {
                VideoPlayerManager.play()
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun stop() {
            LogUtil.log("------播放页面------stop"
            )
        }
    }

    /**
     * Holds the answer buttons of the current type-3 choice, rebuilt by backVideo. printResult
     * compares the recognized text against each button's tag.
     */
    private var selectBntList: ArrayList<Button> = ArrayList()
    private val handler = Handler(Looper.myLooper()!!)

    private val operateListener = OperateListener()

    /**
     * Receives control-bar actions from videoUi and forwards playback actions to
     * VideoPlayerManager. Back in landscape only rotates to portrait and re-shows the top and left
     * bars, the same steps as onKeyDown; back in portrait finishes the page.
     */
    private inner class OperateListener : OperateCallback {
        override fun onBack() {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                binding.videoUi.getBaseBottomView().toggleScreenState()
                binding.videoUi.getBaseTopView().stateHandler?.show()
                binding.videoUi.getBaseLeftView().stateHandler?.show()
            } else {
                finish()
            }
        }

        override fun onRetry() {
            VideoPlayerManager.play()
        }

        override fun onToggleControls() {
            //显示控制栏
            binding.videoUi.getBaseTopView()?.stateHandler?.show()
            binding.videoUi.getBaseLeftView().stateHandler?.show()
        }

        override fun onExtraAction() {
        }

        override fun onPlayOrPause() {
            // 继续或暂停播放
            VideoPlayerManager.playOrPause()
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {}

        override fun onSeek(timeStamp: Long) {
            VideoPlayerManager.seek(timeStamp)
        }

        override fun onSpeedChanged(rate: Float) {
            VideoPlayerManager.setRate(rate)
        }
    }

    private var inSpeechCount = false
    /**
     * Latches for setViewStatus: flag guards type 5 and flag2 guards type 3, so each is captured
     * once per clip. backVideo re-arms flag, and an answer-button click re-arms flag2.
     */
    private var flag = true
    private var flag2 = true
    /**
     * Backs the message RecyclerView. setInteractiveMsg appends to this same list instance that
     * MyAdapter holds.
     */
    var scrollList = ArrayList<TextType>()
    var adapter = MyAdapter(scrollList)

    // 创建SpeechRecognizer对象
    private val mIat: SpeechRecognizer by lazy {
        // Created on first access, in initXunfei. initListenerImp is declared below this property,
        // but it is read only when this lazy body runs, by which time it is initialized.
        SpeechRecognizer.createRecognizer(this, initListenerImp)
    }

    private val initListenerImp = InitListener { code ->
        LogUtil.log(("讯飞初始化状态：" + code))
    }

    /**
     * Decides whether a finished dictation session starts another. backVideo sets it to true when
     * showing choices, and a button click sets it to false before stopping.
     */
    private var restart = true
    private val recognizerListenerImp: IflytekRecognizerListener = IflytekRecognizerListener()

    /**
     * 听写监听器
     */
    private inner class IflytekRecognizerListener : RecognizerListener {
        override fun onBeginOfSpeech() {
            //开始录音
            LogUtil.log("讯飞开始识别")
        }

        override fun onEndOfSpeech() {
            //结束录音
            LogUtil.log("讯飞结束识别")
        }

        // Each call merges its fragment through printResult. When isLast ends the session and
        // restart is still true, listening starts again at once, so dictation keeps going until an
        // answer is chosen.
        override fun onResult(results: RecognizerResult?, isLast: Boolean) {
            LogUtil.log(
                "讯飞识别打印->",
                results?.resultString
            )
            // Every result, the last one included, is merged.
            if (results != null) {
                printResult(results)
            }
            //isLast等于true时会话结束
            if (isLast) {
                // 满足条件再重启
                if (restart) {
                    startXunfei()
                } else {
                    startTip = "语音识别关闭"
                    setTip()
                }
                LogUtil.log(
                    "讯飞识别打印最后",
                    "onResult 结束"
                )
            }
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, bundle: Bundle?) {}
        override fun onError(speechError: SpeechError?) {
            LogUtil.log("讯飞识别错误->$speechError")
        }
    }

    /**
     * 初始化讯飞语音
     */
    private fun initXunfei() {
        mIatResults.clear()
        LogUtil.log("讯飞实例是否是null " + (mIat == null))
        // 设置听写参数
        mIat.setParameter("cloud_grammar", null)
        mIat.setParameter(
            "subject",
            null
        )
        //设置返回结果格式与识别引擎
        mIat.setParameter("result_type", "json")
        mIat.setParameter("engine_type", "cloud")
        //设置返回结果语言
        mIat.setParameter("language", "zh_cn")
        //设置语言区域
        mIat.setParameter("accent", "mandarin")

        //设置语音前端点：静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "10000")
        //设置语音后端点：用户停止说话多长时间内即认为不再输入，自动停止录音
        mIat.setParameter("vad_eos", "10000")
        //设置标点符号
        mIat.setParameter(
            "asr_ptt",
            "0"
        )
    }


    /**
     * Clearing the merged fragments before each session means printResult compares only the new
     * utterance.
     */
    private fun startXunfei() {
        LogUtil.log("讯飞 startXunfei()")
        mIatResults.clear()
        mIat.startListening(recognizerListenerImp)
        startTip = "语音识别开启"
        setTip()
    }

    /**
     * Stops and cancels the current session and shows the closed tip. It does not touch restart,
     * so callers set that first.
     */
    private fun stopXunfei() {
        LogUtil.log("讯飞 stopXunfei()")
        mIat.stopListening()
        mIat.cancel()
        startTip = "语音识别关闭"
        setTip()
    }


    /**
     * Keyed by the sn field of each fragment. Insertion order is kept, so joining the values
     * rebuilds the sentence in arrival order, and a repeated sn replaces its earlier text.
     * Example: sn "1"→"苹" and sn "2"→"果" give "苹果".
     */
    private val mIatResults: HashMap<String, String> = LinkedHashMap<String,String>()


    /**
     * 打印识别结果
     */
    private fun printResult(results: RecognizerResult) {
        try {
            LogUtil.log(("讯飞识别结果 原始数据-> " + results.resultString))
            val text = parseIatResult(results.resultString)
            var sn: String? = null
            // 读取json结果中的sn字段
            try {
                val resultJson =
                    JSONObject(results.resultString)
                // sn stays null only when the JSON cannot be parsed, and then this fragment is
                // left out of the merge.
                sn = resultJson.optString("sn")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            sn?.let { mIatResults[it] = text }
            val resultBuffer = StringBuffer()
            for (key in mIatResults.keys) {
                resultBuffer.append(mIatResults.get(key))
            }
            LogUtil.log(("讯飞识别结果 ---> $resultBuffer"))
            binding.includeText.tvTxtRecognizer.text = resultBuffer.toString()
            var play = false
            for (btn in selectBntList) {
                LogUtil.log(
                    ("讯飞识别结果 选择视频-> " + btn.tag
                        .toString() + ", 答案关键字：" + btn.tag
                        .toString().uppercase(Locale.ROOT))
                )
                // The whole merged text, not a single word, must equal a tag after pinyin
                // conversion and uppercasing. Example: "苹果" becomes PINGGUO and matches a tag
                // "pingguo".
                var playBtn = getPinyin(resultBuffer.toString()).uppercase(Locale.ROOT)
                    .equals(btn.tag.toString().uppercase(Locale.ROOT))
                if (playBtn) {
                    // performClick runs the handler set in backVideo, so a spoken answer takes the
                    // same path as a tap.
                    btn.performClick()
                    play = true
                }
            }

            if (play) {
                LogUtil.log("讯飞识别结果 选择视频-> 识别成功")

            } else {
                // Clearing the merged text on a miss means the next fragment starts a fresh
                // comparison instead of being appended to a wrong attempt.
                LogUtil.log("讯飞识别结果 选择视频-> 识别失败")
                recongTip = "未识别到答案，重新识别中..."
                setTip()
                mIatResults.clear()
            }

        } catch (e: Exception) {
            LogUtil.log("讯飞识别结果 处理异常 -> $e")
            e.printStackTrace()
        }
    }

    /**
     * json解析
     */
    private fun parseIatResult(json: String): String {
        val ret = StringBuffer("")
        try {
            val tokener = JSONTokener(json)
            val joResult =
                JSONObject(tokener)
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
     * 初始化数据
     */
    private fun initData() {
        // Seven demo clips that the nextVideo button cycles through, separate from the clips
        // defined in the JSON data.
        val videoUrl =
            "https://prod-streaming-video-msn-com.akamaized.net/a8c412fa-f696-4ff2-9c76-e8ed9cdffe0f/604a87fc-e7bc-463e-8d56-cde7e661d690.mp4"
        val videoUrl2 =
            "https://prod-streaming-video-msn-com.akamaized.net/0b927d99-e38a-4f51-8d1a-598fd4d6ee97/3493c85c-f35a-488f-9a8f-633e747fb141.mp4"
        val videoUrl3 =
            "https://prod-streaming-video-msn-com.akamaized.net/178161a4-26a5-4f84-96d3-6acea1909a06/2213bcd0-7d15-4da0-a619-e32d522572c0.mp4"
        val videoUrl4 =
            "https://prod-streaming-video-msn-com.akamaized.net/fe13f13c-c2cc-4998-b525-038b23bfa9b5/1a9d30ca-54be-411e-8b09-d72ef4488e05.mp4"
        val videoUrl5 =
            "https://prod-streaming-video-msn-com.akamaized.net/fb194c01-2ff6-4b4e-afbd-a00289124c4c/af7a74f5-5cb6-423e-b428-d05c0d36478d.mp4"
        val videoUrl6 =
            "https://prod-streaming-video-msn-com.akamaized.net/e908e91f-370f-49ad-b4ce-775b7e7a05b4/a6287f74-46f0-42f9-b5d9-997f00585696.mp4"
        val videoUrl7 =
            "https://prod-streaming-video-msn-com.akamaized.net/15fc0eea-1091-4a28-a9b6-8caaf6013cf1/62b4c40f-ad3c-4099-a59a-bfbe324a461c.mp4"
        var list = arrayListOf(
            videoUrl,
            videoUrl2,
            videoUrl3,
            videoUrl4,
            videoUrl5,
            videoUrl6,
            videoUrl7
        )

        // 设置视频缓存路径
        TXPlayerGlobalSetting.setCacheFolderPath(cacheDir.absolutePath + "/videoCache")
        // 设置视频缓存大小
        TXPlayerGlobalSetting.setMaxCacheSize(500)
        LogUtil.debug("getCacheFolderPath = " + TXPlayerGlobalSetting.getCacheFolderPath() + ", getMaxCacheSize = " + TXPlayerGlobalSetting.getMaxCacheSize())
        LogUtil.debug("cacheDir = $cacheDir, filesDir = $filesDir")

        for (item in list) {
        }

        var i = 0
        // The parsed clip plays first, at count 0, when createData produced one.
        currentVideoData?.videoUrl?.let { play(it, 0) }

        binding.nextVideo.setOnClickListener {
            // i starts at 0, so the first tap plays list[1], and a tap at the last index wraps to
            // 0. With seven URLs the taps play indices 1 to 6, then 0, 1 and so on.
            var url: String = when {
                i >= list.size - 1 -> {
                    i = 0
                    list[i]
                }
                else -> {
                    list[++i]
                }
            }
            play(url, i)
        }
    }

    private fun preData() {
        // Starts a preload for the video of every text in each type-0 entry. currentTextTypeList
        // must be non-null when this runs, or the !! throws.
        for (textType in currentTextTypeList!!) {
            if (textType.type == 0) {
                val texts = textType.texts
                for (text in texts) {
                    val videoUrl = text.videoData.videoUrl
                    preLoadVideo(videoUrl)
                }
            }
        }
    }

    private inner class PreloadListener : ITXVodPreloadListener {
        override fun onComplete(taskId: Int, url: String?) {
            LogUtil.debug("onComplete --- p0 = $taskId, p1 = $url")

        }

        override fun onError(taskId: Int, url: String?, code: Int, msg: String?) {
            LogUtil.debug("onError --- p0 = $taskId, p1 = $url, p2 = $code, p3 = $msg")
        }
    }

    private fun preLoadVideo(videoUrl: String?) {
        LogUtil.debug("preLoadVideo --- $videoUrl")
        // Each call creates a PreloadListener that only logs. The returned task id is logged and
        // not kept.
        val preTaskId = TXVodPreloadManager.getInstance(this)
            .startPreload(videoUrl, 10f, -1, PreloadListener())
        LogUtil.debug("preTaskId --- $preTaskId")
    }

    /**
     * 监听播放事件
     */
    private inner class PlayCallBackListener : PlayCallBack {
        override fun onProgress(
            playEntity: PlayEntity?,
            currentPosition: Long,
            wholeTime: Long,
            bufferTime: Long
        ) {
            //进度
            binding.videoUi.getControlView().getOperationStateView().updateProgress(currentPosition, wholeTime,bufferTime)
            // Each progress tick also rescans the timed entries. This latches the type 5 or type 3
            // entry that backVideo later acts on.
            show(currentPosition)
        }


        override fun onRetry(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(false)
        }

        override fun onReplay(playEntity: PlayEntity?) {
            //播放完成
            binding.videoUi.setPlayState(false)

            // 播放完成后退回上个分支视频
            backVideo()
        }

        override fun onSeekComplete(playEntity: PlayEntity?) {
            EventManager.getInstance().post(VideoEvent(5))
        }

        override fun onResume(playEntity: PlayEntity?) {
            EventManager.getInstance().post(VideoEvent(6))
        }

        override fun onError(playEntity: PlayEntity?, errorMsg: String?) {
            // toString turns a null message into the text "null" before it is written.
            VideoWriteErrorUtil.writeError(
                errorMsg.toString() + "", playEntity,
                "DemoVideoPlayerActivity"
            )
            //播放出错
            binding.videoUi.setPlayState(false)
            EventManager.getInstance().post(VideoEvent(10))
        }

        override fun onRelease(playEntity: PlayEntity?) {
            binding.videoUi.setPlayState(true)
            EventManager.getInstance().post(VideoEvent(6))
        }

        override fun onPause(playEntity: PlayEntity?) {
        }

        override fun onStart(playEntity: PlayEntity?) {
            EventManager.getInstance().post(VideoEvent(5))
        }
    }


    val ICON_RESOURCES =
        intArrayOf(R.drawable.icon1, R.drawable.icon2, R.drawable.icon3, R.drawable.icon4, R.drawable.icon5)
    var SEED = arrayOf(
        "桃树、杏树、梨树，你不让我",
        "，都开满了花赶趟儿。红的像火，",
        "花里带着甜味儿，闭了眼，树上",
        "满是桃儿、杏儿、梨儿!花下成",
        "嗡地闹着，大小的蝴蝶"
    )


    /**
     * The view type comes from the call site and is not checked here.
     */
    fun <T : View> bindView(i: Int): T {
        return findViewById(i)
    }

    /**
     * Binds the demo controls and sets the bar maximum. This must run before initYDanmu, whose
     * listener and simulation thread read mSeekBar.
     */
    private fun initdm() {
        button = bindView<Button>(R.id.button)
        mSeekBar = bindView<SeekBar>(R.id.progress)
        mProgressTv = bindView<TextView>(R.id.progressTv)
        mSeekBar?.max = VIDEO_DURATION
        mProgressTv?.text = "0/$VIDEO_DURATION"
    }


    private fun initDanmu() {
        random = Random()
        val danmuAdapter = DanmuAdapter(this)
        danmuContainerView!!.setAdapter(danmuAdapter)
        danmuContainerView!!.setSpeed(4)
        danmuContainerView!!.setGravity(7)
        danmuContainerView!!.setOnItemClickListener(object : DanmuContainerView.OnItemClickListener {
        })

        button!!.setOnClickListener { view: View? ->
            val danmuItemList: MutableList<DanmuItemInterface> = ArrayList<DanmuItemInterface>()
            var startTime: Long = 1
            var diff = 0
            val size = 200
            for (i in 0 until size) {
                val danmuItem = DanmuItem()
                danmuItem.setType(0)
                danmuItem.setTime("23:20:11")
                // Start times come in runs. Items 0–10 share start time 1, item 11 draws a random
                // time in [0, VIDEO_DURATION) that items 12–22 reuse, then item 23 draws again,
                // and so on.
                startTime = if (diff <= 10) {
                    ++diff
                    startTime
                } else {
                    diff = 0
                    (VIDEO_DURATION * random!!.nextFloat()).toLong()
                }
                danmuItem.setStartTime(startTime)
                danmuItem.setContent("弹幕$i - $startTime")
                danmuItemList.add(danmuItem)
            }
            danmuContainerView!!.addDanmuList(danmuItemList)
            simulatePlayVideo()
            // Disabling the button keeps this batch and its extra simulation thread from being
            // started again by further clicks.
            button!!.isEnabled = false
        }
    }

    /**
     * 模拟播放视频
     */
    fun simulatePlayVideo() {
        // Each tick reads the bar, adds 10, clamps to VIDEO_DURATION, then sleeps 10 ms. A full
        // run is therefore at least 10,000 ticks. While pause is true the thread keeps polling
        // without advancing, and it ends once the bar reaches its maximum or the thread is
        // interrupted.
        mPlayThread = Thread {
            while (true) {
                // The bar is re-read every tick, so a user drag becomes the new starting point.
                mCurrentProgress = mSeekBar!!.progress
                if (mCurrentProgress >= VIDEO_DURATION) {
                    break
                }
                if (!pause) {
                    mCurrentProgress += 10
                    mCurrentProgress =
                        if (mCurrentProgress > VIDEO_DURATION) VIDEO_DURATION else mCurrentProgress
                    // The UI update goes through runOnUiThread. That change is not from the user,
                    // so onProgressChanged seeks the danmu view to it.
                    runOnUiThread { mSeekBar?.progress = mCurrentProgress }
                }
                try {
                    Thread.sleep(10)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    break
                }
            }
        }
        mPlayThread!!.start()
    }

    private fun show(currentPosition: Long) {

        currentTextTypeList ?: return
        // The inclusive range check computes show, but setViewStatus latches by type alone. As a
        // result, the first type-5 and the first type-3 entries of the list are captured on the
        // first progress callback.
        if (currentTextTypeList!!.isEmpty()) return
        for (textType in currentTextTypeList!!) {
            val startTime = textType.startTime
            val endTime = textType.endTime
            val show = (currentPosition in startTime..endTime)
            setViewStatus(textType, show)
        }
    }

    private fun setViewStatus(textType: TextType, show: Boolean) {
        // Type 5 stores the entry, its first text and that text's video as the next clip. Type 3
        // stores only the entry, because the clip is picked later by an answer. If both types are
        // present, currentTextType keeps the one later in the list, which decides backVideo's
        // branch. An empty texts list throws here.
        when (textType.type) {
            5 -> if (flag) {
                flag = false
                currentTextType = textType
                currentText = textType.texts[0]
                currentVideoData = textType.texts[0].videoData
                LogUtil.log(
                    "----5--- showtxt = " + textType.texts[0].showTxt + ", textsLength = " + textType.texts.size
                )
            }
            3 -> if (flag2) {
                flag2 = false
                currentTextType = textType
                LogUtil.log(
                    "----3--- showtxt = " + textType.texts[0].showTxt + ", textsLength = " + textType.texts.size
                )

            }
        }
    }

    /**
     * Appends the entry to the message list once and scrolls to it. It returns early before
     * startTime or when the entry is already listed.
     */
    private fun setInteractiveMsg(currentPosition: Long, show: TextType) {
        if (currentPosition < show.startTime) {
            return
        }
        if (!scrollList.contains(show)) {
            scrollList.add(show)
            adapter.notifyItemChanged(adapter.itemCount - 1)
            binding.includeText.rvMsg.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    @Throws(IOException::class)
    private fun setLocalDada() {
        // Copies the bundled asset into filesDir and points the current clip at that path. An
        // IOException from opening the asset reaches the caller.
        val path = filesDir.absolutePath + File.separator + "testv.mp4"
        FileUtils.createFile(path)
        val stream: InputStream = assets.open("testv.mp4")
        FileUtils.writeFile(path, stream)
        currentVideoData?.videoUrl = path
        LogUtil.log(currentVideoData?.videoUrl)
    }

    private fun setPublicProperty(tv: TextView, text: TextType) {
        // parseColor throws IllegalArgumentException for a malformed textColor. textSize is
        // applied in the TextView's default sp unit.
        tv.setTextColor(Color.parseColor(text.textColor))
        tv.textSize = text.textSize.toFloat()
    }

    /**
     * The tip view shows two lines: startTip, the recognizer state, above recongTip, the latest
     * recognition message. Each updater sets one part and calls setTip.
     */
    var recongTip = ""
    var startTip = ""
    private fun setTip() {
        var tip = startTip + "\n" + recongTip
        binding.includeText.tvTxtTip.text = tip
    }

    /**
     * 回退视频
     */
    fun backVideo() {

        // Nothing happens when the list is empty or no entry was latched. Type 5 switches to the
        // stored clip and re-arms flag. Type 3 builds the answer UI and starts dictation.
        if (currentTextTypeList != null && !currentTextTypeList!!.isEmpty()) {

            if (currentTextType != null && currentTextType!!.type == 5) {
                LogUtil.log(
                    "--5---back()---- showtxt = " + currentText?.showTxt + ", currentTextTypeList!![0].type = " + currentTextTypeList!![0].type + ", videoUrl = " + currentVideoData?.videoUrl
                )
                // currentTextTypeList is replaced first, so preData inside play() reads the new list.
                currentTextTypeList = currentVideoData?.textTypes
                currentVideoData?.videoUrl?.let { play(it, 0) }

                flag = true
            } else if (currentTextType != null && currentTextType!!.type == 3) {
                val showtxt = currentTextType!!.texts[0].showTxt.toString()
                val count = currentTextType!!.texts.size
                LogUtil.log(
                    "---3---back()---- showtxt = $showtxt, textsLength = $count, currentTextTypeList!![0].type = ${currentTextTypeList!![0].type}"
                )
                var isFrist = true
                var tip = ""
                //分支题 视图展示
                ViewOutlineUtil.setVisible(binding.includeText.llRecognizer)

                // Old buttons and their list entries are dropped first, so only the current
                // choice's answers can match.
                binding.includeText.llRecongBtn.removeAllViews()
                selectBntList.clear()

                for (text in currentTextType!!.texts) {
                    val btn = Button(this@DemoVideoPlayerActivity)
                    btn.setBackgroundResource(R.drawable.text_dialog_btn_true)
                    btn.setTextColor(resources.getColor(R.color.white))
                    btn.text = text.showTxt
                    if (isFrist) {
                        tip += text.showTxt
                        isFrist = false
                    } else tip += " or " + text.showTxt
                    btn.setOnClickListener { v: View? ->
                        restart = false
                        stopXunfei()
                        ViewOutlineUtil.setGone(binding.includeText.llRecognizer)
                        ViewOutlineUtil.setGone(binding.includeText.llRecongBtn)

                        currentText = text
                        currentVideoData = text.videoData
                        // The list is replaced before play, whose preData preloads the type-0
                        // clips of the chosen video.
                        currentTextTypeList = currentVideoData?.textTypes
                        currentVideoData?.videoUrl?.let { play(it, 0) }
                        LogUtil.log(
                            "--click--3--- showtxt = " + text.showTxt + ", textsLength = " + currentTextType!!.texts.size + ", videoUrl = " + currentVideoData?.videoUrl + ", currentVideoData!!.textTypes[0].type = " + currentVideoData?.textTypes?.firstOrNull()?.type
                        )
                        flag2 = true
                    }
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(20, 0, 20, 0)
                    binding.includeText.llRecongBtn.addView(btn, lp)
                    // The tag holds keyAnswer, which printResult compares with the pinyin of the
                    // spoken text.
                    btn.tag = text.keyAnswer
                    selectBntList.add(btn)

                }
                tip += "\n请语音输入\n识别中..."

                binding.includeText.tvTxtReTitle.text = tip
                binding.includeText.tvTxtRecognizer.text = ""
                // Re-armed so that each finished session restarts until an answer is chosen.
                restart = true
                startXunfei()
                ViewOutlineUtil.setVisible(binding.includeText.llRecongBtn)
            }
        }
    }


    /**
     * 视频播放
     */
    private fun play(url: String, count: Int) {

        // Preloading reads currentTextTypeList as it is at call time, and throws if that list is
        // null.
        preData()

        binding.nextMsg.text = "$count\n$url"
        val list = ArrayList<PlayEntity>()

        val playEntity = PlayEntity()
        // The id and title are fixed, so successive entries differ only in their uri.
        playEntity.id = "666"
        playEntity.setTitle("测试666")
        playEntity.uri = url
        list.add(playEntity)

        val playList = PlayList
        // PlayList is a shared object, so replacing its list and index affects every other reader
        // of it.
        playList.playList = list
        playList.currentIndex = 0
        VideoPlayerManager.loadEntity(playList.getCurrentEntity())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 横屏时按返回键切回竖屏
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val config: Configuration = resources.configuration
            // In landscape, back is consumed and returns true after the same rotation and bar
            // steps as OperateListener.onBack. In portrait it falls through to the default
            // handling.
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                binding.videoUi.getBaseBottomView().toggleScreenState()
                binding.videoUi.getBaseTopView().stateHandler?.show()
                binding.videoUi.getBaseLeftView().stateHandler?.show()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayout(): Any {
        // 禁止状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The fullscreen flag is set before the binding is inflated and returned as the content
        // root.
        binding = ActivityDemoVideoPlayerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // Order matters. inject fills url, and initPlayer must precede initData because play loads
        // into VideoPlayerManager. createData must precede initData, which plays the parsed clip.
        // initdm must precede initYDanmu, because the simulation thread and the bar listener use
        // mSeekBar.
        ARouterHelper.getInstance().inject(this)
        initPlayer()
        initXunfei()
        initRv()
        createData()
        initData()
        initdm()
        initYDanmu()
    }

    override fun onResume() {
        super.onResume()
        // pause gates the simulation thread and the danmu view together. They stop in onStop, not
        // onPause, so they keep running while the page is only partly hidden.
        pause = false
        binding.danmuContainerView.resume()
    }

    override fun onStop() {
        super.onStop()
        pause = true
        binding.danmuContainerView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Interrupting makes the thread's sleep throw, which ends its loop. The recognizer is then
        // stopped, cancelled and destroyed in that order.
        mPlayThread?.interrupt()
        mIat.stopListening()
        mIat.cancel()
        mIat.destroy()
    }

    private fun initRv() {
        val manager =  LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // A vertical list whose adapter shares scrollList, so entries added to that list appear
        // after a notify call.
        binding.includeText.rvMsg.layoutManager = manager
        binding.includeText.rvMsg.adapter = adapter
        adapter.notifyItemInserted(adapter.itemCount - 1)
    }

    private fun initYDanmu() {
        binding.danmuContainerView.setAdapter(DanmuAdapter(this))
        binding.danmuContainerView.prepare()
        binding.danmuContainerView.resume()
        simulatePlayVideo()
        mSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // A drag clears the danmu on screen. Progress set by the simulation thread seeks
                // the danmu view instead, keeping it in step with the bar.
                if (fromUser) {
                    binding.danmuContainerView.clear()
                } else {
                    binding.danmuContainerView.seekTo(progress.toLong())
                }
                mProgressTv?.text = progress.toString() + "/" + VIDEO_DURATION
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Holding the thumb pauses the simulation so it does not overwrite the drag. On
                // release, the thread continues from the dragged value.
                pause = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                pause = false
            }
        })
    }


    //互动题rv适配器
    class MyAdapter(var type: ArrayList<TextType>) : RecyclerView.Adapter<MyHolder>() {
        //绑定布局
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            return MyHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_intera_msg, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            //给item布局中的控件赋值
            var text = type.get(position).texts.get(0)

            holder.tv.setText(text.showTxt)
        }

        override fun getItemCount(): Int {
            return type.size
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once, when the holder is created, so binding only sets text.
         */
        val tv: TextView = itemView.findViewById(R.id.intera_msg_tv)
        val iv: ImageView = itemView.findViewById(R.id.intera_avatar_iv)
    }
}
