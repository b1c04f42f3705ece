package com.tellatec.uicomponent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The page-state cover of the older H5 fragment (missing in the tree, written from its caller,
 * with StateLayout's texts): state 1 a failed page whose tap calls onDisableNetViewClicked and
 * whose retry button calls onNewStyleBtnClicked, 2 loading, any other state hides the cover.
 */
class CommonPaddingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface PaddingViewListener {
        fun onDisableNetViewClicked(view: View?)
        fun onNewStyleBtnClicked(view: View?)
    }

    private var listener: PaddingViewListener? = null
    private val stateText = TextView(context).apply { gravity = Gravity.CENTER }
    private val retryButton = TextView(context).apply {
        text = "重试"
        setOnClickListener { listener?.onNewStyleBtnClicked(it) }
    }

    init {
        addView(stateText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(retryButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
        // Only the failed state (the one showing the retry button) reloads on a tap, not the loading cover.
        stateText.setOnClickListener { if (retryButton.visibility == View.VISIBLE) listener?.onDisableNetViewClicked(this) }
        setBackgroundColor(0xFFFFFFFF.toInt())
    }

    fun setPaddingViewListener(listener: PaddingViewListener?) {
        this.listener = listener
    }

    fun setViewState(state: Int) {
        visibility = if (state == 1 || state == 2) View.VISIBLE else View.GONE
        stateText.text = if (state == 1) "网络异常，点击重试" else "加载中…"
        retryButton.visibility = if (state == 1) View.VISIBLE else View.GONE
    }
}
