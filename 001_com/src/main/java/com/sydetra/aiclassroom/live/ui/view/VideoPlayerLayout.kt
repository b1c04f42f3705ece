/*
 * Hosts the live video player and its overlay controls, showing and hiding them together on single
 * taps and hiding them again after an idle delay. After inflating the layout, it collects the
 * connection-state and bottom-controller views into controlLayers if they implement
 * LiveOverlayControl. It also registers itself as a LineDefinitionManager observer. One
 * main-thread Handler holds a single pending hide task: each show restarts it, and the controller
 * popup and full-screen changes pause or shorten it. The lock button marks every layer locked, and
 * show and hide skip locked layers. Detaching clears the layers and the observer, and attaching
 * adds them back.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.enums.DefinitionState
import com.sydetra.aiclassroom.live.enums.LineState
import com.sydetra.aiclassroom.live.manager.LineDefinitionManager
import com.sydetra.aiclassroom.live.manager.PlayerScreenState
import com.sydetra.aiclassroom.live.manager.StateChangeListener

class VideoPlayerLayout : FrameLayout, StateChangeListener,
    VideoBrightnessVoiceContainer.CoverEventListener {
    /**
     * Starts at SHOW, so the first single tap takes the hide branch of toggleControlLayer.
     */
    private var controlState = ControlLayerState.SHOW
    /**
     * Holds only views that implement LiveOverlayControl. It is emptied in onDetachedFromWindow
     * and refilled in onAttachedToWindow.
     */
    val controlLayers = mutableListOf<LiveOverlayControl>()
    var playerContainer: FrameLayout? = null
    private var watermarkView: WatermarkView? = null
    var liveStateShowView: LiveStateView? = null
        private set
    private var liveControlView: LiveBottomControllerLayout? = null
    var connectStateView: LiveConnectStateLayout? = null
        private set
    private var lockButton: ImageView? = null
    /**
     * Flipped by the lock button and pushed to every layer through setLocked. Show and hide paths
     * then skip layers that report isLocked().
     */
    private var isLocked: Boolean = false
    /**
     * Both animators fade the lock button's alpha. They stay null if the lock button is not found,
     * so every start() is null-safe.
     */
    private var showAnimator: ObjectAnimator? = null
    private var hideAnimator: ObjectAnimator? = null

    val bottomController: LiveBottomControllerLayout?
        get() = liveControlView

    /**
     * Bound to the main looper, so the hide task touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept as one Runnable instance so removeCallbacks can cancel the exact pending hide before a
     * new one is posted.
     */
    private val hideControlsTask = Runnable {
        hideControlLayerTask(this@VideoPlayerLayout)
    }


    companion object {

        /**
         * Hides only unlocked layers but always fades the lock button. While locked, a firing hide
         * task fades just the button, because every layer was already hidden on lock.
         */
        private fun hideControlLayerTask(host: VideoPlayerLayout) {
            with(host) {
                controlState = ControlLayerState.HIDDEN
                controlLayers
                    .filterNot {
                        it.isLocked()
                    }
                    .forEach {
                        it.hide()
                    }
                hideAnimator?.start()
            }
        }
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context)
    }



    private fun initViews(context: Context) {
        setBackgroundColor(Color.BLACK)
        // 加载播放器布局
        LayoutInflater.from(context).inflate(R.layout.ds_layout_video_player, this, true)
        playerContainer = findViewById(R.id.rl_videoPlayer_playerContainer)
        liveStateShowView = findViewById(R.id.ll_videoPlayer_liveState)
        watermarkView = findViewById(R.id.v_videoPlayer_watermark)
        // Runs before any layer is added. This is fine because the click handler reads
        // controlLayers only when tapped.
        initLockButton()
        connectStateView = findViewById(R.id.ll_videoPlayer_controller_connect)
        (connectStateView as? LiveOverlayControl)?.let {
            controlLayers.add(it)
        }

        liveControlView = findViewById(R.id.rl_videoPlayer_controller_bottom)
        liveControlView?.run {
            updateDefinitionText(LineDefinitionManager.getDefaultDefinition())
            // While the controller popup is open, the auto-hide is cancelled. When it closes, a
            // fresh countdown starts with the default delay.
            setPopShowChangeListener { isShow ->
                if (isShow) {
                    handler.removeCallbacks(hideControlsTask)
                } else {
                    postHideControls()
                }

            }
        }

        (liveControlView as? LiveOverlayControl)?.let {
            controlLayers.add(it)
        }

        val frameLayout = this.findViewById<FrameLayout>(R.id.fl_videoPlayer_lightAndVoice_container)
        val touchView = findViewById<VideoBrightnessVoiceContainer>(R.id.v_videoPlayer_lightAndVoice_controller)

        // Taps on the cover arrive in onScreenSingleClick and onScreenDoubleClick.
        touchView.setOnCoverEventListener(this)

        // Moves the touch view's brightness/volume indicator into the separate container, sized to
        // its content and centred horizontally.
        frameLayout.addView(
            touchView.getVoiceAndLightView(),
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).run {
                gravity = Gravity.CENTER_HORIZONTAL
                this
            })

        // The contains check keeps a single registration, since onAttachedToWindow registers too.
        LineDefinitionManager.getObservers().let {
            if(!it.contains(this)) {
                it.add(this)
            }
        }
    }

    /**
     * Restarts the countdown instead of adding a second one. For example, a call at t=0 followed
     * by another at t=3 s hides the controls at t=8 s, not at t=5 s.
     */
    fun postHideControls(delayMillis: Long = 5000) {
        handler.removeCallbacks(hideControlsTask)
        handler.postDelayed(hideControlsTask, delayMillis)
    }

    private fun initLockButton() {
        lockButton = findViewById(R.id.iv_videoPlayer_controller_lockBtn)
        lockButton?.setOnClickListener { v ->
            isLocked = !isLocked
            lockButton?.run {
                if (isLocked) {
                    setImageResource(R.drawable.ds_icon_live_player_lock)
                } else {
                    setImageResource(R.drawable.ds_icon_live_player_unlock)
                }
            }

            // Each layer gets the new lock flag. Locking hides them all, and unlocking shows them.
            controlLayers.forEach {
                it.setLocked(isLocked)
                if (isLocked) {
                    it.hide()
                } else {
                    it.show()

                    // Runs once per layer, but each call cancels the previous one, so only one
                    // hide stays pending.
                    postHideControls(5000)
                }
            }
        }

        val lockBtn = lockButton
        if (lockBtn != null) {
            showAnimator = ObjectAnimator.ofFloat(lockBtn, "alpha", 0f, 1f)
            hideAnimator = ObjectAnimator.ofFloat(lockBtn, "alpha", 1f, 0f)
        }
    }


    /**
     * Decides from controlState, not from each layer's real visibility, so a state changed
     * elsewhere can desync the two.
     */
    private fun toggleControlLayer() {
        val last = controlState
        val next = if (last == ControlLayerState.SHOW) {
            ControlLayerState.HIDDEN
        } else {
            ControlLayerState.SHOW
        }

        StringBuilder().apply {
            append("updateControlLayerState, cur=")
            append(last)
            append(", next=")
            append(next)
        }

        if (next == ControlLayerState.SHOW) {
            // Hide is scheduled before and after showing. The second call replaces the first, so
            // one hide fires 5 s after the tap.
            postHideControls(5000)
            controlState = ControlLayerState.SHOW
            controlLayers
                .filterNot {
                    it.isLocked()
                }.forEach {
                    it.show()
                }

            showAnimator?.start()
            postHideControls(5000)
        } else {
            // Cancelled so a pending hide does not fire again after a manual hide.
            handler.removeCallbacks(hideControlsTask)
            controlState = ControlLayerState.HIDDEN
            controlLayers
                .filterNot {
                    it.isLocked()
                }.forEach {
                    it.hide()
                }
            hideAnimator?.start()
        }

    }

    fun setState(state: Int) {
        liveStateShowView?.setState(state)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restores layers that onDetachedFromWindow cleared, without duplicating ones already in
        // the list.
        listOf(connectStateView, liveControlView).forEach { view ->
            (view as? LiveOverlayControl)?.let {
                if (!controlLayers.contains(it)) {
                    controlLayers.add(it)
                }
            }
        }
        LineDefinitionManager.getObservers().let {
            if(!it.contains(this)) {
                it.add(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending hide, layer list and observer registration are all dropped, so no timer or
        // manager callback reaches a detached view.
        handler.removeCallbacks(hideControlsTask)
        controlLayers.clear()

        LineDefinitionManager.getObservers().let {
            if(it.contains(this)) {
                it.remove(this)
            }
        }
    }

    /**
     * Yields Unit when there is no bottom controller.
     */
    override fun onDefinitionChanged(
        lastState: DefinitionState,
        nextState: DefinitionState,
    ) = liveControlView?.updateDefinitionText(nextState) ?: Unit

    override fun onLineChanged(
        last: LineState,
        next: LineState,
    ) {
        // Returns early if the controller or its line label is missing.
        val view = liveControlView?.lineText ?: return
        // Each known line maps to a fixed label. Any other state returns without touching the
        // current text.
        val text = when (next) {
            LineState.LINE_1 -> "线路一"
            LineState.LINE_2 -> "线路二"
            LineState.LINE_3 -> "线路三"
            LineState.AUTO -> "智能检测"
            else -> return
        }
        view.text = text
    }

    override fun onScreenStateChanged(
        lastState: PlayerScreenState,
        nextState: PlayerScreenState,
    ) {
        // Entering full screen hides the controls after 300 ms. Other states leave any pending
        // hide as it is.
        when(nextState) {
            PlayerScreenState.FULL_SCREEN -> {
                postHideControls(300)
            }
            else -> {}
        }
    }

    /**
     * 设置水印配置
     */
    fun setWatermark(config: WatermarkView.WatermarkConfig) {
        // The config repositions the text at once. run() is ignored if the watermark is already
        // moving, so calling this repeatedly does not stack loops.
        watermarkView?.setWatermarkConfig(config)
        watermarkView?.run()
    }

    override fun onScreenSingleClick() {
        // Single taps toggle the overlay. Double taps do nothing.
        toggleControlLayer()
    }

    override fun onScreenDoubleClick() {

    }

}
