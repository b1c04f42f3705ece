/*
 * Lists the local storage types: all, contacts or conversation info.
 */
package com.sydetra.aiclassroom.live.im.enums

/**
 * 本地存储类型
 */
enum class ChatUIKitCacheType {
    ALL,
    CONTACT,
    CONVERSATION_INFO
}
