/*
 * Shows a dimmed overlay that steps through a list of drawables, one per interval, while an asset
 * audio clip plays. `start()` resets the state, starts the audio and calls `showNextCount`.
 * `showNextCount` shows one image, starts a pulse on the background and a pop animation on the
 * digit, then posts itself on a main-looper handler. When the list runs out, the view is hidden.
 * `onFinish` comes from audio completion, or at the end of the countdown if the audio reported an
 * error.
 */
package com.tellatec.talnonor.mimemex.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.core.Logger
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ViewMimeMexCountDownBinding
import com.facebook.stetho.common.LogUtil

import java.io.IOException

import kotlin.jvm.JvmOverloads

class TalkCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewMimeMexCountDownBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Images are shown in list order: 3, 2, then 1. Each entry uses one interval, so with the
     * default 1000 ms and three images the view hides at about 3000 ms: calls run at t=0, 1000 and
     * 2000, and the call at 3000 finds the index past the end.
     */
    val countImages = ArrayList<Int>()
    /**
     * Index of the next image to show, which also equals the number of images already shown.
     */
    private var currentIndex = 0
    /**
     * Checked at the top of `showNextCount` so that a countdown that has been stopped does not
     * show further images.
     */
    private var running = false
    private val handler = Handler(Looper.getMainLooper())
    private var onFinish: (() -> Unit)? = null
    private var interval = 1000L // 每次倒计时动画间隔时间，单位毫秒，默认1秒
    private var countAnimator: AnimatorSet? = null
    private var bgAnimator: AnimatorSet? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set by `playAudio` when loading or playback fails. `showNextCount` reads it at the end so
     * that `onFinish` still fires when the audio never completes.
     */
    private var hasError = false

    init {
        countImages.add(R.drawable.icon_talk_count_down_3)
        countImages.add(R.drawable.icon_talk_count_down_2)
        countImages.add(R.drawable.icon_talk_count_down_1)
        setBackgroundResource(R.color.color_70000000)
    }

    /**
     * Cancels any earlier pulse first, so only one set drives the background image. This pulse
     * runs for 500 ms: scale 0.8 to 1.05 to 1, alpha 0.5 to 1.
     */
    private fun startBackgroundAnimation() {
        bgAnimator?.cancel()
        bgAnimator = null
        val iv = binding.mIvCountDownBg
        val scaleXDown = ObjectAnimator.ofFloat(iv, "scaleX", 0.8f, 1.05f, 1f)
        val scaleYDown = ObjectAnimator.ofFloat(iv, "scaleY", 0.8f, 1.05f, 1f)
        val fadeIn = ObjectAnimator.ofFloat(iv, "alpha", 0.5f, 1f)
        bgAnimator = AnimatorSet().apply {
            duration = 500
            interpolator = android.view.animation.DecelerateInterpolator()
            playTogether(scaleXDown, scaleYDown, fadeIn)
            start()
        }
        // 取消时恢复状态
        bgAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                iv.scaleX = 1f
                iv.scaleY = 1f
                iv.alpha = 1f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * The four phases add up to 220 + 200 + 360 + 220 = 1000 ms, matching the default interval.
     * With a shorter interval, the next step cancels this set before it finishes.
     */
    private fun startCountAnimation() {
        countAnimator?.cancel()
        countAnimator = null
        val iv = binding.mIvCountDown
        iv.scaleX = 0.4f; iv.scaleY = 0.4f; iv.alpha = 0.4f
        val popIn = AnimatorSet().apply {
            val scale1 = ObjectAnimator.ofFloat(iv, "scaleX", 0.4f, 1f)
            val scale2 = ObjectAnimator.ofFloat(iv, "scaleY", 0.4f, 1f)
            val alpha1 = ObjectAnimator.ofFloat(iv, "alpha", 0f, 1f)
            playTogether(scale1, scale2, alpha1)
            duration = 220
            interpolator = android.view.animation.DecelerateInterpolator()
        }
        val bigger = AnimatorSet().apply {
            val scale3 = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 1.12f, 1f)
            val scale4 = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 1.12f, 1f)
            playTogether(scale3, scale4)
            duration = 200
            interpolator = android.view.animation.DecelerateInterpolator()
        }
        // Animating alpha from 1 to 1 keeps the digit fully shown for 360 ms as a pause inside the
        // sequence.
        val hold = ObjectAnimator.ofFloat(iv, "alpha", 1f, 1f).apply {
            duration = 360
            interpolator = android.view.animation.DecelerateInterpolator()
        }
        val popOut = AnimatorSet().apply {
            val scale5 = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0.4f)
            val scale6 = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 0.4f)
            val alpha2 = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0.4f)
            playTogether(scale5, scale6, alpha2)
            duration = 220
            interpolator = android.view.animation.DecelerateInterpolator()
        }
        countAnimator = AnimatorSet().apply {
            playSequentially(popIn, bigger, hold, popOut)
            start()
        }
        // 结束后恢复状态
        countAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // When the sequence runs to its end, alpha is set to 0, so the digit stays hidden
            // until the next step starts a new pop-in.
            override fun onAnimationEnd(animation: Animator) {
                iv.scaleX = 1f; iv.scaleY = 1f; iv.alpha = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
                iv.scaleX = 1f; iv.scaleY = 1f; iv.alpha = 1f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Releases any earlier player, then loads the asset through a file descriptor with its offset
     * and length. It prepares the player synchronously and then starts it.
     */
    private fun playAudio(audioPath: String) {
        try {
            mediaPlayer?.release()
            mediaPlayer = null
            mediaPlayer = MediaPlayer()
            val afd = context.assets.openFd(audioPath)
            if (afd != null) {
                mediaPlayer?.apply {
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                    afd.close()
                    prepare()
                    start()
                    // Releases the player and calls `onFinish`. The callback's timing therefore
                    // follows the length of the clip, not the number of images.
                    setOnCompletionListener {
                        release()
                        mediaPlayer = null
                        // 音频播放完毕时调用onFinish
                        Logger.d("TalkCountDownView", "倒计时音频播放完毕")
                        onFinish?.invoke()
                    }
                    // Returning true marks the error as handled, so the `MediaPlayer` does not go
                    // on to call the completion listener. `onFinish` is instead left to the end of
                    // the countdown through `hasError`.
                    setOnErrorListener { _, what, extra ->
                        // 标记播放过程中有错误
                        hasError = true
                        LogUtil.e("TalkCountDownView", "播放音频失败: what=$what, extra=$extra")
                        release()
                        mediaPlayer = null
                        true
                    }
                }
            } else {
                LogUtil.e("TalkCountDownView", "无法打开音频文件: $audioPath")
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: IOException) {
            // Setting `hasError` makes `showNextCount` call `onFinish` when the last image has
            // been shown.
            hasError = true
            LogUtil.e("TalkCountDownView", "播放音频异常: ${e.message}", e)
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {
            hasError = true
            LogUtil.e("TalkCountDownView", "播放音频异常: ${e.message}", e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    /**
     * Sets the background to its starting pulse values with alpha 0, so it stays invisible until
     * the first pulse begins.
     */
    private fun resetBackground() {
        binding.mIvCountDownBg.scaleX = 0.8f
        binding.mIvCountDownBg.scaleY = 0.8f
        binding.mIvCountDownBg.alpha = 0f
    }

    private fun showNextCount() {
        if (!running) return
        if (currentIndex >= countImages.size) {
            ViewOutlineUtil.setGone(this)
            running = false
            // Without an error, the audio completion listener is expected to deliver `onFinish`
            // instead.
            if (hasError) {
                onFinish?.invoke() // 音频出错时在倒计时结束时回调
            }
            Logger.d("TalkCountDownView", "倒计时结束")
            return
        }
        // 设置当前倒计时图片
        val res = countImages[currentIndex]
        binding.mIvCountDown.setImageResource(res)
        // 启动背景动画
        startBackgroundAnimation()
        // 启动数字动画
        startCountAnimation()
        // The index is advanced after the animations start, so the posted call shows the following
        // image.
        currentIndex++
        // 下一张倒计时
        handler.postDelayed({ showNextCount() }, interval)
    }

    /**
     * 启动倒计时动画
     */
    fun start(interval: Long = 1000L, onFinish: (() -> Unit)? = null) {
        // Restarting clears pending posts, animators and the player, so two countdowns never run
        // at once.
        if (running) stop()
        this.interval = interval
        hasError = false // 启动时重置错误标志
        this.onFinish = onFinish
        running = true
        currentIndex = 0
        // The children are made visible again because `stop()` leaves them gone.
        ViewOutlineUtil.setVisible(binding.mIvCountDown)
        ViewOutlineUtil.setVisible(binding.mIvCountDownBg)
        resetBackground()
        // 播放倒计时音频
        playAudio("audio/talk_show_count_down.mp3")
        // 开始倒计时动画
        showNextCount()
        ViewOutlineUtil.setVisible(this) // 保证整体可见
    }

    /**
     * 停止倒计时动画
     */
    fun stop() {
        running = false
        // The handler is private and only `showNextCount` posts to it, so passing null here drops
        // every pending countdown step.
        handler.removeCallbacksAndMessages(null)
        countAnimator?.cancel()
        countAnimator = null
        bgAnimator?.cancel()
        bgAnimator = null
        mediaPlayer?.release()
        mediaPlayer = null
        // 恢复动画前的真实状态
        binding.mIvCountDown.scaleX = 1f
        binding.mIvCountDown.scaleY = 1f
        binding.mIvCountDown.alpha = 1f
        binding.mIvCountDownBg.scaleX = 1f
        binding.mIvCountDownBg.scaleY = 1f
        binding.mIvCountDownBg.alpha = 1f
        ViewOutlineUtil.setGone(binding.mIvCountDown)
        ViewOutlineUtil.setGone(binding.mIvCountDownBg)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stop() also releases the player, so its listeners cannot call
        // onFinish after detach.
        stop()
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        mediaPlayer = null
        // 释放动画资源
        countAnimator?.cancel()
        countAnimator = null
        bgAnimator?.cancel()
        bgAnimator = null
    }

    companion object
}
