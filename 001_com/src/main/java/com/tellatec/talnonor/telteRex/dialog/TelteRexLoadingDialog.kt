/*
 * Shows a full-screen loading dialog with a progress bar and an icon that slides along it, driven
 * either by its own timed crawl or by load states collected from a LoadStateHolder. Callers set
 * the callback, provider and arguments, then call show; onViewCreated reads the arguments and
 * starts collecting states. Loading states move the bar, Empty fills it to 100% and then
 * dismisses, and Error swaps the tip for a retry row. The animators share currentProgress (0 to
 * 1), and updateProgress maps a ratio to pixels using bar widths that are measured lazily.
 */
package com.tellatec.talnonor.telteRex.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.sydetra.core.utils.dp2px
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogTelteRexBinding
import com.tellatec.talnonor.telteRex.viewmodel.LoadState2
import com.tellatec.talnonor.telteRex.viewmodel.LoadStateHolder
import app.core.AppHolder
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 快速阅读页面加载弹窗
 */
class TelteRexLoadingDialog : DialogFragment() {

    companion object {

        /**
         * Argument keys. getInt returns 0 for a missing key, so 0 is treated as "not configured".
         */
        private const val KEY_ICON_RES_ID = "KEY_ICON_RES_ID"
        private const val KEY_TIP_TEXT = "KEY_TIP_TEXT"
        private const val KEY_BG_RES_ID = "KEY_BG_RES_ID"
    }

    /**
     * onRetry fires on the retry tap, onLoadAnimationEnd after the success fill, onDismiss on any
     * dismissal, and onBack on the back icon tap.
     */
    interface LoadCallback {
        /**
         * onRetry and onDismiss have default empty bodies, so implementers may leave them out.
         */
        fun onRetry() {}
        fun onLoadAnimationEnd()
        fun onDismiss() {}
        fun onBack()
    }

    /**
     * 暂停进度更新
     */
    private var isPause = false

    //总宽度
    private var progressWidth: Int = 0

    /**
     * Distance the icon can travel: bar width minus half the icon width, never below 0, filled in
     * by ensureProgressMetrics.
     */
    private var ipProgressWidth: Int = 0

    //偏移差
    private val offsetDiff = 15f.dp2px()

    /**
     * Written by the auto and smooth animators. It is the start point for the smooth and success
     * animations, and animateProgressTo never moves it backwards.
     */
    private var currentProgress: Float = 0f //当前进度0-1

    private var progressAnimator: ValueAnimator? = null    //持续进度
    private var smoothProgressAnimator: ValueAnimator? = null
    private var resultAnimator: ValueAnimator? = null      //结局成功后的动画

    /**
     * When true, a Loading state with no progress and no speed starts the fixed 2-second crawl
     * instead of a jump to a target.
     */
    private var useAutoProgressAnimation = true

    private lateinit var telteRexBinding: DialogTelteRexBinding

    private val loadingTipText: String by lazy {
        AppHolder.getInstance().app.getString(R.string.super_read_loading)
    }

    private val downloadingTipText: String by lazy {
        AppHolder.getInstance().app.getString(R.string.super_read_downloading)
    }

    /**
     * 触发回调内的操作
     */
    private var liveLoadCallBack: LoadCallback? = null

    /**
     * Read only in onViewCreated, so it must be set before the view is created for states to be
     * collected; the retry tap reads it at click time.
     */
    private var loadStateProvider: LoadStateHolder? = null


    fun setLoadCallback(callback: LoadCallback) {
        this.liveLoadCallBack = callback
    }

    fun setLoadStateProvider(provider: LoadStateHolder) {
        this.loadStateProvider = provider
    }

    fun setUseAutoProgressAnimation(enabled: Boolean) {
        useAutoProgressAnimation = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is applied here; window flags are applied later in onStart, once
        // the dialog window exists.
        setStyle(STYLE_NORMAL, com.tellatec.uicomponent.R.style.App_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, and the root is returned as the fragment view.
        telteRexBinding = DialogTelteRexBinding.inflate(layoutInflater, null, false)
        return telteRexBinding.root
    }


    /**
     * Cancelling stops update listeners from touching the binding after destruction. Cancel also
     * triggers the success animator's onAnimationEnd, which then bails on its isAdded check.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressAnimator?.cancel()
        smoothProgressAnimator?.cancel()
        resultAnimator?.cancel()

        progressAnimator = null
        smoothProgressAnimator = null
        resultAnimator = null
        liveLoadCallBack = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the delayed dismissAllowingStateLoss after success.
        liveLoadCallBack?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        setupFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //加载IP图标
        val requestBuilder = Glide.with(requireContext())
            .load(R.drawable.ds_bg_start_ip)
        requestBuilder.into(telteRexBinding.ivIpIcon)
        arguments?.let {
            // A value of 0 keeps the icon from the layout.
            it.getInt(KEY_ICON_RES_ID).run {  //配置左上角的close icon
                if (this != 0) telteRexBinding.ivBack.setImageResource(this)
            }
        }

        //配置提示文案，未配置时使用默认文案
        val tip = arguments?.getString(KEY_TIP_TEXT)
        // Only the initial text; each later Loading state overwrites it through resolveTipText.
        if (tip != null) {
            telteRexBinding.tvLoadTip.text = tip
        } else {
            telteRexBinding.tvLoadTip.text = loadingTipText
        }
        arguments?.let {
            val bgResId = it.getInt(KEY_BG_RES_ID)
            if (bgResId != 0) {
                telteRexBinding.root.setBackgroundResource(bgResId)
            }
        }

        setupClickListeners()

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        loadStateProvider?.let { stateHolder ->
            viewLifecycleOwner.lifecycleScope.launch {
                stateHolder.loadState.collect { loadState ->
                    when (loadState) {
                        is LoadState2.Loading -> {
                            startLoad(loadState)
                        }

                        is LoadState2.Empty -> {
                            // Empty is treated as a finished load.
                            loadSuccess()
                        }

                        is LoadState2.Error -> {
                            loadFail()
                        }


                    }
                }

            }
        }
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 重试按钮点击事件
        telteRexBinding.tvRetry.setOnClickListener {
            liveLoadCallBack?.onRetry()
            // Pushes a fresh Loading state into the provider, which the collector in onViewCreated
            // routes back into startLoad.
            loadStateProvider?.updateLoadState(LoadState2.Loading())
        }

        // 返回按钮点击事件
        telteRexBinding.ivBack.setOnClickListener {
            liveLoadCallBack?.onBack()
        }
    }

    /**
     * 设置全屏样式
     */
    private fun setupFullScreen() {
        // The window is null until the dialog is created, so nothing is applied then.
        val window = dialog?.window ?: return

        // Content draws under the system bars. The bars are hidden and reappear only transiently
        // on swipe.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // 贴边显示
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Cutout mode exists from API 28. The attributes are reassigned so the window applies the
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog?.window?.attributes?.let { layoutParams ->
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                dialog?.window?.attributes = layoutParams
            }
        }
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The back key can cancel the dialog, but touches outside it cannot.
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(false)
    }


    /**
     * 开始加载
     */
    private fun startAutoLoadAnimation(tipText: String) {
        // Restarts from 0 and rises linearly to 0.95 over 2000 ms, then holds there until
        // loadSuccess or a real progress value takes over.
        telteRexBinding.tvLoadTip.text = resolveTipText(tipText)
        isPause = false
        currentProgress = 0f
        progressAnimator?.cancel()
        smoothProgressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(0f, 0.95f).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            addUpdateListener {
                if (!isPause) {
                    currentProgress = it.animatedValue as Float
                    updateProgress(currentProgress)
                }
            }
            start()
        }
    }

    internal fun startLoad(state: LoadState2.Loading) {
        // Posting to the bar runs this after layout, so measured widths are available to
        // ensureProgressMetrics.
        telteRexBinding.ivBgProgress.post {
            //防止弹窗被意外销毁
            if (!isAdded || view == null) return@post


            telteRexBinding.tvLoadTip.visibility = View.VISIBLE
            telteRexBinding.llRetry.visibility = View.GONE
            ensureProgressMetrics()

            // Example: progress 0 with speed 0 starts the crawl, while progress 42 sets a target
            // of 0.42.
            if (useAutoProgressAnimation && state.progress <= 0 && state.speedBytesPerSec <= 0L) {
                startAutoLoadAnimation(state.tipText)
                return@post
            }

            isPause = false
            progressAnimator?.cancel()
            progressAnimator = null
            smoothProgressAnimator?.cancel()
            resultAnimator?.cancel()
            // Capped at 99, so only loadSuccess reaches 100%; for example, 150 becomes 0.99.
            val targetProgress = state.progress.coerceIn(0, 99) / 100f
            animateProgressTo(targetProgress)
            // A speed suffix is added only while the tip is the downloading text.
            telteRexBinding.tvLoadTip.text = buildLoadingTip(resolveTipText(state.tipText), state.speedBytesPerSec)
        }
    }

    /**
     * 设置加载失败
     */
    internal fun loadFail() {
        // Posted for the same reason as startLoad. currentProgress is kept, so the bar stays where
        // it stopped.
        telteRexBinding.ivBgProgress.post {
            if (!isAdded || view == null) return@post
            isPause = true
            progressAnimator?.cancel()
            smoothProgressAnimator?.cancel()
            telteRexBinding.tvLoadTip.visibility = View.GONE
            telteRexBinding.llRetry.visibility = View.VISIBLE
        }
    }

    /**
     * 加载成功触发
     */
    internal fun loadSuccess() {
        // Not posted, so this runs on the caller's thread. isPause stops any pending crawl updates
        // from overwriting the fill.
        isPause = true
        progressAnimator?.cancel()
        smoothProgressAnimator?.cancel()
        ensureProgressMetrics()

        // Fills from currentProgress to 1 in 300 ms without writing currentProgress.
        val animator = ValueAnimator.ofFloat(currentProgress, 1f).apply {
            duration = 300L
            interpolator = LinearInterpolator()
            addUpdateListener {
                val ratio = it.animatedValue as Float //0-1.0
                updateProgress(ratio)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                // Also reached on cancel, so the isAdded check guards calls after destruction.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isAdded || view == null) return
                    liveLoadCallBack?.onLoadAnimationEnd()
                    //延迟关闭
                    lifecycleScope.launch {
                        // Waits 100 ms before dismissing. dismissAllowingStateLoss still works
                        // after state has been saved.
                        delay(100)
                        if (!isDetached && isAdded) {
                            dismissAllowingStateLoss()
                        }

                    }
                }
            })
            start()
        }
        resultAnimator = animator
    }

    /**
     * 更新进度
     */
    private fun updateProgress(ratioProgress: Float) {
        // Example: with ipProgressWidth 300 and a ratio of 0.5, the icon is translated to 150 px
        // minus offsetDiff.
        ensureProgressMetrics()
        val ratioProgressValue = ratioProgress.coerceIn(0f, 1f)
        //IP图标的移动
        val ipWidth = ipProgressWidth * ratioProgressValue
        //减去偏移差
        val newValue = ipWidth - offsetDiff
        telteRexBinding.ivIpIcon.translationX = newValue
        //进度条数值刷新
        telteRexBinding.ivBgProgress.setProgress(ratioProgressValue)
    }

    /**
     * // 自定义配置方法 - 通过 Arguments 添加参数
     */
    fun setCustomConfig(
        iconResId: Int? = null,
        tipText: String? = null,
        bgResId: Int? = null
    ) {
        // Merges into any existing arguments. Call this before show, since the arguments are read
        // only in onViewCreated.
        val args = arguments ?: Bundle()
        iconResId?.let { args.putInt(KEY_ICON_RES_ID, it) }
        tipText?.let { args.putString(KEY_TIP_TEXT, it) }
        bgResId?.let { args.putInt(KEY_BG_RES_ID, it) }
        arguments = args
    }

    fun setProgress(progress: Int) {
        // Unlike startLoad, this allows 100, which maps to 1.0.
        animateProgressTo(progress.coerceIn(0, 100) / 100f)
    }

    private fun animateProgressTo(targetProgress: Float) {
        ensureProgressMetrics()
        // Clamping to currentProgress means progress never moves backwards; a lower or equal
        // target only redraws the current value.
        val target = targetProgress.coerceIn(currentProgress, 1f)
        if (target <= currentProgress) {
            updateProgress(currentProgress)
            return
        }
        smoothProgressAnimator?.cancel()
        val delta = target - currentProgress
        // Example: a delta of 0.5 gives 120 + 210 = 330 ms, while a delta of 1 gives 540, which is
        // capped at 420.
        val duration = (120 + delta * 420).toLong().coerceIn(120L, 420L)
        smoothProgressAnimator = ValueAnimator.ofFloat(currentProgress, target).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener {
                currentProgress = it.animatedValue as Float
                updateProgress(currentProgress)
            }
            start()
        }
    }

    private fun resolveTipText(tipText: String): String {
        // A blank tip falls back to the default loading text.
        return if (tipText.isBlank()) loadingTipText else tipText
    }

    private fun buildLoadingTip(tipText: String, speedBytesPerSec: Long): String {
        // Matched by string equality against the downloading resource text.
        if (tipText == downloadingTipText && speedBytesPerSec > 0) {
            return AppHolder.getInstance().app.getString(
                R.string.super_read_downloading_speed,
                tipText,
                formatSpeed(speedBytesPerSec)
            )
        }
        return tipText
    }

    private fun formatSpeed(speedBytesPerSec: Long): String {
        // Example: 512 B/s is 0.5 KB, which truncates to 0 and is raised to "1KB/s"; 2,097,152 B/s
        // gives "2.00MB/s". Locale.US keeps the decimal point.
        if (speedBytesPerSec <= 0L) return "0KB/s"
        val speedKb = speedBytesPerSec / 1024f
        if (speedKb < 1024f) {
            val rounded = speedKb.toInt().coerceAtLeast(1)
            return "${rounded}KB/s"
        }
        val speedMb = speedKb / 1024f
        return String.format(Locale.US, "%.2fMB/s", speedMb)
    }

    private fun ensureProgressMetrics() {
        // Cached once both values are positive. Before layout the measured widths are 0, so the
        // measurement is retried on each call.
        if (progressWidth > 0 && ipProgressWidth > 0) return
        progressWidth = telteRexBinding.ivBgProgress.measuredWidth  //总宽度
        // Example: a 400 px bar with a 60 px icon gives 370.
        ipProgressWidth = (progressWidth - telteRexBinding.ivIpIcon.measuredWidth / 2).coerceAtLeast(0)
    }

    fun show(activity: FragmentActivity) {
        // Uses the class simple name as the fragment tag.
        show(activity.supportFragmentManager, TelteRexLoadingDialog::class.java.simpleName)
    }
}
