/*
 * Names the three chat kinds: single chat, group chat, chat room.
 */
package com.sydetra.aiclassroom.live.im.enums

enum class ChatUIKitType {

    SINGLE_CHAT,

    GROUP_CHAT,

    CHATROOM

}
