/*
 * Second half of a heart's arrival flash. When the 150 ms grow to 1.3× ends, two 150 ms animators
 * shrink the heart back, scaleX to baseScale and scaleY to 1. Alpha is left unchanged.
 */
package com.tellatec.talnonor.mimemex.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.widget.ImageView

class LoveFlashListener(
    private val loveView: ImageView,
    private val baseScale: Float
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    
    override fun onAnimationEnd(animation: Animator) {
        // 恢复到原目标缩放
        ObjectAnimator.ofFloat(loveView, "scaleX", 1.3f * baseScale, baseScale).apply {
            duration = 150
        }.start()
        ObjectAnimator.ofFloat(loveView, "scaleY", 1.3f, 1.0f).apply {
            duration = 150
        }.start()
    }
    
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
