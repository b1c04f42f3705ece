/*
 * Shows a looping Lottie loading animation in a frame inflated from a view binding, used as a
 * cover while a game page loads. playLoadingAnimation starts it, and detaching from the window
 * cancels it.
 */
package com.sydetra.aiclassroom.live.game

import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.sydetra.aiclassroom.R
import app.databinding.WebviewLoadingBinding

class GameLoadingView : FrameLayout {
    private val binding: WebviewLoadingBinding

    constructor(context: FragmentActivity) : this(context, null)
    constructor(context: FragmentActivity, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WebviewLoadingBinding.inflate(LayoutInflater.from(context), this)
    }

    fun playLoadingAnimation() {
        binding.lottieAnimationView.run {
            // Cancelling first means each call restarts the animation from a stopped state instead
            // of continuing a running one.
            cancelAnimation()
            loop(true)
            setImageAssetsFolder("images/")
            setAnimation(R.raw.game_loading)
            playAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.lottieAnimationView.cancelAnimation()
    }
}
