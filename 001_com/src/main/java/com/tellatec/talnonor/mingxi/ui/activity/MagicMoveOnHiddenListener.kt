/*
 * After a Lottie animation ends, starts the activity's move to the top left, but only if the view
 * is still visible.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class MagicMoveOnHiddenListener(
    private val view: LottieAnimationView,
    private val activity: MingXiCoursewareActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Detaches all listeners first, so this fires at most once.
        view.removeAllAnimatorListeners()
        if (view.visibility != View.VISIBLE) return
        activity.startMagicMoveToTopLeft()
    }
}
