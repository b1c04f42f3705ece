/*
 * Shows a fixed-width prompt dialog that cannot be cancelled by the user, with cancel and confirm
 * buttons and an optional countdown label. Callers chain the setters to register callbacks and
 * call setCutdownTime before show(), because show() starts the countdown only once, using whatever
 * duration is stored at that moment. While the dialog is shown, the digital-human microphone is
 * muted; dismiss() cancels the timer and unmutes it. The button handlers only invoke the
 * registered lambdas, so closing the dialog after a click or when the countdown finishes is left
 * to the caller.
 */
package com.tellatec.talnonor.practice.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import com.sydetra.component.digital.DigitalHumanManager
import com.tellatec.talnonor.databinding.DialogMindGuidanceEndBinding

/**
 * 练习引导完成提示弹窗
 */
class GuidanceRetellDialog(context: Context) : AppCompatDialog(context) {

    /**
     * The binding is inflated lazily on first access in onCreate, and the countdown callbacks
     * later reuse that same instance.
     */
    private val binding by lazy { DialogMindGuidanceEndBinding.inflate(layoutInflater, null, false) }

    // 取消按钮回调
    private var onCancelCallback: (() -> Unit)? = null

    // 确认按钮回调
    private var onConfirmCallback: (() -> Unit)? = null

    // 倒计时结束回调
    private var onCountdownFinish: (() -> Unit)? = null

    //  倒计时时间（大于0表示有倒计时，为0表示无倒计时）
    private var countdownTime: Long = 0L

    //  倒计时间隔
    private var countdownInterval: Long = 0L

    //  倒计时器
    private var countDownTimer: CountDownTimer? = null

    //  初始化视图
    private fun initViews() {
        //  设置弹窗宽度
        window?.let { win ->
            val layoutParams = win.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // This second assignment is the width that takes effect: 283dp in pixels, for example
            // 566 px at density 2.0.
            layoutParams.width = SizeUtils.dp2px(283f)
            win.attributes = layoutParams
        }

        //  设置按钮样式
        binding.tvConfirm.apply {
            // A corner radius of 100 px rounds the ends fully into a pill shape for any button up
            // to 200 px tall.
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = 100f
                colors = intArrayOf(
                    Color.parseColor("#218BF8"), 
                    Color.parseColor("#5D5FEF")
                )
                // The gradient runs horizontally from the first parsed color to the second.
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
            background = gradientDrawable
        }

        //  设置点击事件
        binding.tvCancel.setOnClickListener { onCancelCallback?.invoke() }
        // Each click reads its callback field at click time, so setters called after show() still
        // take effect, and a missing callback makes the click do nothing.
        binding.tvConfirm.setOnClickListener { onConfirmCallback?.invoke() }
    }

    //  初始化弹窗
    private fun setupDialog() {
        // The back key and outside touches cannot close the dialog, so only an explicit dismiss()
        // closes it, and that is where the microphone is unmuted.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    //  停止倒计时
    private fun stopCountdown() {
        // Cancelling before dropping the reference stops any later onTick or onFinish from
        // touching the views of a dismissed dialog.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun dismiss() {
        //  停止倒计时
        stopCountdown()
        // This undoes the mute applied in show().
        DigitalHumanManager.instance.muteMicrophone(false)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //  去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //  设置布局
        setContentView(binding.root)
        //  设置背景透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //  初始化视图
        initViews()
        //  设置弹窗
        setupDialog()
    }

    /** countdownTime 倒计时时长（毫秒），countdownInterval 倒计时间隔（毫秒） */
    fun setCutdownTime(countdownTime: Long, countdownInterval: Long) {
        //  设置倒计时时间
        this.countdownTime = countdownTime
        // These values are read only by startCountdown, so they must be set before show() for the
        // countdown to run.
        this.countdownInterval = countdownInterval
    }

    override fun show() {
        super.show()
        //  开始倒计时
        startCountdown()
        DigitalHumanManager.instance.muteMicrophone(true)
    }

    /** 开始倒计时 */
    fun startCountdown() {
        //  如果没有设置倒计时时间或者小于等于0，直接返回
        if (countdownTime <= 0) {
            // A duration of zero or less creates no timer, so the label keeps its layout text and
            // the finish callback never fires.
            return
        }

        //  创建并启动倒计时器
        countDownTimer = object : CountDownTimer(countdownTime, countdownInterval) {
            //  每次倒计时间隔触发
            override fun onTick(millisUntilFinished: Long) {
                //  更新倒计时显示
                val seconds = (millisUntilFinished / 1000).toInt()
                // Integer division truncates the value, so 4999 ms remaining is shown as 4s.
                binding.tvTimeCountdown.text = "倒计时：${seconds}s"
            }

            //  倒计时结束
            override fun onFinish() {
                //  更新倒计时显示
                binding.tvTimeCountdown.text = "倒计时：0s"
                //  回调倒计时结束
                onCountdownFinish?.invoke()
            }
        }

        //  启动倒计时
        countDownTimer?.start()
    }

    /** 设置取消按钮回调 */
    fun setOnCancelListener(listener: () -> Unit): GuidanceRetellDialog {
        // Returning the dialog allows the setters to be chained.
        onCancelCallback = listener
        return this
    }

    /** 设置确认按钮回调 */
    fun setOnConfirmListener(listener: () -> Unit): GuidanceRetellDialog {
        onConfirmCallback = listener
        return this
    }

    /** 设置倒计时结束回调 */
    fun setOnCountdownFinish(listener: () -> Unit): GuidanceRetellDialog {
        onCountdownFinish = listener
        return this
    }
}
