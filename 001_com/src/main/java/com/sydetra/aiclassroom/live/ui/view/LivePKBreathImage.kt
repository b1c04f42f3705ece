/*
 * Shows an image that can play a one-shot "breathing" pulse: it scales up and back down once, then
 * calls a supplied callback. The startBreathing extension builds an ObjectAnimator that drives the
 * private scale property through the SCALE Property object. The running flag blocks overlapping
 * pulses. Detaching from the window cancels the pulse and restores normal scale, while attaching
 * lets the image draw outside its parent's bounds.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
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
    /**
     * Kept only so onDetachedFromWindow can cancel a pulse that is still in progress.
     */
    var animator: ObjectAnimator? = null

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setPadding(5, 5, 5, 5)
    }


    // Target of the "scale" property animation, set through SCALE
    private var scale: Float
        get() = scaleX
        set(value) {
            scaleX = value
            scaleY = value
        }

    /**
     * The pulse grows the image to 1.3 times its size, so the parent stops clipping to its padding
     * and to child bounds, letting the enlarged image draw past its own box.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.clipToPadding = false
        (parent as? ViewGroup)?.clipChildren = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        // Cancelling a started ObjectAnimator also calls onAnimationEnd, so doOnEnd still runs
        // when the view detaches mid-pulse.
        animator?.cancel()
        animator = null
        scaleX = 1f
        scaleY = 1f
    }

    companion object {
        /**
         * Declared in the companion so it can reach the private scale property; the animator calls
         * set on each frame, which writes both axes at once.
         */
        private val SCALE = object : Property<LivePKBreathImage, Float>(Float::class.java, "scale") {
            override fun get(view: LivePKBreathImage): Float = view.scale
            override fun set(view: LivePKBreathImage, value: Float) {
                view.scale = value
            }
        }

        fun LivePKBreathImage.startBreathing(
            doOnEnd: () -> Unit,
        ) {
            // Repeat calls are ignored while running; the flag clears when the animation ends or
            // the view detaches.
            if (running) {
                return
            }
            running = true
            // SCALE drives the property above. Reversed once: 1.0 to 1.3 over 500
            // ms, back to 1.0 over 500 ms, then doOnEnd runs.
            val breathAnimator = ObjectAnimator.ofFloat(this, SCALE, 1.0f, 1.3f).apply {
                duration = 500
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        running = false
                        doOnEnd.invoke()
                    }
                })
            }
            breathAnimator.start()
            animator = breathAnimator
        }


    }
}
