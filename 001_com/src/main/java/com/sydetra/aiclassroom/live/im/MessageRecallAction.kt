/*
 * Menu action that recalls the message captured at construction through the fragment's view model
 * when its item is clicked.
 */
package com.sydetra.aiclassroom.live.im

import listener.OnMenuItemClickListener
import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem
import com.sydetra.component.im.bean.ImMessage

class MessageRecallAction(val fragment: LiveImFragment, message: ImMessage?) : OnMenuItemClickListener {

    private val message: ImMessage? = message

    override fun onMenuItemClick(item: ChatUIKitMenuItem): Boolean {
        message?.let {
            fragment.imViewModel.asyncRecallMessage(it, "")
        }
        // The click is reported as handled even when the message is null and nothing is recalled.
        return true
    }
}
