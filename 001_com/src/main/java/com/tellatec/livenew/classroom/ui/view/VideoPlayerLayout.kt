/*
 * Hosts the live classroom video view under a watermark, a live-state view and control overlays:
 * connect state, bottom controller, the brightness/voice panel and a lock button. A single tap
 * toggles the overlays between shown and hidden. Showing them starts a 5000 ms auto-hide countdown
 * on a main-thread Handler. The lock button marks every layer in subControlLayers as locked, and
 * show and hide then skip locked layers. The view registers with ClassroomStateManager when it is
 * built and unregisters on detach; in between it updates the line and definition text and hides
 * the overlays sooner on full screen.
 */
package com.tellatec.livenew.classroom.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.manager.ClassroomEventListener
import com.tellatec.livenew.classroom.manager.ClassroomStateManager
import com.tellatec.livenew.classroom.manager.DefinitionState
import com.tellatec.livenew.classroom.manager.LineState
import com.tellatec.livenew.classroom.manager.PlayerScreenState
import com.alvobex.videoliveui.player.view.VideoBrightnessVoiceContainer
import controllayer.FadingLockable
import app.core.Logger

/**
 * 直播间播放器
 */
class VideoPlayerLayout : FrameLayout, ClassroomEventListener,
    VideoBrightnessVoiceContainer.OnCoverEventListener {
    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    private var context: Context? = null

    private var playerContainer: FrameLayout? = null
    private var watermarkView: WatermarkView? = null
    private var lockButton: ImageView? = null

    // 直播状态
    var liveStateShowView: LiveStateView? = null
        private set

    //底部控制器
    var bottomController: LiveBottomControllerLayout? = null
        private set

    //连接状态
    var connectStateView: LiveConnectStateLayout? = null
        private set

    // 显示动画
    private var showAnimator: ObjectAnimator? = null

    // 隐藏动画
    private var hideAnimator: ObjectAnimator? = null

    // 锁定
    private var isLocked = false

    /**
     * All hide tasks go through this one main-looper handler, so hideRunnable always runs on the
     * UI thread and cancelHideTask can remove whichever task is pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 控制层显示状态
    private var controlLayerState = ControlLayerState.SHOW

    // 控制层级
    private val subControlLayers = mutableListOf<FadingLockable>()


    private fun cancelHideTask() {
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * Cancelling first keeps at most one hide pending, so each call restarts the countdown instead
     * of stacking tasks: posts at t=0 and t=3000 hide once, at t=8000.
     */
    private fun postHideTask(delay: Long) {
        cancelHideTask()
        handler.postDelayed(hideRunnable, delay)
    }

    /** Hides the controls after HIDE_DELAY. */
    fun scheduleAutoHide() = postHideTask(HIDE_DELAY)

    /**
     * Property initializers run before any secondary-constructor body, so this runnable and the
     * handler already exist when initView wires up listeners that post it.
     */
    private val hideRunnable = Runnable {
        hideControls()
    }

    // 切换控制层状态
    private fun updateControlLayerState() {
        // 状态取反
        val nextState =
            if (controlLayerState == ControlLayerState.SHOW) ControlLayerState.HIDDEN else ControlLayerState.SHOW
        Logger.d(TAG, "updateControlLayerState, cur=$controlLayerState, next=$nextState")
        when (nextState) {
            ControlLayerState.SHOW -> {
                // 自动隐藏
                showControls()
                // showControls has already posted a hide, and this call replaces it, so still only
                // one task is pending.
                postHideTask(HIDE_DELAY)
            }

            ControlLayerState.HIDDEN -> {
                // Drops the pending hide so it does not fire later and replay the fade-out on
                // overlays that are already hidden.
                cancelHideTask()
                hideControls()
            }
        }
    }

    /**
     * Views must be inflated before any findViewById. The listener is registered last, so event
     * callbacks always find bottomController already assigned.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        this.context = context
        // 黑色背景
        setBackgroundColor(Color.BLACK)
        LayoutInflater.from(context).inflate(R.layout.layout_video_player, this, true)
        playerContainer = findViewById(R.id.rl_videoPlayer_playerContainer)
        liveStateShowView = findViewById(R.id.ll_videoPlayer_liveState)
        watermarkView = findViewById(R.id.v_videoPlayer_watermark)
        // 锁定按钮
        initLockButton()
        // 连接状态
        initConnectState()
        // 底部控制器
        initBottomController()
        // 初始化左右音量亮度控制器
        initLightAndVoice()
        ClassroomStateManager.addListener(this)
    }

    //初始化锁定按钮
    private fun initLockButton() {
        lockButton = findViewById(R.id.iv_videoPlayer_controller_lockBtn)
        // 点击事件
        lockButton?.setOnClickListener {
            // Each layer gets the new lock flag, then slides out when locking or in when
            // unlocking. The lock button is not in subControlLayers, so single taps keep fading it
            // while the layers are locked.
            isLocked = !isLocked
            if (isLocked) {
                lockButton?.setImageResource(R.drawable.icon_live_player_lock)
            } else {
                lockButton?.setImageResource(R.drawable.icon_live_player_unlock)
            }
            subControlLayers.forEach {
                it.setLocked(isLocked)
                if (isLocked) {
                    it.slideOut()
                } else {
                    it.slideIn()
                    // 开始自动隐藏
                    postHideTask(HIDE_DELAY)
                }
            }
        }
        lockButton?.run {
            // 渐显、渐影动画
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            hideAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        }

    }


    // 连接状态
    private fun initConnectState() {
        connectStateView = findViewById(R.id.ll_videoPlayer_controller_connect)
        // The `is` check also skips a null result from findViewById. The explicit cast is needed
        // because a mutable property cannot be smart-cast.
        if (connectStateView is FadingLockable) {
            subControlLayers.add(connectStateView as FadingLockable)
        }
    }

    // 底部控制层级
    private fun initBottomController() {
        bottomController = findViewById(R.id.rl_videoPlayer_controller_bottom)
        // Seeds the label from the manager's current state, because onDefinitionEvent only reports
        // later changes.
        bottomController?.updateDefinitionText(ClassroomStateManager.currentDefinitionState())
        if (bottomController is FadingLockable) {
            subControlLayers.add(bottomController as FadingLockable)
        }
        // While the bottom controller's popup is open the auto-hide is suspended; closing the
        // popup restarts the full 5000 ms countdown.
        bottomController?.popShowChangeListener = { show ->
            if (show) {
                cancelHideTask()
            } else {
                postHideTask(HIDE_DELAY)
            }
        }
    }

    //初始化左右音量亮度控制器
    private fun initLightAndVoice() {
        val commonContainer = findViewById<FrameLayout>(R.id.fl_videoPlayer_lightAndVoice_container)
        val brightnessVoiceContainer =
            findViewById<VideoBrightnessVoiceContainer>(R.id.v_videoPlayer_lightAndVoice_controller)
        // 遮罩事件回调
        brightnessVoiceContainer.setOnCoverEventListener(this)
        commonContainer.addView(
            brightnessVoiceContainer.getVoiceAndLightView(),
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        )
    }

    /**
     * 增加子控制层级
     */
    fun addSubControlLayer(subControlLayer: FadingLockable) {
        // 判断是否重复添加
        if (subControlLayers.contains(subControlLayer)) {
            Logger.d(TAG, "Add sub control layer failed! reason: 重复添加")
            return
        }
        subControlLayers.add(subControlLayer)
    }

    fun setPlayerView(playerView: View?) {
        // 添加播放器SurfaceView到布局中
        if (playerView == null) {
            Logger.d(TAG, "add video view failed! surfaceView = null")
            return
        }
        // Any previous player view is removed first, so the container holds exactly one player
        // view filling it.
        if (playerContainer?.childCount ?: 0 > 0) {
            playerContainer?.removeAllViews()
        }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        playerContainer?.addView(playerView, params)
    }


    /**
     * 清除播放器view
     */
    fun clearPlayerView() {
        playerContainer?.removeAllViews()
    }

    /**
     * 设置水印
     */
    fun setWatermark(watermarkConfig: WatermarkView.WatermarkConfig) {
        // The config is applied before the watermark starts.
        watermarkView?.setWatermarkConfig(watermarkConfig)
        watermarkView?.startWatermark()
    }

    // 更新直播状态
    fun setState(state: Int) {
        liveStateShowView?.setState(state)
    }

    // 显示控制器
    private fun showControls() {
        controlLayerState = ControlLayerState.SHOW
        // Locked layers stay where they are; only unlocked ones slide in.
        val allControlLayers = subControlLayers.filter {
            !it.isLocked()
        }
        allControlLayers.forEach {
            it.slideIn()
        }
        //透明度动画
        showAnimator?.start()
        // 开始自动隐藏
        postHideTask(HIDE_DELAY)
    }

    // 隐藏控制器
    private fun hideControls() {
        controlLayerState = ControlLayerState.HIDDEN
        // Locked layers keep their position, so locking holds them out even while taps toggle the
        // state.
        val allControlLayers = subControlLayers.filter {
            !it.isLocked()
        }
        allControlLayers.forEach {
            it.slideOut()
        }
        //透明度动画
        hideAnimator?.start()
    }

    override fun onScreenDoubleClick() {

    }

    override fun onScreenSingleClick() {
        updateControlLayerState()
    }

    /**
     * 直播线路变化回调
     */
    override fun onLineEvent(lastState: LineState, nextState: LineState) {
        bottomController?.updateLineText(nextState)
    }

    /**
     * 直播间清晰度变化回调
     */
    override fun onDefinitionEvent(lastState: DefinitionState, nextState: DefinitionState) {
        bottomController?.updateDefinitionText(nextState)
    }

    /**
     * Entering full screen schedules a hide after 300 ms, replacing any pending 5000 ms task;
     * other screen states leave the pending task untouched.
     */
    override fun onScreenEvent(lastState: PlayerScreenState, nextState: PlayerScreenState) {
        when (nextState) {
            PlayerScreenState.FULL_SCREEN -> {
                //横屏的时候，延迟300ms消失
                postHideTask(300)
            }

            else -> {}
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //释放资源
        cancelHideTask()
        subControlLayers.clear()
        // Pairs with addListener in initView, so the manager no longer calls back into a detached
        // view.
        ClassroomStateManager.removeListener(this)
    }

    /**
     * 控制层级显示状态
     */
    private enum class ControlLayerState {
        // 显示
        SHOW,

        // 隐藏
        HIDDEN
    }

    companion object {
        private const val TAG = "LiveVideoPlayerLayout"

        // 自动隐藏时长
        private const val HIDE_DELAY = 5000L
    }
}
