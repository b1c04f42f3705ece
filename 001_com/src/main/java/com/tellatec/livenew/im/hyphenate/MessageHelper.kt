/*
 * Builds outgoing messages for the chat room without sending them. Each builder ends with
 * inChatRoom, which marks the message as a chat room message rather than a one-to-one chat.
 */
package com.tellatec.livenew.im.hyphenate

import android.net.Uri
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

/** The chat room's outgoing messages: text, voice and custom events. */
object MessageHelper {

    fun createTextMessage(content: String, conversationId: String): EMMessage =
        EMMessage.createTextSendMessage(content, conversationId).inChatRoom()

    fun createVoiceMessage(voiceUri: Uri, duration: Int, conversationId: String): EMMessage =
        EMMessage.createVoiceSendMessage(voiceUri, duration, conversationId).inChatRoom()

    /**
     * The custom body carries only the event string and no extra parameters. The target is set by
     * hand here, because createSendMessage takes no conversation id.
     */
    fun createEventMessage(event: String, conversationId: String): EMMessage =
        EMMessage.createSendMessage(EMMessage.Type.CUSTOM).apply {
            addBody(EMCustomMessageBody(event))
            to = conversationId
        }.inChatRoom()

    /**
     * apply returns the same message, so each builder can end with this call.
     */
    private fun EMMessage.inChatRoom() = apply { chatType = EMMessage.ChatType.ChatRoom }
}
