/*
 * Full-screen overlay for entering a live room, driven by setLoadState. START runs a two-second
 * progress animation up to 95%. SUCCESS animates from the current progress to 100%, notifies the
 * callback and then hides the view. FAIL stops the progress and shows retry. Both animations move
 * ipIcon along the bar and shrink progressHolder in step with it.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.databinding.GeneralLiveLoadingBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.EnterRoomLoadState
import com.sydetra.core.utils.dp2px
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GeneralLiveLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val binding: GeneralLiveLoadingBinding

    private var loadingAnimator: ValueAnimator? = null
    private var successAnimator: ValueAnimator? = null

    private var callback: GestureOverlayListener? = null

    // 进度条最大可移动距离
    private var progressRange = 0

    // 进度百分比
    private var progress = 0f

    // 是否加载完成
    private var loadCompleted = false

    /**
     * 15dp in pixels, subtracted from the icon's translation at every progress value.
     */
    private val offsetPx = 15f.dp2px()

    /**
     * Set from progressBackground's measured width in startLoading and used as progressHolder's
     * scale pivot, so the holder shrinks toward that x position.
     */
    private var pivotX = 0

    init {
        binding = GeneralLiveLoadingBinding.inflate(LayoutInflater.from(context), this)
        // Retry restarts the load animation and reports onGestureEnd to the callback.
        binding.retryLayout.setOnClickListener {
            setLoadState(EnterRoomLoadState.START)
            callback?.onGestureEnd()
        }
        binding.leaveLayout.setOnClickListener {
            (context as FragmentActivity).finish()
        }
        // Consumes taps on the overlay so they do not reach views underneath.
        binding.root.setOnClickListener {
            //阻止事件传递
        }
    }

    /**
     * Cancels both animators and hides the view; it runs on detach and 100 ms after the success
     * animation ends.
     */
    fun reset() {
        loadingAnimator?.cancel()
        loadingAnimator = null
        successAnimator?.cancel()
        successAnimator = null
        visibility = GONE
    }

    /**
     * 加载成功：将进度从当前值直接动画到 100%
     */
    fun playSuccessAnimation() {
        // Set before the cancel so any pending update of the loading animator leaves progress and
        // the bar unchanged.
        loadCompleted = true
        loadingAnimator?.cancel()
        
        // Starts from the last loading progress, so a success at 0.6 only animates 0.6 to 1 over
        // 300 ms and the bar does not jump back.
        successAnimator = ValueAnimator.ofFloat(progress, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val percent = animator.animatedValue as Float
                // Example: progressRange 280px and percent 0.5 give translationX 140px minus
                // offsetPx.
                val translateX = (progressRange * percent).let {
                    it - offsetPx
                }
                binding.ipIcon.translationX = translateX
                binding.progressHolder.pivotX = pivotX.toFloat()
                // The holder is drawn at (1 - percent) of its width, e.g. 70% at 0.3, and 0 at
                // completion.
                binding.progressHolder.scaleX = 1 - percent.coerceIn(0f, 1f)
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {}
                // The callback hears onGestureStart only on normal completion, because cancel also
                // ends a ValueAnimator but reset sets successAnimator to null first.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    callback?.onGestureStart()
                    (context as FragmentActivity).lifecycleScope.launch {
                        // Hiding waits 100 ms so the full bar stays visible briefly; this needs
                        // the context to be a FragmentActivity, or the cast throws.
                        delay(100)
                        reset()
                    }
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
            start()
        }
    }

    fun startLoading() {
        binding.tipText.visibility = VISIBLE
        binding.retryLayout.visibility = GONE

        loadCompleted = false
        progress = 0f
        loadingAnimator?.cancel()

        // Measured widths are 0 before layout, which makes progressRange 0 and leaves the icon
        // only offset by -offsetPx.
        pivotX = binding.progressBackground.measuredWidth
        // Example: a 300px background and a 40px icon give pivotX 300 and progressRange 280.
        progressRange = pivotX - binding.ipIcon.measuredWidth / 2

        // Loading stops at 95%; only playSuccessAnimation carries the bar to 100%.
        loadingAnimator = ValueAnimator.ofFloat(0f, 0.95f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                if (loadCompleted) return@addUpdateListener
                progress = animator.animatedValue as Float
                val percent = progress
                val translateX = (progressRange * percent).let {
                    it - offsetPx
                }
                binding.ipIcon.translationX = translateX
                binding.progressHolder.pivotX = pivotX.toFloat()
                binding.progressHolder.scaleX = 1 - percent.coerceIn(0f, 1f)
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Glide.with(context).load(R.drawable.ds_bg_start_ip).into(binding.ipIcon)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    fun setLiveLoadCallBack(liveCallBack: GestureOverlayListener) {
        this.callback = liveCallBack
    }

    fun setLoadState(state: EnterRoomLoadState) {
        // Posting runs the state change on the UI thread after pending layout, so the measured
        // widths read in startLoading are filled in.
        post {
            when(state) {
                EnterRoomLoadState.START -> {
                    startLoading()
                }
                EnterRoomLoadState.SUCCESS -> {
                    playSuccessAnimation()
                }
                EnterRoomLoadState.FAIL -> {
                    // Freezes the bar where it stopped and swaps the tip text for the retry
                    // layout.
                    loadCompleted = true
                    loadingAnimator?.cancel()

                    binding.tipText.visibility = GONE
                    binding.retryLayout.visibility = VISIBLE
                }
                else -> {
                    //donothing
                }
            }
        }


    }
}
