/*
 * Menu click handler that recalls the message it was built with through the fragment's view model.
 * It skips the recall when that message or the view model is null. It ignores the clicked item and
 * position and returns true.
 */
package com.tellatec.livenew.im

import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem
import com.hyphenate.chat.EMMessage
import interfaces.ChatMenuItemListener

class RecallMenuItemListener(
    private val targetMessage: EMMessage?,
    private val fragment: LiveImFragment
) : ChatMenuItemListener {

    override fun onItemClick(item: ChatUIKitMenuItem?, position: Int): Boolean {
        targetMessage?.let { fragment.mViewModel?.asyncRecallMessage(it, "") }
        return true
    }
}
