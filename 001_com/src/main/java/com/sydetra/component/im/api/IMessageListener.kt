package com.sydetra.component.im.api

import com.sydetra.component.im.bean.ImMessage
import com.hyphenate.chat.EMRecallMessageInfo

/**
 * All callbacks default to no-ops. Recall events carry the SDK's EMRecallMessageInfo rather than
 * ImMessage.
 */
interface IMessageListener {
    fun onCmdMessageReceived(messages: MutableList<ImMessage>) {}
    fun onMessageChanged(message: ImMessage, change: Any) {}
    fun onMessageContentChanged(message: ImMessage, operatorId: String, operationTime: Long) {}
    fun onMessageDelivered(messages: MutableList<ImMessage>) {}
    fun onMessageRead(messages: MutableList<ImMessage>) {}
    fun onMessageRecalled(recallMessageInfo: MutableList<EMRecallMessageInfo>) {}
    fun onMessageReceived(messages: MutableList<ImMessage>) {}
    fun onReactionChanged(any: Any) {}
}
