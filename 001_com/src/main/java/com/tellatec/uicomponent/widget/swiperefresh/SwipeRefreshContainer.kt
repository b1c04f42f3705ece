/*
 * Holds a target view that fills the container, the refresh, load-more, refreshing, loading-more
 * and no-more flags, and the two listeners. Nothing here calls the listeners or acts on the flags;
 * callers read the flags back through the public getters. Each flag has a private setter, so
 * changes go through the set methods or their aliases.
 */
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
    private var onLoadMoreListener: OnLoadMoreListener? = null
    var isRefreshing: Boolean = false
        private set
    var isLoadingMore: Boolean = false
        private set
    /** 为 true 时表示没有更多数据可加载。 */
    var noMoreResponse: Boolean = false
        private set

    /**
     * 把目标View放进容器并铺满。
     */
    fun addTargetView(target: View) {
        (target.parent as? android.view.ViewGroup)?.removeView(target)
        // The target is first detached from any old parent, since addView throws for a view that
        // already has one.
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

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        onLoadMoreListener = listener
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    fun setLoadingMore(loadingMore: Boolean) {
        isLoadingMore = loadingMore
    }

    fun setNoMoreResponse(noMore: Boolean) {
        noMoreResponse = noMore
    }

    // 调用方使用的其他名字
    fun a(target: View) = addTargetView(target)

    /**
     * Aliases only forward: e and enableRefresh set refreshEnabled, and d and enableLoadMore set
     * loadMoreEnabled.
     */
    fun e(enabled: Boolean) = setRefreshEnabled(enabled)

    fun d(enabled: Boolean) = setLoadMoreEnabled(enabled)

    fun enableRefresh(enabled: Boolean) = setRefreshEnabled(enabled)

    fun enableLoadMore(enabled: Boolean) = setLoadMoreEnabled(enabled)
}
