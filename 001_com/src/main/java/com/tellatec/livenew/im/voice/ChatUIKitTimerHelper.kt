package com.tellatec.livenew.im.voice

import android.os.CountDownTimer

/** Counts a recording's seconds up to its maximum (ChatUIKitVoiceRecorderView's countdown). */
class ChatUIKitTimerHelper(private val maxSeconds: Int) {
    interface TimerListener {
        fun onTick(elapsedSeconds: Int, remainingMillis: Long)
        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    fun start(listener: TimerListener) {
        cancel()
        val total = maxSeconds * 1000L
        timer = object : CountDownTimer(total, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(((total - millisUntilFinished + 500) / 1000).toInt(), millisUntilFinished)
            }

            override fun onFinish() {
                listener.onTick(maxSeconds, 0)
                listener.onFinish()
            }
        }.start()
    }

    /** Ready for a new count (the view starts one after each press). */
    fun reset() = cancel()

    fun stop() = cancel()

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
