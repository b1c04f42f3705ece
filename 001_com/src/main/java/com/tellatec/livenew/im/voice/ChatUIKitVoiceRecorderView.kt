/*
 * Hosts a press-and-hold voice recording button. A touch down stops any playing voice and starts
 * the recorder and countdown timer; lifting the finger either sends or discards the take. Touch
 * handling, timer callbacks and the send methods share startY, pressTime and recordedSeconds.
 * Dragging up past cancelHeight, or holding under one second, discards the file; otherwise its
 * path and seconds go to onRecordFinished, and every release ends in onStopRecording.
 */
package com.tellatec.livenew.im.voice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.tellatec.livenew.R
import com.tellatec.livenew.im.extensions.setSpeakerphoneOn
import app.im.voice.AudioVoicePlayer as VoicePlayer
import app.core.DensityUtils2 as DisplayUtils

/**
 * Description：录音View
 * @Des 集成ChatUIKit语音录制操作
 * @Like 录音开始，停止，取消，计时
 */
class ChatUIKitVoiceRecorderView : FrameLayout {
    // 该handler 为了录音的音量大小，更换图像
    private val micImageHandler by lazy {
        // Runs on its own started HandlerThread, so messages sent here are handled off the main
        // thread; the thread exists only once the recorder is first used.
        MicImageHandler(
            HandlerThread("mic-change").apply {
                start()
            }.looper
        )
    }

    private val voiceRecorder by lazy {
        ChatUIKitVoiceRecorder(context, micImageHandler)
    }

    // 录音的提示
    private val prefix: String = ""
    private val voicePlayer by lazy {
        VoicePlayer.getInstance(context)
    }

    var startY = 0f

    var offsetY = 0

    private var listener: VoiceRecorderListener? = null

    var recordedSeconds = 0

    // 录制最大时长
    private var maxRecordSeconds: Int = 0

    private var cancelHeight = DisplayUtils.dp(50f).toInt()

    var pressTime = 0L
    /**
     * Created on first access with the maxRecordSeconds value at that moment, so
     * setMaxRecordSeconds must be called before the first press to take effect.
     */
    private val timer by lazy { ChatUIKitTimerHelper(maxRecordSeconds) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        initView()
    }

    private fun initView() { //具体的语音录制按钮
        setBackgroundColor(Color.TRANSPARENT)
        addView(inflate(context, R.layout.fragment_live_im_input_view, null))
    }

    /**
     * 开始计时
     */
    private fun startCountdown() {
        recordedSeconds = 0

        listener?.onStartRecording()
        timer.start(object : ChatUIKitTimerHelper.TimerListener {
            override fun onTick(elapsedSeconds: Int, remainingMillis: Long) {
                recordedSeconds = elapsedSeconds
                // Reports remaining seconds only while under the limit, e.g. max 60 and elapsed 45
                // gives 15; at or past the limit nothing is reported here.
                if (elapsedSeconds < maxRecordSeconds) {
                    listener?.onRecordingTime(maxRecordSeconds - elapsedSeconds)
                }
            }

            override fun onFinish() {
                notifyListenerStateChanged()
            }
        })
    }

    private fun startRecording() {
        // 如果当前播放语音，则停止播放,因为语音录制会占用麦克风
        prepareRecording()
        timer.reset()
    }

    private fun prepareRecording() {
        val player = VoicePlayer.getInstance(context)
        if (player.isPlaying) {
            player.stop()
        }
        context.setSpeakerphoneOn()
        voiceRecorder.start(context, prefix)
    }

    /**
     * 停止录音
     */
    private fun stopRecording() {
        voiceRecorder.stop()
        // Stopping the timer halts onTick, so recordedSeconds keeps its last value for
        // finishRecording and setResultStr.
        timer.stop()
        timer.cancel()
    }

    /**
     * 丢弃录音
     */
    private fun discardRecording() {
        voiceRecorder.cancel()
    }

    /**
     * 本次录制是需要丢弃
     */
    private fun cancelRecording() {
        stopRecording()
        discardRecording()
        notifyListenerStateChanged()
    }

    /**
     * 发送本次录音
     */
    private fun finishRecording() {
        stopRecording()
        listener?.onRecordFinished(voiceRecorder.getFilePath(), recordedSeconds)
        notifyListenerStateChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        //其他类为关闭状态
        if (listener?.shouldInterceptRecording() == true) {
            return false
        }
        val action = event.action
        // Measured from the y of the last ACTION_DOWN; negative values mean the finger moved up.
        offsetY = (event.y - startY).toInt()
        listener?.onTouchMove(offsetY)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                //防止快速点击
                if (System.currentTimeMillis() - pressTime < 1000) {
                    return false
                }
                startY = event.y
                startRecording()
                startCountdown()
                pressTime = System.currentTimeMillis()
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //需要丢弃录制内容
                if (offsetY < 0 && offsetY < -cancelHeight) {
                    cancelRecording()
                    return true
                }
                // pressTime was set at ACTION_DOWN, so this catches holds under one second; the
                // listener is told first and the recording is dropped 500 ms later.
                if (System.currentTimeMillis() - pressTime < 1000) {
                    listener?.onRecordTooShort()
                    postDelayed(Runnable {
                        cancelRecording()
                    }, 500)
                    return true
                }
                finishRecording()
                return true
            }

            else -> {}
        }
        return true
    }

    private fun notifyListenerStateChanged() {
        listener?.onStopRecording()
    }

    /**
     * 设置录制取消手势 y轴距离
     */
    fun setCancelHeight(cancelHeight: Int) {
        // Zero is ignored, leaving the 50 dp default or an earlier value.
        if (cancelHeight == 0) {
            return
        }
        this.cancelHeight = cancelHeight
    }


    /**
     * 录音最大可录制时常
     * 多少s后讲停止录音
     */
    fun setMaxRecordSeconds(maxRecordSeconds: Int) {
        this.maxRecordSeconds = maxRecordSeconds
    }

    fun setOnVoiceRecorderClickListener(listener: VoiceRecorderListener) {
        this.listener = listener
    }

    /**
     * 录音完毕开始回调
     */
    fun setResultStr(resultStr: String) {
        // Reuses the path and seconds from the last finished recording, adding the supplied text.
        listener?.onSendVoice(voiceRecorder.getFilePath(), recordedSeconds, resultStr)
    }
}
