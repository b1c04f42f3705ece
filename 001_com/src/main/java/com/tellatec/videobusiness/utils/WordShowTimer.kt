/*
 * Reveals text one character per interval through a CountDownTimer. It reports the growing prefix
 * to onProgress and then calls onComplete(true). A new showText call cancels any run still in
 * progress, so only one text animates at a time.
 */
package com.tellatec.videobusiness.utils

import android.os.CountDownTimer

object WordShowTimer {
    private var timer: CountDownTimer? = null
    private var disposeListener: DisposeEven? = null
    fun showText(
        content: String,
        mDisposeEven: DisposeEven,
        interval: Long = 70
    ) {
        timer?.cancel()
        disposeListener = mDisposeEven
        val cs = content.toCharArray()
        var index = 0
        var s = ""
        //每个字间隔interval，所以整个时长为字数*interval
        timer = object : CountDownTimer(cs.size * interval, interval) {
            override fun onTick(millisUntilFinished: Long) {
                if (index >= cs.size) {
                    return
                }
                s += content[index]
                index += 1
                mDisposeEven.onProgress(s)
            }

            // Ticks can fall short of the character count, so the full text is sent here if any
            // characters were missed.
            override fun onFinish() {
                cancel()
                if (index < cs.size) {
                    index = cs.size
                    mDisposeEven.onProgress(content)
                }
                // Clearing timer makes a later startTimer call do nothing.
                timer = null
                disposeListener = null
                mDisposeEven.onComplete(true)
            }
        }
        startTimer()
    }

    fun startTimer() {
        timer?.start()
    }

    /**
     * 处理事件的接口
     *
     */
    interface DisposeEven {
        fun onProgress(text: String)
        fun onComplete(end: Boolean)
    }
}
