/*
 * Keeps a star's twinkle looping. When a brighten phase ends, it calls the dialog's twinkleStar
 * again with the same star and duration, and that method's own checks decide whether the loop
 * continues.
 */
package com.tellatec.talnonor.mimemex.dialog

import android.animation.Animator
import android.widget.ImageView

class TwinkleRepeatListener(
    private val dialog: TalkCompleteDialog,
    private val starView: ImageView,
    private val duration: Long
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    
    override fun onAnimationEnd(animation: Animator) {
        dialog.twinkleStar(starView, duration)
    }
    
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
