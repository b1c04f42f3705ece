/*
 * Full-screen, non-cancellable loading dialog. It animates a progress bar and a dotted loading
 * message, then either shows a retry row on error or fills the bar and dismisses itself on
 * success. Callers set the drawables and callbacks before showing it, then drive it with
 * showLoading, showError and showSuccess. These methods touch binding, so they need the view to
 * exist. The shared progress field carries the last shown value into the success animation, and
 * isError switches the progress listener to showing the retry row.
 */
package com.tellatec.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.lifecycle.lifecycleScope

import com.tellatec.archservice.databinding.DialogFullLoadingLayoutBinding

import app.core.Logger

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FullLoadingDialog : BasisDialog<DialogFullLoadingLayoutBinding>() {

    /**
     * Runs before the dialog dismisses itself when the back image is tapped.
     */
    private var backClick: (() -> Unit)? = null
    private val TAG = "FullLoadingDialog"
    /**
     * Last value sent to the progress bar, from 0 to 1; showSuccess animates onward from it.
     */
    private var progress: Float = 0f
    private var progressAnimator: ValueAnimator? = null
    private var resultAnimator: ValueAnimator? = null
    private var loadingAnimator: ValueAnimator? = null
    private var isError: Boolean = false

    private var dialogBg: Drawable? = null
    private var backDrawable: Drawable? = null

    private var retryCallBack: (() -> Unit)? = null
    /**
     * Parsed with Color.parseColor in onViewCreated; an empty string leaves the layout's color
     * unchanged.
     */
    private var retryTextColor = "#2856ED"
    private var pageLoadingErrorDrawable: Drawable? = null

    companion object {
        fun newInstance() = FullLoadingDialog()
    }

    /**
     * Values are only stored here and applied in onViewCreated, so calling this after the view
     * exists changes nothing on screen.
     */
    fun setLoadingDrawable(dialogBg: Drawable?, backDrawable: Drawable?, retryTextColor: String, pageLoadingErrorDrawable: Drawable?): FullLoadingDialog {
        this.retryTextColor = retryTextColor
        this.dialogBg = dialogBg
        this.backDrawable = backDrawable
        this.pageLoadingErrorDrawable = pageLoadingErrorDrawable
        return this
    }


    override fun isImmersive(): Boolean = true

    override fun isCancelable(): Boolean = false

    override fun isCancelableAndTouchOutside(): Boolean = false

    override fun setDimAmount(): Float = 0.6f

    override fun setWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DialogFullLoadingLayoutBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!retryTextColor.isEmpty()) {
            binding.reTryText.setTextColor(Color.parseColor(retryTextColor))
        }
        if (pageLoadingErrorDrawable != null) {
            binding.pageLoadingError.setImageDrawable(pageLoadingErrorDrawable)
        }
        // Unlike the error image, these are set even when null, which clears any drawable the
        // layout declared.
        binding.dialogBg.setImageDrawable(dialogBg)
        binding.backImg.setImageDrawable(backDrawable)
        binding.backImg.setOnClickListener {
            backClick?.invoke()
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host
            // has saved its state.
            dismissAllowingStateLoss()
        }
        binding.mLlRetry.setOnClickListener {
            retryCallBack?.invoke()
        }
    }

    private fun startLoadingTextAnimation() {
        loadingAnimator?.cancel()

        val maxDotCount = 4
        // Animates 0 to 4 over 1.2 s and repeats, so the text cycles from no dots to four; for
        // example, the value 3 shows three dots.
        loadingAnimator = ValueAnimator.ofInt(0, maxDotCount).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val dots = ".".repeat(it.animatedValue as Int)
                binding.mTvLoadTip.text = "正在加载中$dots"
            }
            start()
        }
    }

    /**
     * The animator listeners write to binding, so they are cancelled once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        progressAnimator?.cancel()
        resultAnimator?.cancel()
        loadingAnimator?.cancel()
    }


    /**
     * 加载失败
     */
    fun showError() {
        // The retry row replaces the loading text one second after the call, while the log line is
        // written immediately.
        binding.mTvLoadTip.postDelayed({
            isError = true
            progressAnimator?.cancel()
            binding.mTvLoadTip.visibility = View.GONE
            binding.mLlRetry.visibility = View.VISIBLE
        }, 1000)
        Logger.d(TAG, "加载失败")
    }

    /**
     * 开始加载
     */
    fun showLoading(loadingDuration: Long = 2000) {
        // Resets the state so a restart, for example from the retry callback, begins with an empty
        // bar and the loading text.
        isError = false
        binding.mTvLoadTip.visibility = View.VISIBLE
        binding.mLlRetry.visibility = View.GONE
        progress = 0f
        Logger.d(TAG, "开始加载")
        progressAnimator?.cancel()

        // Runs linearly to 0.95 over loadingDuration; with the default 2000 ms it reaches 0.475 at
        // 1 s. The last 5% is left for showSuccess.
        progressAnimator = ValueAnimator.ofFloat(0f, 0.95f).apply {
            duration = loadingDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                // While isError is set, progress stays untouched and the retry row is kept
                // showing.
                if (isError) {
                    binding.mTvLoadTip.visibility = View.GONE
                    binding.mLlRetry.visibility = View.VISIBLE
                } else {
                    progress = it.animatedValue as Float
                    binding.mImageProgressBar.setProgress(progress)
                }
            }
            start()
        }
        startLoadingTextAnimation()
    }

    fun showSuccess() {
        isError = false
        // Pushes the last recorded value to the bar before cancelling, so the result animation
        // starts from what is on screen.
        binding.mImageProgressBar.setProgress(progress)
        progressAnimator?.cancel()
        loadingAnimator?.cancel()
        // Completes from the current value to 1 in 300 ms; from 0.475, that covers the remaining
        // 0.525.
        resultAnimator = ValueAnimator.ofFloat(progress, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                binding.mImageProgressBar.setProgress(progress)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // cancel() in onDestroyView also triggers onAnimationEnd, so this check stops
                    // a dismiss once the fragment or its view is gone.
                    if (!isAdded || view == null) return

                    lifecycleScope.launch {
                        // A 100 ms pause keeps the full bar visible. The coroutine belongs to the
                        // fragment's lifecycleScope and the state is checked again after the
                        // pause.
                        delay(100)
                        if (isAdded && !isDetached) {
                            dismissAllowingStateLoss()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * 加载失败重新加载回调
     */
    fun setRetryListener(listener: () -> Unit) = also {
        // Invoked on each tap of the retry row while the dialog stays in its error state; to
        // restart progress, the callback has to call showLoading.
        retryCallBack = listener
    }

    /**
     * 返回事件回调
     */
    fun setBackClick(listener: (() -> Unit)): FullLoadingDialog = also {
        this.backClick = listener
    }

}
