/*
 * Shows a loading overlay for course resources: a progress track, an icon and percentage label
 * that slide along it, a tip line, and retry and leave buttons. Callers drive it through
 * setLoadState, the progress setters and setDownloadSpeed, and each of these posts its work to the
 * view's queue, so updates run on the UI thread in posting order. One progress float is derived
 * from the phase: download maps into 0.02–0.87 and loading into 0.87–1.0, and animateTo only moves
 * it forward. While downloading, a one-second ticker samples received bytes and writes the speed
 * into the tip. Success animates to 100% and then hides the view, and detaching also hides it.
 */
package com.tellatec.talnonor.mingxi.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.net.TrafficStats
import android.os.Process
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.sydetra.aiclassroom.R
import com.sydetra.core.utils.dp2px
import com.tellatec.talnonor.databinding.ViewMingxiLoadingBinding
import com.tellatec.talnonor.practice.ui.view.setMargins

import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MingXiLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout's children become direct children of
     * this FrameLayout.
     */
    private val binding = ViewMingxiLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Subtracted from the icon's translation so that the icon sits a little left of the progress
     * point.
     */
    private val iconOffset = 15f.dp2px()
    /**
     * Set by the show methods and by applyFailState, and checked by every setter before it changes
     * anything.
     */
    private var state: LoadState = LoadState.IDLE
    /**
     * Captured from measured widths in resetForTotal. Example: a 300px track and a 40px icon give
     * translationWidth 280, so at 50% the icon moves by 140 - iconOffset.
     */
    private var bgProgressWidth: Int = 0
    private var translationWidth: Int = 0

    /**
     * Changed only by the animators and the reset methods, and animateTo treats it as a floor.
     */
    private var progress: Float = 0f // [0,1]
    /**
     * The totals are latched: the first positive total is kept until resetForTotal sets it back to
     * zero.
     */
    private var totalDownload: Int = 0
    private var completeDownload: Int = 0
    private var totalLoading: Int = 0
    private var completeLoading: Int = 0

    private var currentSpeedBytesPerSecond: Long = 0L
    /**
     * A value of -1 means there is no baseline sample yet, so the first tick reports no speed.
     */
    private var lastTrafficBytes: Long = -1L
    private var lastTrafficTimeMillis: Long = 0L
    /**
     * Non-null while a ticker is scheduled, which keeps startDownloadSpeedTicker from starting a
     * second one.
     */
    private var speedRunnable: Runnable? = null

    private var progressAnimator: ValueAnimator? = null
    private var completeAnimator: ValueAnimator? = null

    /**
     * Called when the user taps retry.
     */
    private var mLoadCallBack: PrepareCallback? = null

    init {
        // Retry goes back to IDLE, which zeroes the counters and the progress, and then asks the
        // callback to prepare again.
        binding.llRetry.setOnClickListener {
            setLoadState(LoadState.IDLE)
            mLoadCallBack?.onPrepare()
        }

        // Finishes the host only when the context is a FragmentActivity; otherwise the tap does
        // nothing.
        binding.llLeave.setOnClickListener {
            (context as? FragmentActivity)?.finish()
        }

        // 拦截点击事件
        binding.root.setOnClickListener {

        }
    }

    /**
     * Progress goes forward through IDLE, DOWNLOAD, LOADING and SUCCESS, and FAIL can be entered
     * from any phase.
     */
    enum class LoadState {
        IDLE,
        DOWNLOAD,
        LOADING,
        SUCCESS,
        FAIL,
    }

    /**
     * 设置加载状态
     *
     * @param state 加载状态
     */
    fun setLoadState(state: LoadState) {
        // Each show method posts again, so a state change takes effect two queue turns after this
        // call. DOWNLOAD reuses the current totalDownload, which is 0 right after a reset, so the
        // preparing text appears.
        post {
            when (state) {
                LoadState.IDLE -> showIdle()
                LoadState.DOWNLOAD -> showDownloadStart(totalDownload)
                LoadState.LOADING -> showLoading(totalLoading)
                LoadState.SUCCESS -> showComplete()
                LoadState.FAIL -> showFail()
            }
        }
    }

    /**
     * 若当前处于加载中，则切换为失败状态
     */
    fun failIfLoading() {
        // This check runs after one queue turn, so a setLoadState posted just before this call has
        // not taken effect yet.
        post {
            if (state == LoadState.LOADING) {
                applyFailState()
            }
        }
    }

    /**
     * 设置下载进度
     *
     * @param completedCount 已完成数
     * @param totalCount     下载总数
     */
    fun setDownloadProgress(completedCount: Int, totalCount: Int) {
        // Posted twice, as a state change is, so a DOWNLOAD state set just before is applied first.
        post { post {
            // Late download updates cannot pull the view back from LOADING or SUCCESS. After FAIL
            // or IDLE, an update resets the view and restarts the download at zero.
            if (state == LoadState.LOADING || state == LoadState.SUCCESS) return@post

            val realTotal = updateTotalDownload(totalCount)
            // With no known total, the preparing text stays up and the view shows no 0/0 count.
            if (realTotal <= 0) {
                showDownloadPreparing()
                return@post
            }

            // resetForTotal sets the state to IDLE, so DOWNLOAD has to be assigned after it.
            if (state != LoadState.DOWNLOAD) {
                resetForTotal(realTotal)
                state = LoadState.DOWNLOAD
            }
            startDownloadSpeedTicker()

            // Example: 3 of 10 completed gives a target of 0.3*0.85+0.02 = 0.275.
            completeDownload = completedCount.coerceIn(0, realTotal)
            val currentIndex = completeDownload
            val currentSpeed = currentSpeedBytesPerSecond
            updateDownloadText(currentIndex, realTotal, currentSpeed)
            val target = computeTargetProgress()
            animateTo(target, 220L)
        } }
    }

    /**
     * 设置下载速度
     *
     * @param speedBytesPerSecond speed 速度,单位为B/S
     */
    fun setDownloadSpeed(speedBytesPerSecond: Long) {
        post {
            // Speeds that arrive outside DOWNLOAD are dropped.
            if (state != LoadState.DOWNLOAD) return@post
            currentSpeedBytesPerSecond = speedBytesPerSecond.coerceAtLeast(0)
            if (totalDownload > 0) {
                val currentIndex = completeDownload
                val realTotal = totalDownload
                val currentSpeed = currentSpeedBytesPerSecond
                updateDownloadText(currentIndex, realTotal, currentSpeed)
            }
        }
    }

    /**
     * 设置加载进度
     *
     * @param completedCount 已完成数
     * @param totalCount     加载总数
     */
    fun setLoadProgress(completedCount: Int, totalCount: Int) {
        post {
            if (state == LoadState.SUCCESS || state == LoadState.FAIL) return@post
            // Loading counts are recorded in any phase except SUCCESS and FAIL, so showLoading can
            // use counts that came in earlier. Only the LOADING phase animates them.
            completeLoading = completedCount
            val safeTotal = totalCount.coerceAtLeast(0)
            if (totalLoading <= 0 && safeTotal > 0) totalLoading = safeTotal
            // Without a total, the completed count is held at 0.
            completeLoading = if (totalLoading > 0) {
                completeLoading.coerceIn(0, totalLoading)
            } else {
                0
            }
            if (state != LoadState.LOADING) return@post
            val target = computeTargetProgress()
            animateTo(target, 220L)
        }
    }

    private fun showIdle() {
        post {
            // Progress has just been zeroed and the IDLE target is 0, so animateTo starts no
            // animation here.
            resetForTotal(0)
            state = LoadState.IDLE
            binding.tvLoadTip.text = "正在准备课程资源中..."
            val target = computeTargetProgress()
            animateTo(target, 220L)
        }
    }

    private fun showDownloadStart(total: Int) {
        post {
            // This zeroes the counters and the progress, and both branches below then enter
            // DOWNLOAD.
            resetForTotal(total)
            // 若已知总数则显示下载进度；总数为 0 时避免出现 "0/0"，
            // 显示文案为『正在准备课程资源中...』
            if (totalDownload > 0) {
                state = LoadState.DOWNLOAD
                startDownloadSpeedTicker()
                updateDownloadText(completeDownload, totalDownload, currentSpeedBytesPerSecond)
            } else {
                state = LoadState.DOWNLOAD
                binding.tvLoadTip.text = "正在准备课程资源中..."
            }
            val target = computeTargetProgress()
            animateTo(target, 220L)
        }
    }

    /**
     * Runs inside an already-posted block without posting again, and it leaves the progress and
     * the animators as they are.
     */
    private fun showDownloadPreparing() {
        state = LoadState.DOWNLOAD
        totalDownload = 0
        completeDownload = 0
        binding.tvLoadTip.visibility = VISIBLE
        binding.llRetry.visibility = GONE
        binding.tvLoadTip.text = "正在准备课程资源中..."
    }

    /**
     * Keeps the current progress and animates from there to at least 0.87. Example: 2 of 4 loaded
     * gives 0.87+0.5*0.13 = 0.935.
     */
    private fun showLoading(total: Int) {
        post {
            state = LoadState.LOADING

            val safeTotal = total.coerceAtLeast(0)
            if (totalLoading <= 0 && safeTotal > 0) totalLoading = safeTotal
            if (totalLoading > 0) {
                completeLoading = completeLoading.coerceIn(0, totalLoading)
            }
            // The speed is cleared and the ticker is stopped, so later ticks cannot put a speed
            // back into the tip.
            currentSpeedBytesPerSecond = 0L
            stopDownloadSpeedTicker()
            binding.tvLoadTip.visibility = VISIBLE
            binding.llRetry.visibility = GONE
            binding.tvLoadTip.text = "正在加载课程资源中..."
            val target = computeTargetProgress()
            animateTo(target, 220L)
        }
    }

    private fun showComplete() {
        post {
            state = LoadState.SUCCESS
            stopDownloadSpeedTicker()
            // The regular progress animator is cancelled so it cannot overwrite frames of the
            // final run to 1.
            progressAnimator?.cancel()
            completeAnimator?.cancel()
            val ratio = 1f
            val anim = ValueAnimator.ofFloat(progress, ratio).apply {
                duration = 300L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    progress = it.animatedValue as Float
                    applyProgress(progress)
                }
                addListener(object : Animator.AnimatorListener {
                    // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag
                    // stops a cancelled completion from hiding the view.
                    private var cancelled = false
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        if (cancelled) return
                        (context as? FragmentActivity)?.lifecycleScope?.launch {
                            delay(100)
                            resetAndHide()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
            completeAnimator = anim
        }
    }

    private fun showFail() {
        post {
            applyFailState()
        }
    }

    /**
     * Progress is left where it is (the FAIL target returns it unchanged), and the percentage
     * stays hidden until resetForTotal shows it again.
     */
    private fun applyFailState() {
        state = LoadState.FAIL
        currentSpeedBytesPerSecond = 0L
        stopDownloadSpeedTicker()
        progressAnimator?.cancel()
        completeAnimator?.cancel()
        binding.tvLoadTip.visibility = GONE
        binding.llRetry.visibility = VISIBLE
        binding.tvProgressPercent.visibility = GONE
    }

    /**
     * The end callback runs whether or not an animation starts. Example: with progress 0.5, a
     * target of 0.3 returns at once and starts no animation.
     */
    private fun animateTo(target: Float, animTime: Long, end: (() -> Unit)? = null) {
        val clampedT = target.coerceIn(0f, 1f)
        // 禁止回退：目标小于当前进度时不启动动画
        if (clampedT < progress && abs(clampedT - progress) > 0.0001f) {
            end?.invoke()
            return
        }
        // 若差距极小，不再启动动画
        if (abs(clampedT - progress) <= 0.0001f) {
            end?.invoke()
            return
        }
        // A cancelled animator leaves progress at its last frame, so the new run starts from where
        // the old one stopped.
        progressAnimator?.cancel()
        val from = progress
        val to = clampedT
        progressAnimator = ValueAnimator.ofFloat(from, to).apply {
            duration = animTime
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                applyProgress(progress)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    end?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Example: a 40px icon and a 30px label shift the label 5px right of the icon so that it is
     * centred. At a ratio of 0.275 the label shows 28%.
     */
    private fun applyProgress(p: Float) {
        val ratio = p.coerceIn(0f, 1f)
        val tX = translationWidth * ratio
        binding.ivIpIcon.translationX = tX - iconOffset
        val ipW = binding.ivIpIcon.measuredWidth
        val tpW = binding.tvProgressPercent.measuredWidth
        if (ipW > 0 && tpW > 0) {
            val targetX = binding.ivIpIcon.translationX + (ipW - tpW) / 2f
            binding.tvProgressPercent.translationX = targetX
        } else {
            binding.tvProgressPercent.translationX = binding.ivIpIcon.translationX
        }
        binding.tvProgressPercent.text = "${(ratio * 100f).roundToInt()}%"
        // With the pivot at the track's right edge, the holder shrinks toward that edge: at 0.275
        // it still covers 72.5% of the track.
        binding.ivBgProgressHolder.pivotX = bgProgressWidth.toFloat()
        binding.ivBgProgressHolder.scaleX = 1 - ratio
    }

    // 目标计算
    private fun computeTargetProgress(): Float {
        return when (state) {
            LoadState.IDLE -> 0f
            LoadState.DOWNLOAD -> {
                // 0.02 -> 0.87 随下载线性
                computeDownloadRatio() * 0.85f + 0.02f
            }

            LoadState.LOADING -> {
                // 0.87 -> 1.0 随加载线性
                0.87f + computeLoadingRatio() * 0.13f
            }

            LoadState.SUCCESS -> 1f
            // FAIL keeps the current value, so animateTo starts no animation.
            LoadState.FAIL -> progress
        }.coerceIn(0f, 1f)
    }

    /**
     * Returns 0 until a positive total is known.
     */
    private fun computeDownloadRatio(): Float {
        return if (totalDownload <= 0) 0f else (completeDownload.toFloat() / totalDownload.toFloat()).coerceIn(
            0f,
            1f
        )
    }

    private fun computeLoadingRatio(): Float {
        return if (totalLoading <= 0) 0f else (completeLoading.toFloat() / totalLoading.toFloat()).coerceIn(
            0f,
            1f
        )
    }

    /**
     * Widths are read here, so if this runs before layout they stay 0 and the icon does not move
     * until the next reset. It sets the state to IDLE, so callers must set their own state
     * afterwards.
     */
    private fun resetForTotal(total: Int) {
        binding.tvLoadTip.visibility = VISIBLE
        binding.llRetry.visibility = GONE
        binding.tvProgressPercent.visibility = VISIBLE
        // This shows the view again after resetAndHide.
        visibility = VISIBLE
        progressAnimator?.cancel()
        progressAnimator = null
        completeAnimator?.cancel()
        completeAnimator = null
        state = LoadState.IDLE
        progress = 0f
        totalDownload = total.coerceAtLeast(0)
        completeDownload = 0
        totalLoading = 0
        completeLoading = 0
        currentSpeedBytesPerSecond = 0L
        lastTrafficBytes = -1L
        lastTrafficTimeMillis = 0L
        bgProgressWidth = binding.ivBgProgress.measuredWidth
        // The travel distance is the track width minus half the icon width.
        translationWidth = bgProgressWidth - binding.ivIpIcon.measuredWidth / 2
        applyProgress(0f)
    }

    /**
     * The counters are kept here, and the next reset clears them.
     */
    private fun resetAndHide() {
        stopDownloadSpeedTicker()
        progressAnimator?.cancel()
        progressAnimator = null
        completeAnimator?.cancel()
        completeAnimator = null
        state = LoadState.IDLE
        progress = 0f
        visibility = GONE
    }

    /**
     * Example: incoming totals of 0, then 12, then 15 return 0, 12 and 12.
     */
    private fun updateTotalDownload(incomingTotal: Int): Int {
        val safeTotal = incomingTotal.coerceAtLeast(0)
        if (totalDownload <= 0 && safeTotal > 0) {
            totalDownload = safeTotal
        }
        return totalDownload.coerceAtLeast(0)
    }

    /**
     * The first run posts at once and only records a baseline; speeds are reported from the second
     * run, one second later. The runnable stops itself when the state leaves DOWNLOAD or the view
     * is not shown, and the identity check makes it clear only its own reference.
     */
    private fun startDownloadSpeedTicker() {
        if (speedRunnable != null) return
        speedRunnable = object : Runnable {
            override fun run() {
                if (state != LoadState.DOWNLOAD || !isShown) {
                    if (speedRunnable === this) speedRunnable = null
                    return
                }
                sampleDownloadSpeed()
                postDelayed(this, 1000)
            }
        }
        post(speedRunnable!!)
    }

    /**
     * Clearing the baseline makes the next ticker start with a fresh sample.
     */
    private fun stopDownloadSpeedTicker() {
        speedRunnable?.let { removeCallbacks(it) }
        speedRunnable = null
        lastTrafficBytes = -1L
        lastTrafficTimeMillis = 0L
    }

    /**
     * Example: 512000 bytes over 1000ms gives 512000 B/s, shown as 500KB/s. The diffs are clamped
     * so that a counter reset gives 0 and equal timestamps cannot divide by zero.
     */
    private fun sampleDownloadSpeed() {
        val nowTime = System.currentTimeMillis()
        val nowBytes = readTrafficBytes()
        if (nowBytes < 0L) return

        val lastBytes = lastTrafficBytes
        val lastTime = lastTrafficTimeMillis

        if (lastBytes >= 0L && lastTime > 0L) {
            val diffBytes = (nowBytes - lastBytes).coerceAtLeast(0L)
            val diffTime = (nowTime - lastTime).coerceAtLeast(1L)
            val speed = diffBytes * 1000L / diffTime
            // setDownloadSpeed posts its work, so the tip changes one queue turn later.
            setDownloadSpeed(speed)
        }

        lastTrafficBytes = nowBytes
        lastTrafficTimeMillis = nowTime
    }

    private fun readTrafficBytes(): Long {
        val uid = Process.myUid()
        val uidBytes = TrafficStats.getUidRxBytes(uid)
        // TrafficStats returns UNSUPPORTED (-1) when per-UID counts are unavailable, and the
        // fallback is the device-wide total.
        if (uidBytes >= 0L) return uidBytes
        return TrafficStats.getTotalRxBytes()
    }

    private fun updateDownloadText(completeIndex: Int, total: Int, speed: Long) {
        // Shows the 1-based number of the item being downloaded: with 3 of 10 done the tip shows
        // 4/10, and with all 10 done it shows 10/10.
        val base = if (total <= 0) 0 else if (completeIndex >= total) total else (completeIndex + 1).coerceAtMost(total)
        val baseText = "正在下载课程资源中（${base}/${total}）"
        if (speed <= 0L) {
            binding.tvLoadTip.text = baseText
            return
        }
        val speedText = " ${formatSpeed(speed)}"
        val full = SpannableStringBuilder(baseText).append(speedText)

        // The spans cover only the speed suffix, so the base text keeps the TextView's own style.
        full.setSpan(
            ForegroundColorSpan(Color.parseColor("#A184E5")),
            baseText.length,
            full.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val baseSize = binding.tvLoadTip.textSize
        // Example: 16sp text at scaledDensity 2 is 32px, minus 4px gives 28px, with a floor of
        // 20px.
        val speedSizePx = (baseSize - spToPx(2f)).coerceAtLeast(spToPx(10f)).toInt()
        full.setSpan(
            AbsoluteSizeSpan(speedSizePx),
            baseText.length,
            full.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Moves the smaller speed text down 1dp.
        full.setSpan(
            BaselineShiftSpan(dpToPx(1f).toInt()),
            baseText.length,
            full.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvLoadTip.text = full
    }

    /**
     * Example: 300 B/s shows 1KB/s because of the minimum of 1, and 5242880 B/s shows 5.00MB/s.
     * Locale.US keeps the dot as the decimal mark.
     */
    private fun formatSpeed(bytesPerSecond: Long): String {
        if (bytesPerSecond <= 0L) return "0KB/s"
        val kb = bytesPerSecond / 1024f
        if (kb < 1024f) {
            val value = kb.toInt().coerceAtLeast(1)
            return "${value}KB/s"
        }
        val mb = kb / 1024f
        return String.format(Locale.US, "%.2fMB/s", mb)
    }

    /**
     * The shift is applied in both the draw and the measure state, so line layout takes the moved
     * baseline into account.
     */
    private class BaselineShiftSpan(private val shiftDownPx: Int) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.baselineShift += shiftDownPx
        }

        override fun updateMeasureState(tp: TextPaint) {
            tp.baselineShift += shiftDownPx
        }
    }

    private fun spToPx(sp: Float): Float = sp * resources.displayMetrics.scaledDensity
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The icon image is loaded on every attach, and the leave button is pushed below the
        // status bar.
        Glide.with(context).load(R.drawable.ds_bg_start_ip).into(binding.ivIpIcon)

        binding.llLeave.setMargins(top = BarUtils.getStatusBarHeight())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the ticker's pending callbacks and cancels the animators, so nothing keeps
        // posting after detach.
        resetAndHide()
    }

    fun setLoadCallBack(loadCallBack: PrepareCallback) {
        this.mLoadCallBack = loadCallBack
    }
}
