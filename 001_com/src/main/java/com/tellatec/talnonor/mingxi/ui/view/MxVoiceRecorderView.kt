/*
 * A self-contained voice-recording widget that moves through IDLE, READY, RECORD and RECOGNIZING
 * by feeding events into the private transition table in dispatch. Taps on the view and the public
 * showReady, showRecord, showRecognizing and stop calls are the only sources of events. Each real
 * transition runs onExitState to release the old state's timer, poll, timeout or animator, then
 * onEnterState to reset counters and start new work, then renderState to set visibility and icons.
 * The host drives the flow: it calls showReady, then calls showRecord when onStartRecordRequested
 * arrives, and it receives onRecordFinished when recording ends by tap or by countdown. A
 * main-thread Handler runs the READY timeout and a 100 ms amplitude poll, while a CountDownTimer
 * updates the MM:SS text and ends the recording.
 */
package com.tellatec.talnonor.mingxi.ui.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.LayoutMxVoiceRecorderBinding
import app.core.Logger
import app.courseware.log.CoursewareLog

/**
 * 原音录音的「语音区块」，用于在统一容器中管理状态切换。
 * ⚠️ 这是一个特殊的view，自带核心功能，比较独立
 * 1. 该view提供了完整的状态机，通过 `{@link #dispatch(Event)}`驱动
 * 2. view维护了内部状态 {@link #currentState}，各个call只需要通过 {@link #dispatch(Event)} 驱动，并根据事件通过回调提供的依据来控制
 * 3. 🌟🌟(核心 状态机处理)上层调用必须严格遵循：展示交互 -> 录音 -> 识别。
 */
class MxVoiceRecorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * renderState maps each value to a layout; only IDLE hides the whole view (GONE).
     */
    enum class State {
        /** 初始：不可见、未倒计时 */
        IDLE,

        /** 展示交互：可点击开始，仅 mic（无声纹）*/
        READY,

        /** 录音中：倒计时、两侧 Lottie 动画；点击结束录音 */
        RECORD,

        /** 识别中：mic 旋转、不可点击 */
        RECOGNIZING
    }

    /**
     * Inputs to dispatch; showReady, showRecord, showRecognizing and stop each send exactly one of
     * these.
     */
    enum class Event {
        READY,
        START_RECORD,
        START_RECOGNIZING,
        STOP
    }

    // region 常量
    companion object {
        private const val TAG = "MxVoiceRecorderView"

        /** 高音量阈值：超过此值播放声波动画，未超过保持静态 */
        private const val DEFAULT_VOLUME_THRESHOLD = 1500

        /** 录音阶段音量轮询间隔（毫秒） */
        private const val AMPLITUDE_POLL_INTERVAL_MS = 100L

        /** 进入 RECORD 到手动结束录音的最小时长（毫秒） */
        private const val MIN_MANUAL_STOP_RECORD_MS = 800L
    }
    // endregion

    /** 布局绑定实例，用于访问布局中的 View */
    internal val binding: LayoutMxVoiceRecorderBinding =
        LayoutMxVoiceRecorderBinding.inflate(LayoutInflater.from(context), this)

    /** 当前状态 */
    private var currentState: State = State.IDLE

    /** 倒计时计时器（仅用于 RECORD） */
    private var recordCountdownTimer: CountDownTimer? = null

    /** 主线程 Handler，用于 READY 超时与录音音量轮询 */
    private val handler = Handler(Looper.getMainLooper())

    /** READY 超时 任务 */
    private val readyTimeoutRunnable = Runnable { handleReadyTimeout() }

    /** RECORD 录音音量轮询任务 */
    private val amplitudePollRunnable = object : Runnable {
        // Samples the amplitude every 100 ms while in RECORD until the first sample above the
        // threshold. It then starts the wave animation and stops rescheduling, so the animation
        // plays for the rest of the recording.
        override fun run() {
            if (currentState != State.RECORD) return
            // 若已经识别出来了人声高音量检测
            if (hasDetectedVoiceInCountdown) return
            // With no provider the sample is 0, which stays below the default threshold of 1500.
            // The test is strict: 1500 does not trigger the wave, 1501 does.
            val amplitude = amplitudeProvider?.invoke() ?: 0
            if (amplitude > volumeThreshold) {
                hasDetectedVoiceInCountdown = true
                showVoiceWave()
                Logger.debug(TAG, "倒计时阶段检测到声音 amplitude=${amplitude}，启动声波动效")
                return
            }
            // Self-rescheduling; stopAmplitudePoll removes the pending post, which ends the chain.
            handler.postDelayed(this, AMPLITUDE_POLL_INTERVAL_MS)
        }
    }

    /** 当前状态指示 -- mic旋转 */
    private var micRotateAnimator: ObjectAnimator? = null

    /** 监听状态变化 */
    private var listener: RecorderListener? = null

    /**
     * 录音阶段的音量获取函数。
     */
    private var amplitudeProvider: (() -> Int)? = null

    /** 录音开始前点击开始的预留时间（秒） */
    private var readyTimeoutSeconds: Int = 0

    /** 录音时长（秒） */
    private var recordDurationSeconds: Int = 0

    /** 确认为人声的音量阈值 */
    private var volumeThreshold: Int = DEFAULT_VOLUME_THRESHOLD

    /** 最后一次 tick 的剩余时长（毫秒） */
    internal var remainingMillis: Long = 0

    /** 倒计时阶段是否已检测到过音量高于阈值（人声） */
    private var hasDetectedVoiceInCountdown = false

    /** 是否处于“已点击开始录音，等待进入 RECORD”过渡阶段 */
    private var isStartRecordPending = false

    /** 记录当前 RECORD 阶段开始时间，用于手动停止时长校验 */
    private var recordStartedAtMs: Long = 0L

    /**
     * currentState is IDLE here, so the first render hides the view until an event arrives.
     */
    init {
        renderState()
        setupClicks()
    }

    /** 监听点击 */
    private fun setupClicks() {
        // The whole view is the tap target. Taps in IDLE and RECOGNIZING are ignored; a RECORD tap
        // passes true so the 800 ms minimum applies.
        this.setOnClickListener {
            when (currentState) {
                State.IDLE -> Unit
                // 「点击开始发言」：READY → 触发录音开始回调
                State.READY -> requestStartRecord()
                // 「录音中 -> 停止」：RECORD → 直接结束录音并自动进入识别
                State.RECORD -> finishRecordAndEnterRecognizing("RECORD 状态点击", true)
                State.RECOGNIZING -> Unit
            }
        }
    }

    /** State.RECOGNIZING 识别中：mic 旋转（由 startMicRotate 驱动）、不可点击 */
    private fun applyRecognizingUI() {
        // The mic rotation itself is started by onEnterState, which dispatch runs before
        // renderState.
        binding.ivMxVoiceRecorderMic.visibility = View.VISIBLE
        binding.ivMxVoiceRecorderMic.setImageResource(R.drawable.ic_mingxi_voice_recognizing)
        binding.ivMxVoiceRecorderLeftAnim.visibility = View.GONE
        binding.ivMxVoiceRecorderRightAnim.visibility = View.GONE
        stopVoiceWave(binding.ivMxVoiceRecorderLeftAnim)
        stopVoiceWave(binding.ivMxVoiceRecorderRightAnim)
        binding.tvMxVoiceRecorderCountdown.visibility = View.GONE
        binding.tvMxVoiceRecorderHint.visibility = View.GONE
    }

    /**
     * READY：仅显示 mic（无 Lottie 声纹）、显示 recorder_hint（「点击开始发言」）
     * 🌟 触发点击事件后，通过回调进入 onStartRecordRequested()。由上层调用 start record 业务逻辑
     */
    private fun applyReadyUI() {
        binding.ivMxVoiceRecorderMic.visibility = View.VISIBLE
        // Clears any angle left over from the rotation animator.
        binding.ivMxVoiceRecorderMic.rotation = 0f
        binding.ivMxVoiceRecorderMic.setImageResource(R.drawable.ic_mingxi_audio_mic)
        binding.ivMxVoiceRecorderLeftAnim.visibility = View.GONE
        binding.ivMxVoiceRecorderRightAnim.visibility = View.GONE
        stopVoiceWave(binding.ivMxVoiceRecorderLeftAnim)
        stopVoiceWave(binding.ivMxVoiceRecorderRightAnim)

        binding.tvMxVoiceRecorderCountdown.visibility = View.GONE
        binding.tvMxVoiceRecorderHint.visibility = View.VISIBLE
        binding.tvMxVoiceRecorderHint.text = "点击开始发言"
    }

    /**
     * RECORD：显示 mic + 左/右 声纹 Lottie（检测到人声后播放动画、否则显示静态）
     * + 倒计时（CountDownTimer）。
     */
    private fun applyRecordUI() {
        binding.ivMxVoiceRecorderMic.visibility = View.VISIBLE
        binding.ivMxVoiceRecorderMic.rotation = 0f
        binding.ivMxVoiceRecorderMic.setImageResource(R.drawable.ic_mingxi_voice_stop)

        // 仅在检测到过人声后才播放动画，否则静态
        if (hasDetectedVoiceInCountdown) {
            showVoiceWave()
        } else {
            showVoiceWaveStatic()
        }
        binding.tvMxVoiceRecorderCountdown.visibility = View.VISIBLE
        binding.tvMxVoiceRecorderHint.visibility = View.GONE
    }

    /**
     * Sets the root visibility, then delegates child views to the per-state apply function.
     */
    private fun renderState() {
        when (currentState) {
            State.IDLE -> {
                this.visibility = View.GONE
            }

            State.READY -> {
                this.visibility = View.VISIBLE
                applyReadyUI()
            }

            State.RECORD -> {
                this.visibility = View.VISIBLE
                applyRecordUI()
            }

            State.RECOGNIZING -> {
                this.visibility = View.VISIBLE
                applyRecognizingUI()
            }
        }
    }

    /**
     * Every state/event pair maps to a state except READY while in RECORD, which yields null and
     * is only logged. STOP always leads to IDLE, and IDLE can jump straight to RECORD or
     * RECOGNIZING.
     */
    private fun dispatch(event: Event) {
        val oldState = currentState
        val newState = when (oldState) {
            State.IDLE -> when (event) {
                Event.READY -> State.READY
                Event.START_RECORD -> State.RECORD
                Event.START_RECOGNIZING -> State.RECOGNIZING
                Event.STOP -> State.IDLE
            }

            State.READY -> when (event) {
                Event.READY -> State.READY
                Event.START_RECORD -> State.RECORD
                Event.START_RECOGNIZING -> State.RECOGNIZING
                Event.STOP -> State.IDLE
            }

            State.RECORD -> when (event) {
                Event.START_RECORD -> State.RECORD
                Event.START_RECOGNIZING -> State.RECOGNIZING
                Event.STOP -> State.IDLE
                else -> null
            }

            State.RECOGNIZING -> when (event) {
                Event.READY -> State.READY
                Event.START_RECORD -> State.RECORD
                Event.START_RECOGNIZING -> State.RECOGNIZING
                Event.STOP -> State.IDLE
            }
        }
        // 当前上下文事件无法消费
        if (newState == null) {
            Logger.debug(TAG, "忽略事件: $event（state=$oldState）")
            return
        }
        // Same-state events are no-ops, except READY→READY. That one re-runs exit and enter, so
        // the timeout is removed and re-posted with the full delay and the pending flag is
        // cleared.
        if (oldState == newState) {
            if (event == Event.READY) {
                Logger.debug(TAG, "收到重复事件: $event，重启当前流程")
                onExitState(oldState)
                onEnterState(newState, event)
                renderState()
            }
            return
        }

        // Exit runs before the assignment so the old state's resources are released. Enter runs
        // before render so flags such as hasDetectedVoiceInCountdown are already reset when the UI
        // is drawn.
        onExitState(oldState)
        currentState = newState
        Logger.debug(TAG, "状态迁移: $oldState -> $newState，event: $event")
        onEnterState(newState, event)
        renderState()
    }

    /** 点击 READY 后「开始录音」：标记等待进入录音，触发开始录音回调 */
    private fun requestStartRecord() {
        // Accepted only once per READY entry and only with a positive duration; every onEnterState
        // branch clears isStartRecordPending.
        if (currentState != State.READY) return
        if (isStartRecordPending) return
        if (recordDurationSeconds <= 0) {
            Logger.warn(TAG, "倒计时时长无效: $recordDurationSeconds")
            return
        }
        Logger.debug(TAG, "准备进入录音")
        isStartRecordPending = true
        // Cancels the timeout so that waiting for the host cannot trigger STOP; handleReadyTimeout
        // also checks the pending flag.
        handler.removeCallbacks(readyTimeoutRunnable)
        // The view stays in READY until the host calls showRecord; repeated taps in the meantime
        // return early on the pending flag.
        this.listener?.onStartRecordRequested()
        // 此处不进入录音，由外部流程调用 showRecord 进入录音
    }

    private fun onEnterState(state: State, event: Event) {
        when (state) {
            State.READY -> {
                remainingMillis = 0
                binding.tvMxVoiceRecorderCountdown.text = formatCountdownTime(0)
                isStartRecordPending = false
                startReadyTimeoutIfNeeded()
            }

            State.RECORD -> {
                isStartRecordPending = false
                // Multiplying by a Long avoids Int overflow. Example: 15 s gives 15000 ms, display
                // 15, text "00:15".
                remainingMillis = recordDurationSeconds * 1000L
                // elapsedRealtime is monotonic, so the elapsed time used for the minimum-duration
                // check is not affected by wall-clock changes.
                recordStartedAtMs = SystemClock.elapsedRealtime()
                val displaySec = computeDisplaySeconds(remainingMillis)
                binding.tvMxVoiceRecorderCountdown.text = formatCountdownTime(displaySec)
                // A START_RECORD received while already in RECORD is a same-state no-op, so a
                // running countdown is never restarted.
                startTimer(remainingMillis)
                hasDetectedVoiceInCountdown = false
                showVoiceWaveStatic()
                // The poll starts only when a provider is set; otherwise the wave stays static for
                // the whole recording.
                startAmplitudePollIfNeeded()
                Logger.debug(TAG, "进入录音倒计时阶段，触发方式: $event，时长: ${recordDurationSeconds}s")
            }

            State.RECOGNIZING -> {
                isStartRecordPending = false
                remainingMillis = 0
                // The countdown text view is also hidden by applyRecognizingUI.
                binding.tvMxVoiceRecorderCountdown.text = ""
                startMicRotate()
            }

            State.IDLE -> {
                remainingMillis = 0
                binding.tvMxVoiceRecorderCountdown.text = formatCountdownTime(0)
                isStartRecordPending = false
            }
        }
    }

    /** 离开状态时释放该状态的资源：RECORD 的 CountdownTimer 与音量轮询、READY 的超时任务、RECOGNIZING 的旋转动画 */
    private fun onExitState(state: State) {
        // Each branch undoes what the matching onEnterState branch started, so that a later entry
        // begins clean.
        when (state) {
            State.READY -> {
                handler.removeCallbacks(readyTimeoutRunnable)
            }

            State.RECORD -> {
                recordCountdownTimer?.cancel()
                recordCountdownTimer = null
                stopAmplitudePoll()
                hasDetectedVoiceInCountdown = false
                // Resetting to 0 makes a manual stop compute elapsed as 0 if no new start time is
                // recorded.
                recordStartedAtMs = 0L
            }

            State.RECOGNIZING -> {
                micRotateAnimator?.cancel()
                micRotateAnimator = null
                // Cancel leaves the mic at a mid-turn angle, so it is reset to upright.
                binding.ivMxVoiceRecorderMic.rotation = 0f
            }

            State.IDLE -> {
                // Nothing for now
            }
        }
    }

    /** READY 阶段预留时间（秒），<=0 不启动超时 */
    private fun startReadyTimeoutIfNeeded() {
        // Removing first keeps at most one timeout pending.
        handler.removeCallbacks(readyTimeoutRunnable)
        val timeout = readyTimeoutSeconds
        if (timeout <= 0) return
        // Example: 5 s posts the runnable 5000 ms later.
        handler.postDelayed(readyTimeoutRunnable, timeout * 1000L)
    }

    /** 预留时间结束仍未点击开始录音时，停止并回调 onReadyTimeout */
    private fun handleReadyTimeout() {
        // Rechecked because the runnable may fire after the state or pending flag has changed.
        if (currentState != State.READY) return
        // 已发起开始录音请求，但尚未进入 RECORD 前，避免误判超时回收。
        if (isStartRecordPending) return
        Logger.debug(TAG, "READY 等待超时")
        // STOP is dispatched before the callback, so the listener sees the view already IDLE and
        // hidden.
        dispatch(Event.STOP)
        listener?.onReadyTimeout()
    }

    /** 设置外部回调 */
    fun setListener(listener: RecorderListener?) {
        this.listener = listener
    }

    /** 影响 READY时长。设置等待点击开始录音的预留时间（秒），进入 READY 后开始计时，<=0 不超时（一直等） */
    fun setReadyTimeout(seconds: Int) {
        // Negative values become 0, meaning no timeout. The value is read on each READY entry, so
        // a change applies from the next entry.
        readyTimeoutSeconds = seconds.coerceAtLeast(0)
    }

    /** 设置录音倒计时时长（秒） */
    fun setDuration(seconds: Int) {
        // Not validated here; values of 0 or less make showRecord and the READY tap return without
        // recording. The value is read when RECORD is entered.
        recordDurationSeconds = seconds
    }

    /**
     * 设置录音阶段的音量获取函数，用于仅当音量大时才播放声纹动画。
     */
    fun setAmplitudeProvider(provider: (() -> Int)?) {
        // Read when RECORD is entered, so setting a provider mid-recording does not start polling
        // until the next entry; it is invoked on the main thread.
        amplitudeProvider = provider
    }

    /** 进入录音倒计时，结束后回调 onRecordFinished() */
    fun showRecord() {
        // Rejected before dispatch so that a RECORD with a zero-length countdown is never entered.
        if (recordDurationSeconds <= 0) {
            Logger.warn(TAG, "倒计时时长无效: $recordDurationSeconds")
            return
        }
        // Valid from any state other than RECORD, including IDLE, which skips READY entirely.
        dispatch(Event.START_RECORD)
    }

    /**
     * Calling again while in READY restarts the timeout from its full length.
     */
    fun showReady() {
        dispatch(Event.READY)
    }

    /**
     * Entering RECOGNIZING this way does not fire onRecordFinished; only
     * finishRecordAndEnterRecognizing does.
     */
    fun showRecognizing() {
        dispatch(Event.START_RECOGNIZING)
    }

    /** 停止并回到 IDLE */
    fun stop() {
        // The exit step releases timers, the poll and the animator; no listener callback fires.
        dispatch(Event.STOP)
    }

    private fun startTimer(millisInFuture: Long) {
        // The timer holds a reference to this view; onExitState(RECORD) cancels it and drops the
        // reference.
        recordCountdownTimer = RecordCountdownTimer(millisInFuture, this).also { it.start() }
    }

    private fun startMicRotate() {
        micRotateAnimator?.cancel()
        // One full turn every 900 ms, repeated indefinitely with a linear interpolator for
        // constant speed.
        micRotateAnimator = ObjectAnimator.ofFloat(binding.ivMxVoiceRecorderMic, "rotation", 0f, 360f).apply {
            duration = 900
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        micRotateAnimator?.start()
    }

    private fun showVoiceWaveStatic() {
        binding.ivMxVoiceRecorderLeftAnim.visibility = View.GONE
        binding.ivMxVoiceRecorderRightAnim.visibility = View.GONE
        binding.ivMxVoiceRecorderLeftAnim.visibility = View.VISIBLE
        binding.ivMxVoiceRecorderRightAnim.visibility = View.VISIBLE
        // Net effect: both wave views end up visible but rewound to their first frame, which shows
        // them as static.
        stopVoiceWave(binding.ivMxVoiceRecorderLeftAnim)
        stopVoiceWave(binding.ivMxVoiceRecorderRightAnim)
    }

    private fun showVoiceWave() {
        binding.ivMxVoiceRecorderLeftAnim.visibility = View.VISIBLE
        binding.ivMxVoiceRecorderRightAnim.visibility = View.VISIBLE
        playVoiceWave(binding.ivMxVoiceRecorderLeftAnim)
        playVoiceWave(binding.ivMxVoiceRecorderRightAnim)
    }

    private fun playVoiceWave(view: LottieAnimationView) {
        // Avoids restarting an animation that is already playing; any exception from playAnimation
        // is swallowed.
        if (view.isAnimating) return
        runCatching { view.playAnimation() }
    }

    /** 停止声纹动画并回到首帧 */
    private fun stopVoiceWave(view: LottieAnimationView) {
        // Any exception is swallowed, so the UI resets continue even if a Lottie view fails.
        runCatching {
            view.cancelAnimation()
            view.progress = 0f
        }
    }

    private fun startAmplitudePollIfNeeded() {
        // Clearing first keeps a single poll chain even if RECORD is entered again.
        stopAmplitudePoll()
        if (amplitudeProvider == null) return
        // Posted without delay, so the first sample is taken on the next pass of the main looper.
        handler.post(amplitudePollRunnable)
    }

    private fun stopAmplitudePoll() {
        handler.removeCallbacks(amplitudePollRunnable)
    }

    /** 脱离窗口时停止并释放当前状态的资源 */
    override fun onDetachedFromWindow() {
        // Releases the countdown, poll, timeout and animator when the view leaves the window; the
        // listener is not notified.
        super.onDetachedFromWindow()
        dispatch(Event.STOP)
    }

    /**
     * 监听停止录音、以及READY状态时间
     */
    interface RecorderListener {
        /** 点击「开始录音」时触发 */
        fun onStartRecordRequested()

        /** READY 预留时间内未点击开始，超时后回调 */
        fun onReadyTimeout()

        /** RECORD 结束（倒计时结束或手动结束）时回调 */
        fun onRecordFinished()
    }

    /**
     * Reached by a RECORD tap, which enforces the minimum duration, and by the countdown's
     * onFinish, which does not.
     */
    private fun finishRecordAndEnterRecognizing(reason: String, enforceMinDurationOnManualStop: Boolean = false) {
        if (currentState != State.RECORD) return
        if (enforceMinDurationOnManualStop) {
            // Without a recorded start time, elapsed is 0, which counts as too short for a manual
            // stop.
            val elapsed = if (recordStartedAtMs > 0L) {
                (SystemClock.elapsedRealtime() - recordStartedAtMs).coerceAtLeast(0L)
            } else {
                0L
            }
            // 手动结束时录音时长过短则忽略
            if (elapsed in 0L until MIN_MANUAL_STOP_RECORD_MS) {
                val msg = "录音时长过短($elapsed" + "ms)，忽略本次手动结束，最短800ms"
                Logger.warn(TAG, msg)
                CoursewareLog.logNodeEvent("warn", "Shadowing", msg)
                return
            }
        }
        Logger.debug(TAG, "$reason，结束录音并进入识别")
        // 结束当前 录音、申请进入识别 状态
        listener?.onRecordFinished()
        dispatch(Event.START_RECOGNIZING)
    }

    /**
     * Rounds up to whole seconds: 14001 ms gives 15, 1000 ms gives 1, and 0 or negative gives 0.
     */
    internal fun computeDisplaySeconds(millisUntilFinished: Long): Int {
        // 录音秒数计算 向上取整
        if (millisUntilFinished <= 0L) {
            return 0
        }
        return ((millisUntilFinished + 999L) / 1000L).toInt()
    }

    @SuppressLint("DefaultLocale")
    internal fun formatCountdownTime(totalSeconds: Int): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // String.format uses the default locale here, hence the lint suppression.
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * RECORD 阶段基于 CountDownTimer 的实时倒计时：
     * - 每次 tick 把毫秒向上取整换算秒，格式化为 MM:SS 更新到界面；
     * - 倒计时结束触发 [MxVoiceRecorderView] 内部 finishRecordAndEnterRecognizing()。
     */
    private class RecordCountdownTimer(
        millisInFuture: Long,
        private val view: MxVoiceRecorderView
    ) : CountDownTimer(millisInFuture, 1000L) {
        /**
         * Called about once per second with the time remaining; it stores that time and redraws
         * the text.
         */
        override fun onTick(millisUntilFinished: Long) {
            view.remainingMillis = millisUntilFinished
            val displaySec = view.computeDisplaySeconds(millisUntilFinished)
            view.binding.tvMxVoiceRecorderCountdown.text = view.formatCountdownTime(displaySec)
        }

        /**
         * Passes false so the minimum duration is not checked. If the state has already left
         * RECORD, the guard in finishRecordAndEnterRecognizing returns.
         */
        override fun onFinish() {
            view.finishRecordAndEnterRecognizing("倒计时自然结束", false)
        }
    }
}
