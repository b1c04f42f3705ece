/*
 * Hides a Lottie view when its animation stops and detaches all its animator listeners, this one
 * included, so later plays don't run it again.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class ClearListenersHideListener(
    private val view: LottieAnimationView
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        view.removeAllAnimatorListeners()
        view.visibility = View.GONE
    }
    
    override fun onAnimationEnd(animation: Animator) {
        view.removeAllAnimatorListeners()
        view.visibility = View.GONE
        // Only a normal end rewinds; a cancel keeps the current progress.
        view.progress = 0f
    }
}
