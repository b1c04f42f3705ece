/*
 * Conversation kinds that fetchHistoryMessages takes alongside a conversation id.
 */
package com.sydetra.component.im.api

enum class ImConversationType {
    Chat, GroupChat, ChatRoom
}
