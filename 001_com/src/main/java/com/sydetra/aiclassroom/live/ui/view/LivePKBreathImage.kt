package com.sydetra.aiclassroom.live.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class LivePKBreathImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {

    var running = false
    var animator: ObjectAnimator? = null

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        (parent as? ViewGroup)?.clipToPadding = false
        (parent as? ViewGroup)?.clipChildren = false
        setPadding(5, 5, 5, 5)
    }


    // Target of the "scale" property animation, found by reflection
    private var scale: Float
        get() = scaleX
        set(value) {
            scaleX = value
            scaleY = value
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        // Cancelling a started animator also delivers onAnimationEnd, so doOnEnd can fire here
        // too.
        animator?.cancel()
        animator = null
        // Resets scale in case the animation stopped midway.
        scaleX = 1f
        scaleY = 1f
    }

    companion object {
        fun LivePKBreathImage.startBreathing(
            doOnEnd: () -> Unit,
        ) {
            // Repeat calls are ignored while running; only detaching clears the flag.
            if (running) {
                return
            }
            running = true
            // The name "scale" must match the property above. Reversed once: 1.0 to 1.3 over 500
            // ms, back to 1.0 over 500 ms, then doOnEnd runs.
            val breathAnimator = ObjectAnimator.ofFloat(this, "scale", 1.0f, 1.3f).apply {
                duration = 500
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        doOnEnd.invoke()
                    }
                })
            }
            breathAnimator.start()
            animator = breathAnimator
        }


    }
}
