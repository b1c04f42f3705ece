/*
 * Wraps a target view in a FrameLayout that shows either the target or one state view over it: a
 * loading spinner, an empty page, a network error or a login prompt. configure stores the
 * callbacks and empty-page options, and must come before attachTo for showLoadingOnStart to take
 * effect. attachTo swaps this layout into the target's place and picks the start state. Every show
 * method goes through setStateView, which keeps at most one state view and hides the content while
 * one is up.
 */
package com.tellatec.uicomponent.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tellatec.uicomponent.CircleLoadingView

/**
 * 生命状态布局：包住目标View，在内容、加载中、空数据、网络异常、去登录之间切换。
 * 网络异常页点击走 retry，去登录页点击走 loginGuide。
 */
class StateLayout(context: Context) : FrameLayout(context) {

    private var retry: ((View) -> Unit)? = null
    private var loginGuide: ((View) -> Unit)? = null
    private var emptyLayoutId: Int = 0
    private var emptyText: String? = null
    private var showLoadingOnStart: Boolean = true

    private var contentView: View? = null
    private var stateView: View? = null

    fun configure(
        retry: ((View) -> Unit)? = null,
        loginGuide: ((View) -> Unit)? = null,
        emptyLayoutId: Int = 0,
        emptyText: String? = null,
        showLoadingOnStart: Boolean = true
    ): StateLayout {
        this.retry = retry
        this.loginGuide = loginGuide
        this.emptyLayoutId = emptyLayoutId
        this.emptyText = emptyText
        this.showLoadingOnStart = showLoadingOnStart
        return this
    }

    /**
     * 用本布局替换 target 在父布局中的位置，target 成为内容View。
     */
    fun attachTo(target: View?): StateLayout {
        // A null target leaves this layout detached and with no content view.
        if (target == null) return this
        val parent = target.parent as? ViewGroup
        // Without a parent the target is only wrapped, and the caller has to add this layout to
        // the hierarchy.
        if (parent != null) {
            val index = parent.indexOfChild(target)
            val params = target.layoutParams
            // Removing first and reusing the same index and params keeps the target's position and
            // size among its siblings.
            parent.removeViewAt(index)
            parent.addView(this, index, params)
        }
        addView(target, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        contentView = target
        if (showLoadingOnStart) showLoading() else showContent()
        return this
    }

    fun showContent() {
        setStateView(null)
    }

    fun showLoading() {
        val loading = CircleLoadingView(context)
        // 40 dp in pixels, e.g. 120 px at density 3.
        val size = (40 * resources.displayMetrics.density).toInt()
        loading.layoutParams = LayoutParams(size, size, Gravity.CENTER)
        setStateView(wrapCenter(loading))
        loading.startLoading()
    }

    fun showEmpty() {
        // A custom empty layout gets emptyText in its first TextView found depth-first; without
        // one, a plain centred TextView shows emptyText or the default text.
        val view = if (emptyLayoutId != 0) {
            LayoutInflater.from(context).inflate(emptyLayoutId, this, false).also { v ->
                emptyText?.let { text -> findTextView(v)?.text = text }
            }
        } else {
            textView(emptyText ?: "暂无数据")
        }
        setStateView(view)
    }

    fun showNetError() {
        setStateView(textView("网络异常，点击重试").apply {
            // retry is read at click time, so a later configure call changes what the tap runs.
            setOnClickListener { v -> retry?.invoke(v) }
        })
    }

    /** 网页等页面的叫法，同 showNetError */
    fun showError() = showNetError()

    fun showLogin() {
        setStateView(textView("登录后查看，点击去登录").apply {
            setOnClickListener { v -> loginGuide?.invoke(v) }
        })
    }

    private fun setStateView(view: View?) {
        // The old state view is removed before the new one is stored, so at most one is attached.
        stateView?.let { removeView(it) }
        stateView = view
        // INVISIBLE rather than GONE keeps the content laid out at its size while covered.
        contentView?.visibility = if (view == null) View.VISIBLE else View.INVISIBLE
        if (view != null) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    private fun wrapCenter(child: View): View = FrameLayout(context).apply { addView(child) }

    private fun textView(text: String): TextView = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    /**
     * Depth-first, the first match wins; returns null when there is no TextView, leaving the
     * inflated layout's own text.
     */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTextView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
