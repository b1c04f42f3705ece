/*
 * Shows a message with an "xN" counter that counts up to the bean's count. A ValueAnimator drives
 * the counter, and updateCountText uses a shared IntRef to notice when the shown integer changes.
 * Each change updates the text and starts a short scale pulse on the number.
 */
package com.tellatec.livenew.classroom.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.tellatec.livenew.classroom.bean.parse.InUnisonParseBean
import com.tellatec.livenew.databinding.DialogInUnisonBinding
import kotlin.jvm.internal.Ref

/**
 * 同屏
 */
class InUnisonDialogView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: DialogInUnisonBinding =
        DialogInUnisonBinding.inflate(LayoutInflater.from(context), this, true)

    // 显示同屏效果
    @SuppressLint("SetTextI18n")
    fun showInUnison(inUnisonParseBean: InUnisonParseBean) {
        binding.tvContent.text = inUnisonParseBean.message_text

        // 初始显示值
        val initialValue = if (inUnisonParseBean.count > 10) {
            inUnisonParseBean.count - 10
        } else {
            1
        }
        binding.tvNumber.text = "x$initialValue"

        // The IntRef is shared with the update listener so the last shown value is kept between
        // frames.
        val lastValue = Ref.IntRef()
        lastValue.element = initialValue
        ValueAnimator.ofInt(initialValue, inUnisonParseBean.count).apply {
            addUpdateListener { updateCountText(lastValue, this@InUnisonDialogView, it) }
            duration = if (inUnisonParseBean.count > 10) 2000 else inUnisonParseBean.count * 200L
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun updateCountText(
        lastValue: Ref.IntRef,
        view: InUnisonDialogView,
        animation: ValueAnimator
    ) {
        val currentValue = animation.animatedValue as Int

        // 只有当值发生变化时才触发脉冲动画
        if (currentValue != lastValue.element) {
            view.binding.tvNumber.text = "x$currentValue"
            view.playPulseAnimation()
            lastValue.element = currentValue
        }
    }

    // 脉冲动画
    fun playPulseAnimation() {
        // Each pulse scales the number from 1 to 1.5 and back over 200 ms. When values change
        // faster than that, a new pulse starts on top of one that is still running.
        val scaleUpX = ObjectAnimator.ofFloat(binding.tvNumber, "scaleX", 1f, 1.5f, 1f)
        val scaleUpY = ObjectAnimator.ofFloat(binding.tvNumber, "scaleY", 1f, 1.5f, 1f)

        scaleUpX.duration = 200
        scaleUpY.duration = 200

        scaleUpX.interpolator = AccelerateDecelerateInterpolator()
        scaleUpY.interpolator = AccelerateDecelerateInterpolator()

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleUpX, scaleUpY)
        animatorSet.start()
    }
}
