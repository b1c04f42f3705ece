package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.PositiveFeedbackBinding
import com.sydetra.aiclassroom.R

/** The positive-feedback effect (RTM positive_feedback, or a good spoken answer): one animation. */
class SpeechEffectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = PositiveFeedbackBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        /** Plays the effect once; the tip container removes the view when its time is up. */
        @JvmStatic
        fun playEffect(view: SpeechEffectView) {
            view.binding.lottieAnim.run {
                setAnimation(R.raw.positive_feedback)
                repeatCount = 0
                playAnimation()
            }
        }
    }
}
