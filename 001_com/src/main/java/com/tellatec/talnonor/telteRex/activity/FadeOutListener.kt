/*
 * Once the animation it listens to ends, keeps the layout shown for 2 seconds and then fades it to
 * fully transparent over 500 ms.
 */
package com.tellatec.talnonor.telteRex.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.FrameLayout

/**
 * 动画结束后自动渐隐动画监听器
 */
class FadeOutListener(private val layout: FrameLayout) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Alpha 0 leaves the layout visible in layout terms, so it still takes up space.
        layout.animate()
            .setStartDelay(2000) // 停留2秒
            .alpha(0f)
            .setDuration(500)
            .setListener(null)
            .start()
    }
}
