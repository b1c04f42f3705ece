/*
 * Reveals text one character per timer tick to create a typing effect. startTyping cancels any
 * running timer, builds a TypewriterTimer that lasts characters × interval, and starts it, so only
 * one text types at a time. On each tick, onTextUpdated receives the prefix typed so far. onFinish
 * sends the full text if the ticks fell short, then calls onFinished(true).
 */
package com.tellatec.videobusiness.utils

import android.annotation.SuppressLint
import android.os.CountDownTimer

@SuppressLint("StaticFieldLeak")
object TypewriterHelper {

    private var countDownTimer: CountDownTimer? = null
    private lateinit var callback: TypewriterCallback

    interface TypewriterCallback {
        fun onTextUpdated(content: String)
        fun onFinished(isAnimator: Boolean)
    }

    /**
     * 开始计时器
     */
    fun startTimer() {
        countDownTimer?.start()
    }

    /**
     * 开始打字效果
     *
     * @param content 要显示的文本内容
     * @param listener 打字效果的回调监听器
     * @param countDownInterval 打字效果的时间间隔，默认为 70 毫秒
     */
    fun startTyping(content: String, listener: TypewriterCallback, countDownInterval: Long = 70) {
        // 保存后续的回调
        callback = listener
        val chatChars = content.toCharArray()
        // Example: "abc" at 70 ms gives 210 ms. Empty content gives 0, so the timer finishes
        // without any text updates.
        val loadingTime = (chatChars.size * countDownInterval).toLong()
        countDownTimer?.cancel()
        countDownTimer = TypewriterTimer(loadingTime, countDownInterval, chatChars, content, listener)
        startTimer()
    }

    /**
     * 内部类：打字计时器
     */
    private class TypewriterTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val chatChars: CharArray,
        private val content: String,
        private val callback: TypewriterCallback
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        private var currentIndex = 0
        private var currentText = ""

        override fun onTick(millisUntilFinished: Long) {
            if (currentIndex < chatChars.size) {
                // 计算当前显示的文本内容
                currentText += content[currentIndex]
                currentIndex++
                callback.onTextUpdated(currentText)
            }
        }

        override fun onFinish() {
            cancel()

            // There can be fewer ticks than characters, so any characters still missing appear all
            // at once here.
            if (currentIndex < chatChars.size) {
                currentText = content
                currentIndex = chatChars.size
                callback.onTextUpdated(currentText)
            }

            // 文本显示完成
            callback.onFinished(true)
        }
    }
}
