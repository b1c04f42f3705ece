/*
 * A microphone variant of MediaImageView that swaps its icon for a speech animation while the
 * reported volume is above 20, and restores the on icon otherwise, but only while the view is
 * enabled and on.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import com.sydetra.aiclassroom.R

class MicroImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MediaImageView(context, attrs, defStyleAttr) {

    private var animationDrawable: AnimationDrawable? = null

    fun updateVolumeAnimation(volume: Int) {
        if (disabled) return
        if (enableState != 1) return
        when {
            volume > 20 -> {
                // Checking the current drawable keeps repeated loud readings from restarting the
                // animation; the cast requires the resource to inflate to an AnimationDrawable.
                if (drawable !is AnimationDrawable) {
                    setImageResource(R.drawable.ds_mic_video_speech_anim)
                    animationDrawable = drawable as AnimationDrawable
                    animationDrawable?.start()
                }
            }

            else -> {
                setImageResource(onResId)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationDrawable?.stop()
        animationDrawable = null
    }

}
