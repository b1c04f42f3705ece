package com.sydetra.aiclassroom.live.im.adapter.viewholders

/** The message list's row types (ChatMessageAdapter): message kind and direction; value is the adapter's view type. */
enum class ChatUIKitMessageViewType(val value: Int) {
    VIEW_TYPE_MESSAGE_TXT_ME(0),
    VIEW_TYPE_MESSAGE_TXT_OTHER(1),
    VIEW_TYPE_MESSAGE_VOICE_ME(2),
    VIEW_TYPE_MESSAGE_VOICE_OTHER(3),
    VIEW_TYPE_MESSAGE_CUSTOM_ME(4),
    VIEW_TYPE_MESSAGE_CUSTOM_OTHER(5),
    VIEW_TYPE_MESSAGE_UNKNOWN_ME(6),
    VIEW_TYPE_MESSAGE_UNKNOWN_OTHER(7)
}
