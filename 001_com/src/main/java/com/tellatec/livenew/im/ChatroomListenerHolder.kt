package com.tellatec.livenew.im

import com.hyphenate.EMChatRoomChangeListener
import java.util.concurrent.CopyOnWriteArrayList

/** The chat room listeners that ChatroomListenerAdapter hands each room event to. */
class ChatroomListenerHolder {
    private val listeners: MutableList<EMChatRoomChangeListener> = CopyOnWriteArrayList()

    companion object {
        fun listeners(holder: ChatroomListenerHolder): MutableList<EMChatRoomChangeListener> = holder.listeners
    }
}
