/*
 * Resets a Lottie view when its animation ends or is cancelled: it stops, rewinds and hides the
 * view, then restores alpha, scale and translation to defaults.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class HideViewOnEndListener(
    private val view: LottieAnimationView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.cancelAnimation()
        view.progress = 0f
        view.visibility = View.GONE
        // 重置所有属性
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationX = 0f
        view.translationY = 0f
    }
    
    /**
     * Listeners stay attached, so this reset also runs after every later play.
     */
    override fun onAnimationCancel(animation: Animator) {
        // 取消也安全通过 onAnimationEnd 的回收逻辑统一处理
        onAnimationEnd(animation)
    }
}
