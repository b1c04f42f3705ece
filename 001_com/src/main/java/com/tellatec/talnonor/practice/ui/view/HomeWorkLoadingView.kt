/*
 * A full-screen overlay that shows progress while entering a room. setLoadState posts START,
 * SUCCESS or FAIL to the view's message queue. START runs a 2-second bar from 0 to 0.95, SUCCESS
 * finishes the bar from the last ratio to 1 and then hides the view, and FAIL stops the bar and
 * shows retry. updateProgress is the one drawing step shared by both animators. The loadFinished
 * and progressRatio fields pass state from the loading animator to the success path. The retry and
 * leave handlers and the success path cast the context to FragmentActivity.
 */
package com.tellatec.talnonor.practice.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.EnterRoomLoadState
import com.sydetra.core.utils.dp2px
import com.tellatec.talnonor.databinding.ViewHomeworkLoadingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeWorkLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    lateinit var binding: ViewHomeworkLoadingBinding
    private var progressWidth = 0
    private var maxTranslateX = 0
    /**
     * Subtracted from every icon position, so at ratio 0 the icon sits 15dp left of its layout
     * position.
     */
    private val iconOffset = 15f.dp2px().toFloat()
    /**
     * Set by showSuccess and showFail so that loading frames still arriving are ignored and cannot
     * pull the bar back.
     */
    private var loadFinished = false
    /**
     * The last ratio drawn by the loading animator; showSuccess starts from it so the bar does not
     * jump.
     */
    private var progressRatio = 0f
    private var progressAnimator: ValueAnimator? = null
    private var successAnimator: ValueAnimator? = null


    private var loadCallback: LiveLoadCallback? = null

    init {
        binding = ViewHomeworkLoadingBinding.inflate(LayoutInflater.from(context), this, true)
        // START is posted, so the callback's onRetry runs before showLoading restarts the bar.
        binding.llRetry.setOnClickListener {
            setLoadState(EnterRoomLoadState.START)
            loadCallback?.onRetry()
        }
        binding.llLeave.setOnClickListener {
            (context as FragmentActivity).finish()
        }
        // 拦截点击，避免穿透到下层
        binding.root.setOnClickListener {
        }
    }

    /**
     * 取消所有动画并隐藏视图
     */
    fun resetView() {
        progressAnimator?.cancel()
        progressAnimator = null
        successAnimator?.cancel()
        successAnimator = null
        // The view is only hidden here; it stays attached and can be shown again by showLoading.
        this.isVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Glide.with(context).load(R.drawable.ds_bg_start_ip).into(binding.ivIpIcon)
        binding.llLeave.setMargins(top = BarUtils.getStatusBarHeight())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops animator updates once the view has left the window.
        resetView()
    }


    fun showLoading() {
        binding.tvLoadTip.isVisible = true
        binding.llRetry.isVisible = false
        loadFinished = false
        progressRatio = 0f
        progressAnimator?.cancel()
        // Measured widths are read when loading starts. For example, a 300px bar and a 40px icon
        // give maxTranslateX 280. Before measurement both widths are 0, so the icon would only
        // take the fixed offset.
        progressWidth = binding.ivBgProgress.measuredWidth
        // 最大可平移距离
        maxTranslateX = progressWidth - binding.ivIpIcon.measuredWidth / 2
        // The bar stops at 0.95 and waits there until showSuccess completes it.
        progressAnimator = ValueAnimator.ofFloat(0f, 0.95f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                if (!loadFinished) {
                    val ratio = anim.animatedValue as Float
                    progressRatio = ratio
                    updateProgress(ratio)
                }
            }
            start()
        }
    }

    /**
     * 设置加载进度
     */
    fun updateProgress(ratioProgress: Float) {
        // 更新图标平移
        binding.ivIpIcon.translationX = ratioProgress * maxTranslateX - iconOffset
        // 更新进度条显示宽度
        binding.ivBgProgressHolder.pivotX = progressWidth.toFloat()
        // With the pivot at the right edge, the holder shrinks toward that edge and uncovers the
        // bar from the left. Ratio 0.4 gives scaleX 0.6, and values outside 0..1 are clamped.
        binding.ivBgProgressHolder.scaleX =
            1 - ratioProgress.coerceIn(0f, 1f)
    }

    /**
     * 进入成功， 设置加载进度完成
     */
    fun showSuccess() {
        loadFinished = true
        // The loading animator is cancelled before the success animator takes over.
        progressAnimator?.cancel()

        successAnimator = ValueAnimator.ofFloat(progressRatio, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addUpdateListener {
                updateProgress(it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // The callback fires when the bar reaches 1. The view is hidden 100ms later in
                    // the activity's lifecycle scope, so the hide is dropped if the activity is
                    // destroyed first.
                    loadCallback?.onSuccess()
                    (context as FragmentActivity).lifecycleScope.launch {
                        delay(100)
                        resetView()
                    }
                }
            })
            start()
        }
    }

    /**
     * 进入房间 失败
     */
    fun showFail() {
        loadFinished = true
        // The bar stays frozen at its current ratio behind the retry controls.
        progressAnimator?.cancel()
        binding.tvLoadTip.isVisible = false
        binding.llRetry.isVisible = true
    }

    fun setLiveLoadCallBack(liveCallBack: LiveLoadCallback) {
        loadCallback = liveCallBack
    }

    fun setLoadState(state: EnterRoomLoadState) {
        // Posting runs each state on the UI thread after pending layout, so showLoading can read
        // measured widths.
        post {
            when (state) {
                EnterRoomLoadState.START -> showLoading()
                EnterRoomLoadState.SUCCESS -> showSuccess()
                EnterRoomLoadState.FAIL -> showFail()
                else -> {}
            }
        }
    }
}
