/*
 * Callbacks for received, changed, delivered, read and recalled messages and for reactions, each
 * with an empty default body. Messages arrive as ImMessage, except recalls, which come as the
 * SDK's EMRecallMessageInfo, and change or reaction payloads, which are untyped.
 */
package com.sydetra.component.im.api

import com.sydetra.component.im.bean.ImMessage
import com.hyphenate.chat.EMRecallMessageInfo

interface IMessageListener {
    fun onCmdMessageReceived(messages: List<ImMessage>?) {}
    fun onMessageChanged(message: ImMessage?, change: Any?) {}
    fun onMessageContentChanged(message: ImMessage?, operatorId: String, operationTime: Long) {}
    fun onMessageDelivered(messages: List<ImMessage>?) {}
    fun onMessageRead(messages: List<ImMessage>?) {}
    fun onMessageRecalled(recallMessageInfo: List<EMRecallMessageInfo>?) {}
    fun onMessageReceived(messages: List<ImMessage>?) {}
    fun onReactionChanged(any: Any?) {}
}
