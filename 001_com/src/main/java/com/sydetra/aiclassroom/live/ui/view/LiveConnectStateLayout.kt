/*
 * A status strip for the live player that shows network delay, packet loss rate and a quality
 * label through a view binding. It slides up out of view or back down, as the other
 * LiveOverlayControl views do, and only stores its locked flag.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import app.databinding.LiveConnectStateBinding
import com.sydetra.aiclassroom.R

class LiveConnectStateLayout : LinearLayout, LiveOverlayControl {
    var binding: LiveConnectStateBinding? = null
    private var locked = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView(context)
    }

    fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ds_layout_live_rtc_connect_state, this)
        // Binding to this view works because inflate with a non-null root attaches the layout's
        // children here.
        binding = LiveConnectStateBinding.bind(this)
    }

    override fun show() {
        animate().translationY(0f).start()
    }

    override fun hide() {
        // Moves up by the measured height minus 1, which leaves a 1-pixel strip visible at the top
        // edge of the screen area.
        animate().translationY(-(measuredHeight - 1).toFloat()).start()
    }

    @SuppressLint("SetTextI18n")
    fun updateNetworkStats(delay: Int, downLoseRate: Int) {
        binding?.delayText?.text = "网络延迟：" + delay + "ms"
        binding?.downLoseRateText?.text = "丢包率：" + downLoseRate + "%"
    }

    override fun isLocked(): Boolean {
        return locked
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animate().cancel()
    }

    @SuppressLint("SetTextI18n")
    fun setQuality(quality: String) {
        // The quality string is appended unchanged after the fixed label.
        binding?.qualityText?.text = "网络状态：$quality"
    }
}
