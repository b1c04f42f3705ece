/*
 * Turns press-and-hold on this view into a voice recording. On a down event, unless the listener
 * intercepts it or it comes within a second of the last start, the view stops shared playback,
 * keeps the screen on, starts the AudioRecorder and the tick timer, and notifies the listener. On
 * up or cancel, drag distance and hold time decide the outcome: a drag past cancelThreshold
 * deletes the file, a hold under a second is reported as too short, and otherwise the file name
 * goes to onVoiceRecognize.
 */
package com.sydetra.aiclassroom.live.im.voice

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import app.im.voice.AudioVoicePlayer

import com.sydetra.aiclassroom.R
import com.sydetra.core.utils.dp2px

import java.io.File

class ChatUIKitVoiceRecorderView : FrameLayout {
    companion object {
        const val DEFAULT_RECORD_TYPE: Int = 0
    }

    /**
     * This is the upward drag in pixels beyond which a release cancels. It starts at 50dp and is
     * replaced by setCancelHeight for any non-zero value.
     */
    private var cancelThreshold: Int = dp2px(50F).toInt()
    private var dragDistance = 0
    private var listener: VoiceRecorderListener? = null
    /**
     * Holds the last elapsed second count from the timer and is reset to DEFAULT_RECORD_TYPE on
     * each press. The value 10 is what onTimeOver and the release branch check for.
     */
    private var recordType: Int = 0
    private var maxSeconds: Int = 0
    private var startTime = 0L
    private var touchStartY = 0F
    private val micImageHandler: MicImageHandler by lazy {
        val handlerThread =
            HandlerThread("mic-change")
        handlerThread.start()
        handlerThread.looper.let { MicImageHandler(it) }
    }
    private val voiceRecorder: AudioRecorder by lazy {
        AudioRecorder(context, micImageHandler)
    }
    private val voicePlayer: AudioVoicePlayer by lazy {
        if (AudioVoicePlayer.instance == null) {
            synchronized(AudioVoicePlayer::class.java) {
                if (AudioVoicePlayer.instance == null) {
                    AudioVoicePlayer.instance = AudioVoicePlayer(context.applicationContext)
                }
            }
        }
        AudioVoicePlayer.instance!!
    }
    private val timer: ChatUIKitTimerHelper by lazy {
        // The timer is built once, with maxSeconds as it stands at the first press, so
        // setMaxRecordSeconds must come before that. Later calls only change the seconds-left
        // value sent to the listener.
        ChatUIKitTimerHelper(maxSeconds)
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        val voiceRecorderView =
            View.inflate(getContext(), R.layout.ds_fragment_live_im_input_view, null)
        this.addView(voiceRecorderView)
    }

    fun setOnVoiceRecorderClickListener(listener: VoiceRecorderListener) {
        this.listener = listener
    }

    fun setCancelHeight(cancelHeight: Int) {
        if (cancelHeight == 0) {
            return
        }
        this.cancelThreshold = cancelHeight
    }

    fun setMaxRecordSeconds(maxRecordSeconds: Int) {
        this.maxSeconds = maxRecordSeconds
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // This is computed before the action switch, so on ACTION_DOWN it still uses the previous
        // press's start. For example, a press at y=400 followed by a move to y=300 gives -100, and
        // a negative value means upward.
        dragDistance = (event.y - touchStartY).toInt()
        listener?.onTouchMove(dragDistance)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (listener?.interceptRecord() == true) {
                    // Returning false on the down event gives up the rest of the gesture, so no up
                    // event reaches this view.
                    return false
                }
                if (System.currentTimeMillis() - this.startTime < 1000) {
                    return false
                }
                this.touchStartY = event.y
                voicePlayer.stop()
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                val activity = context as? Activity
                activity?.window?.addFlags(128)
                voiceRecorder.startRecording(context)
                if (timer.status != ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING) {
                    timer.status = ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING
                    timer.handler.value?.sendEmptyMessageDelayed(1000, timer.interval)
                }
                recordType = DEFAULT_RECORD_TYPE
                listener?.onRecordStart()
                timer.setTimerListener(object : ChatUIKitTimerHelper.TimerListener {
                    override fun onTimePassed(elapsedSeconds: Int) {
                        recordType = elapsedSeconds
                        updateRecordTime(elapsedSeconds)
                    }

                    override fun onTimeOver() {
                        // When the timer runs out, a recordType of 10 sends the file to
                        // recognition, and any other value cancels the recording and deletes the
                        // file.
                        if (recordType == 10) {
                            listener?.onVoiceRecognize(
                                this@ChatUIKitVoiceRecorderView.voiceRecorder.recordFileName
                            )
                        } else {
                            cancelRecording()
                        }
                    }
                })
                startTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a 150 px threshold, releasing at -200 cancels and releasing at -100
                // finishes. When recordType is 10, the release returns without stopping anything.
                if (dragDistance < 0 && dragDistance < -cancelThreshold) {
                    if (recordType == 10) {
                        return true
                    }
                    cancelRecording()
                } else {
                    if (System.currentTimeMillis() - this.startTime < 1000) {
                        listener?.onRecordTooShort()
                        postDelayed({ this.cancelRecording() }, 500)
                        return true
                    }
                    voiceRecorder.stopRecording()
                    (context as? Activity)?.window?.clearFlags(128)
                    if (timer.status == ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING) {
                        timer.status = ChatUIKitTimerHelper.TimerStatus.TIMER_STOP
                        timer.handler.value?.removeMessages(1000)
                    }
                    if (timer.status == ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING && timer.status == ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING) {
                        timer.status = ChatUIKitTimerHelper.TimerStatus.TIMER_STOP
                        timer.handler.value?.removeMessages(1000)
                    }
                    // Resetting to IDLE lets the next press pass the not-running check and
                    // schedule ticks again.
                    timer.elapsed = 0
                    timer.status = ChatUIKitTimerHelper.TimerStatus.TIMER_IDLE
                    // On this path the file is kept, and the listener hears onVoiceRecognize
                    // before onRecordStop.
                    listener?.onVoiceRecognize(voiceRecorder.recordFileName)
                    listener?.onRecordStop()
                }
            }
        }
        return true
    }

    fun setResultStr(resultStr: String) {
        // recordType here is the last elapsed second count, or DEFAULT_RECORD_TYPE if no tick
        // came. It is passed along with the file name and the given result.
        listener?.onRecordComplete(recordType, voiceRecorder.recordFileName, resultStr)
    }

    private fun updateRecordTime(seconds: Int) {
        // Reports the seconds left: with maxSeconds at 60 and 15 seconds elapsed, the listener
        // gets 45.
        listener?.onRecordTick(maxSeconds - seconds)
    }

    /**
     * Does the same recorder stop, screen-flag clear and timer reset as a normal finish. It then
     * deletes the file if it exists and is not a directory, and reports only onRecordStop, never
     * onVoiceRecognize.
     */
    private fun cancelRecording() {
        voiceRecorder.stopRecording()
        (context as? Activity)?.window?.clearFlags(128)
        if (timer.status == ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING) {
            timer.status = ChatUIKitTimerHelper.TimerStatus.TIMER_STOP
            timer.handler.value?.removeMessages(1000)
        }
        if (timer.status == ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING && timer.status == ChatUIKitTimerHelper.TimerStatus.TIMER_RUNNING) {
            timer.status = ChatUIKitTimerHelper.TimerStatus.TIMER_STOP
            timer.handler.value?.removeMessages(1000)
        }
        timer.elapsed = 0
        timer.status = ChatUIKitTimerHelper.TimerStatus.TIMER_IDLE
        val file: File? = voiceRecorder.recordFile
        if (file != null) {
            if (file.exists() && !file.isDirectory) {
                file.delete()
            }
        }
        listener?.onRecordStop()
    }

    /** Stops a running recording and throws it away (the stage opened meanwhile). */
    fun cancel() = cancelRecording()
}
