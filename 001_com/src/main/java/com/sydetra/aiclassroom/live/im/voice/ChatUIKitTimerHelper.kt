package com.sydetra.aiclassroom.live.im.voice

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Counts a voice recording's seconds on the main looper for ChatUIKitVoiceRecorderView: the view
 * sets the status to running and posts the first tick (message 1000) itself; each tick tells the
 * listener the seconds passed and posts the next, until maxSeconds, when it stops and tells the
 * listener the time is over.
 */
class ChatUIKitTimerHelper(private val maxSeconds: Int) {

    enum class TimerStatus { TIMER_IDLE, TIMER_RUNNING, TIMER_STOP }

    interface TimerListener {
        fun onTimePassed(elapsedSeconds: Int)
        fun onTimeOver()
    }

    var status = TimerStatus.TIMER_IDLE
    var elapsed = 0
    val interval = 1000L
    private var listener: TimerListener? = null

    val handler: Lazy<Handler?> = lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == TICK && status == TimerStatus.TIMER_RUNNING) tick()
            }
        }
    }

    fun setTimerListener(listener: TimerListener?) {
        this.listener = listener
    }

    private fun tick() {
        elapsed++
        listener?.onTimePassed(elapsed)
        if (elapsed >= maxSeconds) {
            status = TimerStatus.TIMER_STOP
            listener?.onTimeOver()
        } else {
            handler.value?.sendEmptyMessageDelayed(TICK, interval)
        }
    }

    private companion object {
        const val TICK = 1000
    }
}
