/*
 * A quiz view that shows a question title and lettered answer options, and lets the user answer by
 * tapping an option or by speaking. setDataType100 must be called after construction. It stores
 * the data beans, registers this view as a lifecycle observer and sets up the shared
 * TXSpeechRecognizeManager with a RecognizeCallback. It then builds one UQuestionView100Option per
 * option and clicks the record button, which asks for RECORD_AUDIO and starts recognition.
 * Intermediate results come back on the UI thread, are turned into pinyin and matched against each
 * option's transliteration, and a match clicks that option as a tap would. The recording flag, set
 * only by the callback, drives the countdown ring and hint texts and blocks a second start.
 */
package com.tellatec.videobusiness.view.question

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.speech.RealRecognizeListener
import com.tellatec.speech.TXSpeechRecognizeManager
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PinyinUtil
import com.tellatec.videobusiness.utils.ToastHelper
import com.tellatec.videobusiness.view.CountdownRingView
import com.tellatec.videobusiness.view.ItemClickListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import app.core.Logger
import app.permission.PermissionRationaleDialog

class UQuestionView100 : FrameLayout, LifecycleObserver {

    /**
     * Set while building options to the row whose id is in rightAnswerId; if several rows qualify,
     * the last one built is kept.
     */
    private var correctBtn: UQuestionView100Option? = null
    private var resBean: ResTypeCommonBean? = null
    private var kResCommonBean: KResCommonBean? = null
    private var titleTv:TextView? = null
    private var recordTip1:TextView? = null
    private var recordTip2:TextView? = null
    private var ivBack: ImageView? = null
    private var btnRecord:CountdownRingView? = null
    private var optionContainer: LinearLayout? = null
    /**
     * Kept in the same order as resBean.optionList, so the index that pinyinMatch returns selects
     * the matching button here.
     */
    private var optionBtnList = arrayListOf<UQuestionView100Option>()
    private lateinit var myToast: ToastHelper
    private var activity: AppCompatActivity? = null
    /**
     * Written only from RecognizeCallback.onRecordingChanged; clickRecord reads it so a tap during
     * recording does not start recognition again.
     */
    private var recording = false
    /**
     * Letters shown on the rows by position; pinyinMatch also treats a transliteration entry equal
     * to one of these as a letter that must match exactly.
     */
    private val optionLetter = arrayListOf("a", "b", "c", "d", "e", "f")
    private var goneViewLis: ItemClickListener? = null
    private var mediaPlayUtil: MediaPlayUtil? = null
    /**
     * Set by stop after the recognizer is released, so that start knows it must call
     * initRealRecognizer again.
     */
    private var recognizerReleased = false

    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val view = View.inflate(context, R.layout.view_k_player_100, null)
        ivBack = view.findViewById(R.id.q100_back_iv)
        btnRecord = view.findViewById(R.id.countdown_100_crv)
        optionContainer = view.findViewById(R.id.option_100_ll)
        titleTv = view.findViewById(R.id.q100_title_tv)
        recordTip1 = view.findViewById(R.id.q100_record_tip_tv)
        recordTip2 = view.findViewById(R.id.q100_record_tip2_tv)
        addView(view)
        myToast = ToastHelper(context, this)
    }

    /**
     * Only intermediate results and recording changes are acted on; partial, success and failure
     * results are ignored. Both handled callbacks post to the UI thread through runOnUiThread
     * before touching the view.
     */
    internal class RecognizeCallback(private val activity: AppCompatActivity, private val view: UQuestionView100): RealRecognizeListener {
        override fun onPartialResult(resultStr: String?) {
        }

        override fun onIntermediateResult(resultStr: String?) {
            activity.runOnUiThread {
                // A null result becomes an empty string, which afterRecognize ignores.
                view.afterRecognize(resultStr ?: "")
            }
        }

        override fun onSuccess(resultStr: String?) {
        }

        override fun onFailure(resultStr: String?) {
        }

        override fun onRecordingChanged(isRecording: Boolean) {
            activity.runOnUiThread {
                view.recording = isRecording
                if (view.recording) {
                    view.startAnim()
                } else {
                    view.stopAnim()
                }
            }
        }

    }

    /**
     * For example, if pinyinMatch returns 1, the second option button is clicked and runs the same
     * handler as a finger tap; -1 leaves the view unchanged.
     */
    internal fun afterRecognize(resultStr: String) {
        if (!TextUtils.isEmpty(resultStr)) {
            // 1、和option进行拼音匹配
            val pinyin = PinyinUtil.toPinyin(resultStr).lowercase()
            val pos = pinyinMatch(pinyin)
            if (pos >= 0) {
                optionBtnList[pos].performClick()
            }
        }
    }

    /**
     * 通过识别结果的拼音与选项拼音匹配选中的是哪项
     * @param resultPinyin 语音识别结果的拼音
     * @return 返回选中的第一项是第几个选项（从0开始），失败返回-1
     */
    private fun pinyinMatch(resultPinyin: String): Int {
        val total = resBean!!.optionList.size
        for (i in 0 until total) {
            val optionItem = resBean!!.optionList[i]
            Logger.e("recognize pinyin = $resultPinyin, option pinyin = ${optionItem.transliteration}")
            // Transliterations are comma separated; for "b,bei" the entry "b" is a letter, so the
            // result must equal "b", while "bei" matches any result that contains it. Options are
            // checked in list order and the first hit wins.
            val targetArray = optionItem.transliteration.lowercase().split(",")
            //多读音匹配--多个任意一个满足条件都算匹配
            for (one in targetArray) {
                // An exact match is used for letters because, with contains, a one-letter entry
                // would match almost any pinyin result.
                if (optionLetter.contains(one)) {
                    if (resultPinyin == one) {
                        return i
                    }
                } else {
                    if (resultPinyin.contains(one)) {
                        return i
                    }
                }
            }
        }
        // Also returned when optionList is empty.
        return -1
    }
    /**
     * 初始化题型100
     */
    fun setDataType100(
        activity: AppCompatActivity, resBean: ResTypeCommonBean, kResCommonBean: KResCommonBean, mediaPlayUtil: MediaPlayUtil, click: ItemClickListener) {
        this.activity = activity
        this.resBean = resBean
        this.kResCommonBean = kResCommonBean
        this.mediaPlayUtil = mediaPlayUtil
        this.goneViewLis = click
        // Registered so the ON_START, ON_STOP and ON_DESTROY handlers below reach the recognizer.
        activity.lifecycle.addObserver(this)
        // The recognizer is a shared singleton; it is initialised and given this view's callback
        // before the record button is clicked below.
        TXSpeechRecognizeManager.getInstance().initRealRecognizer(activity)
        TXSpeechRecognizeManager.getInstance().registerRealListener(RecognizeCallback(activity, this))
        titleTv?.text = resBean.questionName
        for (index in 0 until resBean.optionList.size) {
            val optionItem = resBean.optionList[index]
            val flView = UQuestionView100Option(context)
            // Options past the sixth reuse the last letter; index 7 gets "f".
            val letter = if (index < optionLetter.size) {
                optionLetter[index]
            } else {
                optionLetter.last()
            }
            flView.setData(letter, optionItem.optionText)
            if (isCorrect(optionItem)) {
                correctBtn = flView
            }
            // The tapped row gets a correct or error icon, then the correct row always gets the
            // correct icon. The view is hidden even without a listener, but the recognizer is
            // paused only when a listener is set.
            flView.setOnClickListener {view ->
                flView.setIcon(isCorrect(optionItem))
                correctBtn?.setIcon(true)
                this.visibility = View.GONE
                goneViewLis?.let { clickItem ->
                    releaseRecognize()
                    clickItem.onClickItem("play_u_video", optionItem.videoId, resBean.questionId, arrayOf(optionItem.id))
                }
            }
            optionContainer?.addView(flView)
            optionBtnList.add(flView)
        }
        btnRecord?.isEnabled = true
        btnRecord?.setOnClickListener {
            checkPermission()
        }
        // The programmatic click goes through checkPermission, so recording starts as soon as
        // RECORD_AUDIO is granted.
        btnRecord?.performClick()//设置好点击事件立即调用开始录音
        ivBack?.setOnClickListener {
            goneViewLis?.onClickItem("exit_k_player", null, null, null, null)
        }
    }

    private fun noMatchToast() {
        myToast.show("未识别到录音，请再说一次或点击选项", 3000)
    }

    private fun isCorrect(optionItem: ResOptionBean): Boolean {
        // rightAnswerId is checked with contains, so a question can have more than one right
        // option.
        return resBean!!.rightAnswerId.contains(optionItem.id)
    }

    /**
     * Recording starts only when every requested permission is granted; on denial nothing happens,
     * and a later tap on the record button asks again.
     */
    private fun checkPermission() {
        PermissionX.init(activity!!)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String>, show: Boolean ->
                if (show) {
                    scope.showRequestReasonDialog(
                        PermissionRationaleDialog(
                            activity!!,
                            "",
                            deniedList.toMutableList()
                        )
                    )
                }
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(PermissionRationaleDialog(
                    activity!!,
                    "",
                    deniedList.toMutableList()
                ))
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (allGranted) {
                    clickRecord()
                }
            }
    }

    private fun clickRecord() {
        if (!recording) {
            startRecognize()
        }
    }

    private fun startRecognize() {
        TXSpeechRecognizeManager.getInstance().startRealRecognize()
    }

    private fun stopRecognize() {
        TXSpeechRecognizeManager.getInstance().stopRealRecognize()
    }

    /**
     * Last value reported by the countdown ring; -1 is treated as the time running out.
     */
    private var totalTime = 0L
    internal fun startAnim() {
        totalTime = 0
        // The countdown length comes from kResCommonBean.timeRecordCountdown. When the ring
        // reports -1, the no-match toast is shown for 3000 ms and recognition is stopped.
        btnRecord?.start(kResCommonBean!!.timeRecordCountdown.toLong()) { t ->
            totalTime = t
            if (totalTime == -1L) {
                noMatchToast()
                stopRecognize()
            }
        }
        recordTip1?.let { ViewOutlineUtil.setVisible(it) }
        // While recording, the second hint reminds the user that options can also be tapped;
        // stopAnim sets it back to the idle text.
        recordTip2?.text = "提示：也可点击选项答题哦"
    }

    internal fun stopAnim() {
        btnRecord?.stop()
        recordTip1?.let { ViewOutlineUtil.setGone(it) }
        recordTip2?.text = "点击说话"
    }

    private fun releaseRecognize() {
        TXSpeechRecognizeManager.getInstance().pauseRealRecognize()
    }

    private fun cancelStopRecognize() {
        TXSpeechRecognizeManager.getInstance().releaseRealRecognizer()
    }

    /**
     * Pauses recognition through releaseRecognize when the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        releaseRecognize()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        // The recognizer that stop released is set up again when the screen comes back.
        if (recognizerReleased) {
            recognizerReleased = false
            TXSpeechRecognizeManager.getInstance().initRealRecognizer(activity!!)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // Releases the recognizer when the screen is no longer visible; the flag set next makes
        // start re-initialise it.
        cancelStopRecognize()
        recognizerReleased = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
