package com.tellatec.uicomponent.widget.swiperefresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * 下拉刷新/上拉加载容器：包住一个目标View（如 WebView），保存刷新、加载更多开关和刷新监听。
 */
class SwipeRefreshContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var refreshEnabled: Boolean = true
        private set
    var loadMoreEnabled: Boolean = true
        private set
    private var onRefreshListener: OnRefreshListener? = null

    /**
     * 把目标View放进容器并铺满。
     */
    fun addTargetView(target: View) {
        (target.parent as? android.view.ViewGroup)?.removeView(target)
        addView(target, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setRefreshEnabled(enabled: Boolean) {
        refreshEnabled = enabled
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        onRefreshListener = listener
    }
}
