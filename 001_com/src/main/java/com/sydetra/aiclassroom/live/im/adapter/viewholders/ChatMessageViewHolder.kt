/*
 * Base recycler view holder that binds an ImMessage to a ChatUIKitRow and registers itself as the
 * row's bubble click listener. Subclasses may override only onBubbleClick, because view setup and
 * binding are final.
 */
package com.sydetra.aiclassroom.live.im.adapter.viewholders

import adapter.SimpleRecyclerAdapter
import android.content.Context
import android.view.View
import android.view.ViewGroup
import listener.BubbleClickListener
import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRow
import com.sydetra.component.im.bean.ImMessage

open class ChatMessageViewHolder(row: ChatUIKitRow) : SimpleRecyclerAdapter.BaseViewHolder<ImMessage>(row), BubbleClickListener {

    protected val context: Context = row.context
    protected var itemRow: ChatUIKitRow? = row

    init {
        // Rows span the list width and size their height to their content.
        row.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    final override fun initView(view: View?) {
        itemRow = view as ChatUIKitRow
        itemRow!!.setOnItemBubbleClickListener(this)
    }

    final override fun bindData(position: Int, data: ImMessage?) {
        val message = data
        // Message and position are set before the three setUp calls run, in the order base,
        // content, extra.
        itemRow?.let {
            it.message = message
            it.position = position
            it.setUpBaseView()
            it.setUpContentView()
            it.setUpExtraView()
        }
    }

    final override fun onDataBound() {
    }

    override fun onBubbleClick(message: ImMessage?) {
    }
}
