/*
 * Converts chat messages in both directions between the Hyphenate SDK's EMMessage and the
 * API-layer ImMessage. toApi copies the fields, then maps the SDK type, status and body through
 * private extension functions. Anything without a branch falls back to TEXT, CREATE or an unknown
 * body. toSdk picks an SDK factory by API type, then overwrites chat type, id, sender, time and
 * ext on the result, so the id survives a round trip. Neither direction keeps state between calls.
 */
package com.sydetra.component.im.spi.hyphenate

import com.sydetra.component.im.api.ImMessageStatus
import com.sydetra.component.im.api.ImMessageType
import com.sydetra.component.im.bean.ImCustomMessageBody
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.component.im.bean.ImMessageBody
import com.sydetra.component.im.bean.ImTextMessageBody
import com.sydetra.component.im.bean.ImUnknownMessageBody
import com.sydetra.component.im.bean.ImVoiceMessageBody
import com.sydetra.component.im.setSafeAttribute
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMVoiceMessageBody

/**
 * Hyphenate 与 API 层模型的转换辅助。
 */
internal object HyphenateConverters {

    /**
     * A null sender or recipient becomes an empty string. isSend is true only when the SDK
     * direction is SEND, so received messages report false.
     */
    fun toApi(message: com.hyphenate.chat.EMMessage): ImMessage {
        return ImMessage(
            id = message.msgId,
            from = message.from.orEmpty(),
            to = message.to.orEmpty(),
            conversationId = message.conversationId(),
            timestamp = message.msgTime,
            type = message.type.toApiType(),
            body = message.toApiBody(),
            ext = message.ext(),
            status = message.status().toApiStatus(),
            isSend = message.direct() == com.hyphenate.chat.EMMessage.Direct.SEND,
            isDelivered = message.isDelivered,
            isAcked = message.isAcked,
        )
    }

    /**
     * A null type, or any SDK type without a branch here, maps to TEXT, so the API type alone
     * cannot show that such a message was not text.
     */
    private fun com.hyphenate.chat.EMMessage.Type?.toApiType(): ImMessageType = when (this) {
        com.hyphenate.chat.EMMessage.Type.TXT -> ImMessageType.TEXT
        com.hyphenate.chat.EMMessage.Type.VOICE -> ImMessageType.VOICE
        com.hyphenate.chat.EMMessage.Type.CUSTOM -> ImMessageType.CUSTOM
        com.hyphenate.chat.EMMessage.Type.IMAGE -> ImMessageType.IMAGE
        com.hyphenate.chat.EMMessage.Type.VIDEO -> ImMessageType.VIDEO
        com.hyphenate.chat.EMMessage.Type.FILE -> ImMessageType.FILE
        else -> ImMessageType.TEXT
    }

    /**
     * A null status, or any status without a branch, maps to ImMessageStatus.CREATE.
     */
    private fun com.hyphenate.chat.EMMessage.Status?.toApiStatus(): ImMessageStatus = when (this) {
        com.hyphenate.chat.EMMessage.Status.INPROGRESS -> ImMessageStatus.INPROGRESS
        com.hyphenate.chat.EMMessage.Status.SUCCESS -> ImMessageStatus.SUCCESS
        com.hyphenate.chat.EMMessage.Status.FAIL -> ImMessageStatus.FAIL
        else -> ImMessageStatus.CREATE
    }

    /**
     * A body of the wrong class for its type is read as absent, so text becomes empty and voice
     * gets null URIs and 0 seconds. IMAGE, VIDEO and FILE messages fall to the else branch:
     * toApiType keeps their type, but their body becomes ImUnknownMessageBody.
     */
    private fun com.hyphenate.chat.EMMessage.toApiBody(): ImMessageBody {
        return when (type) {
            com.hyphenate.chat.EMMessage.Type.TXT ->
                ImTextMessageBody(text = (body as? EMTextMessageBody)?.message.orEmpty())

            com.hyphenate.chat.EMMessage.Type.VOICE -> {
                val voice = body as? EMVoiceMessageBody
                ImVoiceMessageBody(
                    localUri = voice?.localUrl,
                    remoteUrl = voice?.remoteUrl,
                    lengthSeconds = voice?.length ?: 0,
                )
            }

            // The event name and params are carried over from the SDK body.
            com.hyphenate.chat.EMMessage.Type.CUSTOM -> ImCustomMessageBody(
                event = (body as? EMCustomMessageBody)?.event().orEmpty(),
                params = (body as? EMCustomMessageBody)?.params.orEmpty(),
            )

            else -> ImUnknownMessageBody(text = "未知类型body")
        }
    }

    fun toSdk(message: ImMessage): com.hyphenate.chat.EMMessage {
        val emMessage: com.hyphenate.chat.EMMessage = when (message.type) {
            ImMessageType.TEXT -> {
                val body = message.body as? ImTextMessageBody
                // For text, the recipient passed to the factory is conversationId, not message.to.
                EMMessage.createTextSendMessage(body?.text ?: "", message.conversationId)
            }

            ImMessageType.VOICE -> {
                val body = message.body as? ImVoiceMessageBody
                EMMessage.createVoiceSendMessage(
                    body?.localUri,
                    body?.lengthSeconds ?: 0,
                    message.conversationId,
                )
            }

            ImMessageType.CUSTOM -> {
                val custom = com.hyphenate.chat.EMMessage.createSendMessage(
                    com.hyphenate.chat.EMMessage.Type.CUSTOM,
                )
                val body = message.body as? ImCustomMessageBody
                custom.addBody(
                    com.hyphenate.chat.EMCustomMessageBody(
                        body?.event ?: "",
                    ).apply { params = body?.params.orEmpty().mapValues { it.value.toString() } },
                )
                // Only the custom branch takes the recipient from message.to; text and voice take
                // it from conversationId.
                custom.to = message.to
                custom
            }

            ImMessageType.IMAGE,
            ImMessageType.VIDEO,
            ImMessageType.FILE -> {
                // These three types are built as TXT send messages, and no part of the API body is
                // copied into them.
                EMMessage.createSendMessage(
                    com.hyphenate.chat.EMMessage.Type.TXT,
                )
            }

            else -> EMMessage.createTextSendMessage("", message.conversationId)
        }
        // Every converted message is marked as a chat-room message, whatever its conversation.
        emMessage.chatType = com.hyphenate.chat.EMMessage.ChatType.ChatRoom
        // The SDK-generated id is replaced by the API id, so calling toApi on the result yields
        // the same id.
        emMessage.msgId = message.id
        emMessage.from = message.from
        emMessage.msgTime = message.timestamp
        // Each ext entry is set through setSafeAttribute; an empty map adds nothing.
        message.ext.forEach { (key, value) ->
            emMessage.setSafeAttribute(key, value)
        }
        return emMessage
    }
}
