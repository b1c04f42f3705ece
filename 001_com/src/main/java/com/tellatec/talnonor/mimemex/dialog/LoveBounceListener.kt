/*
 * Finishes each heart highlight pulse. When the pulse animator ends, three 80 ms animators bring
 * the heart back from 1.15× to its resting scale and fade it to 0.6 alpha. Only scaleX is
 * multiplied by baseScale; scaleY always goes from 1.15 to 1.
 */
package com.tellatec.talnonor.mimemex.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.widget.ImageView

class LoveBounceListener(
    private val loveView: ImageView,
    private val baseScale: Float
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    
    override fun onAnimationEnd(animation: Animator) {
        // 恢复到原大小
        ObjectAnimator.ofFloat(loveView, "scaleX", 1.15f * baseScale, baseScale).apply {
            duration = 80
        }.start()
        ObjectAnimator.ofFloat(loveView, "scaleY", 1.15f, 1.0f).apply {
            duration = 80
        }.start()
        ObjectAnimator.ofFloat(loveView, "alpha", 1f, 0.6f).apply {
            duration = 80
        }.start()
    }
    
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
