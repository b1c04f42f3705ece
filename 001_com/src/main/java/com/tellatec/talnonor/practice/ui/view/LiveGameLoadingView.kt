/*
 * Hosts a looping Lottie animation inflated from a layout. playLoadingAnimation resets any running
 * playback, loads the given raw resource with its image folder and starts it, and detaching from
 * the window stops playback.
 */
package com.tellatec.talnonor.practice.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.RawRes
import com.sydetra.aiclassroom.R
import com.tellatec.talnonor.databinding.LayoutWebviewLoadingBinding

/**
 * Live 课中加载loading view
 */
class LiveGameLoadingView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutWebviewLoadingBinding
    init {
        binding = LayoutWebviewLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 播放加载动画
     */
    fun playLoadingAnimation(
        @RawRes animResId: Int = R.raw.game_loading,
        imageAssetsName: String = "images/"
    ) {
        // Cancelling first lets a repeat call switch resources without the old playback still
        // running.
        binding.mLottieAnimationView.cancelAnimation()
        // 设置动画循环播放
        binding.mLottieAnimationView.loop(true)
        // 设置Lottie动画资源
        binding.mLottieAnimationView.setImageAssetsFolder(imageAssetsName)
        binding.mLottieAnimationView.setAnimation(animResId)
        binding.mLottieAnimationView.playAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The looping animation is stopped once the view leaves the window.
        binding.mLottieAnimationView.cancelAnimation()
    }
}
