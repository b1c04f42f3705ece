package com.tellatec.videobusiness.aiu.aiumsg

import android.view.View
import android.view.animation.Animation

/** Shows the teacher card as its slide-in starts. */
class SlideInAnimationListener(private val view: View?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view?.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}
}

/** Hides the teacher card once its slide-out ends. */
class SlideOutAnimationListener(private val view: View?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view?.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
