package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sydetra.aiclassroom.R

/**
 * Lays the loading, network-error and empty covers over a content view: attach puts the view in
 * a frame of the same size and place, and showState shows the cover of the state (the content
 * alone for CONTENT and DEFAULT). A tap on the error cover calls the retry action.
 */
class LoadStateController(private val context: Context) {

    private var retry: ((View) -> Unit)? = null
    private var content: View? = null
    private var frame: FrameLayout? = null

    val loadingLayout: View by lazy { cover(R.layout.ds_layout_load_state_loading) }
    val errorLayout: View by lazy { cover(R.layout.ds_layout_load_state_disable_network).apply { setOnClickListener { retry?.invoke(it) } } }
    val emptyLayout: View by lazy { cover(R.layout.ds_layout_load_state_empty) }

    /** The text the callers put in the loading cover. */
    var loadingText: String = context.getString(R.string.ds_loading)

    var state: LoadState = LoadState.DEFAULT
        private set

    fun wrap(retry: (View) -> Unit) = setOnRetryClick(retry)

    fun setOnRetryClick(retry: (View) -> Unit) = apply { this.retry = retry }

    /** The view must already have a parent; it keeps its place and size inside the new frame. */
    fun attach(view: View) = apply {
        val parent = view.parent as ViewGroup
        val index = parent.indexOfChild(view)
        val params = view.layoutParams
        parent.removeViewAt(index)
        frame = FrameLayout(context).also {
            it.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            parent.addView(it, index, params)
        }
        content = view
    }

    fun attachTo(view: View) = attach(view)

    fun showState(state: LoadState) {
        this.state = state
        val cover = when (state) {
            LoadState.LOADING -> loadingLayout
            LoadState.NET_ERROR, LoadState.DATA_ERROR -> errorLayout
            LoadState.EMPTY -> emptyLayout
            else -> null
        }
        for (layout in listOf(loadingLayout, errorLayout, emptyLayout)) {
            layout.visibility = if (layout === cover) View.VISIBLE else View.GONE
        }
        content?.visibility = if (cover == null) View.VISIBLE else View.INVISIBLE
    }

    fun setState(state: LoadState) = showState(state)

    fun showError() = showState(LoadState.NET_ERROR)

    fun showContent() = showState(LoadState.CONTENT)

    private fun cover(layout: Int): View =
        LayoutInflater.from(context).inflate(layout, frame, false).also {
            it.visibility = View.GONE
            frame?.addView(it)
        }

    companion object {
        fun withRetry(controller: LoadStateController, retry: (View) -> Unit) = controller.setOnRetryClick(retry)
    }
}
