/*
 * Marks each received message as handled, then passes the whole list to ChatUIKitAtMessageHelper,
 * printing any Exception it throws.
 */
package com.tellatec.livenew.im

import com.tellatec.livenew.im.extensions.ChatMessageExtensions
import com.tellatec.livenew.im.helper.ChatUIKitAtMessageHelper
import com.hyphenate.chat.EMMessage

suspend fun ReceivedMessages(messages: MutableList<EMMessage>?) {
    messages?.forEach { message ->
        ChatMessageExtensions.markHandled(message, true)
    }
    try {
        // Still runs when messages is null, so the helper receives null.
        ChatUIKitAtMessageHelper.getInstance().process(messages)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
