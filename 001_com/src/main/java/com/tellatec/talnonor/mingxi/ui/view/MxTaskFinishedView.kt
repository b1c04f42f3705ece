/*
 * Shows a task-finished panel with a three-second countdown text and reports when the countdown
 * runs out. start makes the view visible, runs the start callback and then arms a CountDownTimer.
 * The timer refreshes the text each second and calls the finish listener at the end. stop cancels
 * the timer and also runs inside start and on detach. As a result, at most one timer is live, and
 * none fires after the view leaves the window.
 */
package com.tellatec.talnonor.mingxi.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.Logger
import com.tellatec.talnonor.databinding.LayoutMxTaskFinishedBinding

class MxTaskFinishedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "MxTaskFinishedView"
        private const val COUNTDOWN_DURATION_SECONDS = 3
    }

    private val binding = LayoutMxTaskFinishedBinding.inflate(LayoutInflater.from(context), this)
    private var countDownTimer: CountDownTimer? = null
    private var onCountdownFinishListener: (() -> Unit)? = null
    private var onCountdownStartListener: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    /**
     * 开始倒计时
     */
    fun start() {
        stop()
        visibility = View.VISIBLE
        Logger.d(TAG, "开始倒计时: ${COUNTDOWN_DURATION_SECONDS}秒")
        // 触发倒计时开始回调
        onCountdownStartListener?.invoke()
        startTimer(COUNTDOWN_DURATION_SECONDS * 1000L)
    }

    /**
     * This is a nested class rather than an inner one, so it reaches the view's private binding
     * and listener through the explicit target reference.
     */
    private class Countdown(
        millisInFuture: Long,
        private val target: MxTaskFinishedView
    ) : CountDownTimer(millisInFuture, 1000L) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Adding one rounds the remaining time up. With 2999 ms left, 2999 / 1000 = 2 and the
            // label reads 3, so a fraction of a second still left shows as 1 rather than 0.
            val seconds = (millisUntilFinished / 1000).toInt() + 1
            target.binding.tvMxTaskFinishedCountdown.text = "${seconds}秒后将自动返回"
        }

        override fun onFinish() {
            Logger.d(TAG, "倒计时完成")
            target.onCountdownFinishListener?.invoke()
        }
    }

    /**
     * 开始计时器
     */
    @SuppressLint("SetTextI18n")
    fun startTimer(millis: Long) {
        // The text is set before the timer starts, so the label is already filled before the first
        // tick arrives.
        binding.tvMxTaskFinishedCountdown.text = "${COUNTDOWN_DURATION_SECONDS}秒后将自动返回"
        countDownTimer = Countdown(millis, this).start()
    }

    /**
     * 停止倒计时
     */
    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
        Logger.d(TAG, "停止倒计时")
    }

    /**
     * 设置返回按钮点击监听
     */
    fun setBackBtnClickListener(listener: () -> Unit) {
        // Setting a listener replaces any earlier listener on the back button.
        binding.tvMxTaskFinishedBackBtn.setOnClickListener {
            listener()
        }
    }

    /**
     * 设置倒计时完成监听
     */
    fun setOnCountdownFinishListener(listener: () -> Unit) {
        onCountdownFinishListener = listener
    }
}
