/*
 * Network status strip that inflates its layout through view binding, shows quality, delay and
 * loss-rate texts set by callers, and for FadingLockable slides up out of view and back.
 */
package com.tellatec.livenew.classroom.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tellatec.livenew.databinding.LayoutLiveRtcConnectStateBinding
import controllayer.FadingLockable

/**
 * 网络链接状态布局
 */
class LiveConnectStateLayout: LinearLayout, FadingLockable {

    /**
     * Only stored and returned; this class does not check it when sliding.
     */
    private var locked: Boolean = false
    /**
     * Null until initView runs; every write below goes through ?. on it.
     */
    var binding: LayoutLiveRtcConnectStateBinding?=null

    constructor(context: Context) : super(context){
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initView(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initView(context, attrs, defStyleAttr)
    }
    /**
     * 初始化布局
     */
    fun initView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) {
        // The binding attaches its root to this LinearLayout.
        binding = LayoutLiveRtcConnectStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setQuality(quality: String) {
        binding?.tvLiveRtcConnectQuality?.text = "网络状态：${quality}"
    }

    @SuppressLint("SetTextI18n")
    fun showNetworkStats(delay: Int, downLoseRate: Int) {
        // A delay of 35 and a loss rate of 2 show as 35ms and 2%.
        binding?.tvLiveRtcConnectDelay?.text = "网络延迟：${delay}ms"
        binding?.tvLiveRtcConnectDownLoseRate?.text = "丢包率：${downLoseRate}%"
    }

    override fun slideOut() {
        // Moves up by all but 1 px of the height, so with a height of 80 it shifts by -79 and a 1
        // px strip remains.
        animate().translationY((-(measuredHeight - 1)).toFloat()).start()
    }

    override fun slideIn() {
        animate().translationY(0f).start()
    }

    override fun setLocked(lockState: Boolean) {
        locked = lockState
    }

    override fun isLocked(): Boolean {
        return locked
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running slide once the view is detached.
        animate().cancel()
    }

}
