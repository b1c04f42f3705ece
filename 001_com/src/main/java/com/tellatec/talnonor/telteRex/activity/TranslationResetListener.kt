/*
 * Clears a text view's vertical offset when its animation ends.
 */
package com.tellatec.talnonor.telteRex.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView

/**
 * 动画结束后重置平移的监听器
 */
class TranslationResetListener(private val view: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Puts the view back at its laid-out position, whatever translation the animation left.
        view.translationY = 0f
    }
}
