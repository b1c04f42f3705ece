/*
 * Shows one of two network notices in a single inflated layout and passes its button clicks on to
 * optional callbacks. setStatus stores the state and calls updateViewState, which rewrites the
 * icon and message and chooses which button is shown. The constructor runs the same path, so a new
 * view starts in LOAD_FAILED. Click handlers are bound once and read the current callback only at
 * click time, so listeners can be set or replaced later.
 */
package com.tellatec.talnonor.mimemex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ViewNetworkStatusLayoutBinding

/**
 * 网络状态提示，弱网和加载失败两种状态，通过 setStatus() 切换。
 * 弱网：显示提示文字和关闭按钮
 * 加载失败：显示提示文字和重试按钮
 */
class NetworkStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class Status { WEAK_SIGNAL, LOAD_FAILED }

    /**
     * Inflated with this view as parent, so the layout's children are attached directly under this
     * FrameLayout.
     */
    private val binding = ViewNetworkStatusLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each field holds only the most recently set listener; while it is null, a click does
     * nothing.
     */
    private var onCloseListener: (() -> Unit)? = null
    private var onRefreshListener: (() -> Unit)? = null

    /**
     * The default here is what init renders, so an unconfigured view shows the load-failed text
     * and refresh button.
     */
    private var status: Status = Status.LOAD_FAILED

    init {
        bindClickListeners()
        updateViewState()
    }

    fun setStatus(status: Status) {
        this.status = status
        updateViewState()
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { onCloseClick() }
        binding.refreshText.setOnClickListener { onRefreshClick() }
    }

    private fun updateViewState() {
        when (status) {
            Status.WEAK_SIGNAL -> {
                binding.warningIcon.setImageResource(R.drawable.icon_net_warning)
                binding.messageText.text = "网络信号弱，建议检查网络连接"
                binding.closeButton.visibility = View.VISIBLE
                binding.refreshText.visibility = View.GONE
                // Disabled as well as hidden, so the refresh callback cannot fire in the
                // weak-signal state.
                binding.refreshText.isEnabled = false
            }
            Status.LOAD_FAILED -> {
                binding.warningIcon.setImageResource(R.drawable.icon_net_warning)
                binding.messageText.text = "网络加载失败，请 "
                binding.closeButton.visibility = View.GONE
                binding.refreshText.visibility = View.VISIBLE
                binding.refreshText.isEnabled = true
            }
        }
    }

    private fun onCloseClick() {
        onCloseListener?.invoke()
    }

    private fun onRefreshClick() {
        onRefreshListener?.invoke()
    }
}
