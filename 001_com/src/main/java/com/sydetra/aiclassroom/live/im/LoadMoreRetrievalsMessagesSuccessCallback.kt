/*
 * Callback that marks an adapter position as highlighted and rebinds only that row; it does
 * nothing when the layout has no adapter.
 */
package com.sydetra.aiclassroom.live.im

import chat.ui.ChatMessageAdapter

internal class LoadMoreRetrievalsMessagesSuccessCallback(private val layout: ChatUIKitMessageListLayout) :
        Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val adapter: ChatMessageAdapter? = layout.getMessagesAdapter()
        if (adapter != null) {
            adapter.highlightPosition = position
            adapter.notifyItemChanged(position)
        }
    }
}
