/*
 * Fans out every chatroom change event from the SDK to the listeners that
 * ChatroomListenerHolder.listeners returns for the held holder. Each callback asks for that
 * listener collection again, then calls the listeners one after another on the thread that
 * delivered the event. Each call is wrapped in its own try/catch, so an Exception thrown by one
 * listener is printed and the remaining listeners still receive the event. The adapter keeps no
 * state beyond the holder reference and passes every argument through unchanged, including nulls.
 */
package com.tellatec.livenew.im

import com.hyphenate.EMChatRoomChangeListener

/**
 * Only the holder is stored; the listeners are looked up through the static
 * ChatroomListenerHolder.listeners call at the start of each event.
 */
class ChatroomListenerAdapter(private val holder: ChatroomListenerHolder) :
    EMChatRoomChangeListener {

    override fun onChatRoomDestroyed(roomId: String?, roomName: String?) {
        // A listener that throws stops nothing but its own call; for example with three listeners
        // where the second throws, the first and third still run.
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onChatRoomDestroyed(roomId, roomName)
            } catch (e: Exception) {
                // The trace is printed rather than rethrown, so this callback returns normally to
                // the SDK.
                e.printStackTrace()
            }
        }
    }

    override fun onMemberJoined(roomId: String?, participant: String?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onMemberJoined(roomId, participant)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Here roomName sits between roomId and participant, unlike onMemberJoined; the order is kept
     * when forwarding.
     */
    override fun onMemberExited(roomId: String?, roomName: String?, participant: String?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onMemberExited(roomId, roomName, participant)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The reason code is forwarded as the raw Int received, with no mapping.
     */
    override fun onRemovedFromChatRoom(
        reason: Int,
        roomId: String?,
        roomName: String?,
        participant: String?
    ) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onRemovedFromChatRoom(reason, roomId, roomName, participant)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The mute list may be null and is handed on as is, together with the expiry value.
     */
    override fun onMuteListAdded(chatRoomId: String?, mutes: List<String>?, expireTime: Long) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onMuteListAdded(chatRoomId, mutes, expireTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onMuteListRemoved(chatRoomId: String?, mutes: List<String>?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onMuteListRemoved(chatRoomId, mutes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAdminAdded(chatRoomId: String?, admin: String?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onAdminAdded(chatRoomId, admin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAdminRemoved(chatRoomId: String?, admin: String?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onAdminRemoved(chatRoomId, admin)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * New owner comes before old owner, matching the order received.
     */
    override fun onOwnerChanged(chatRoomId: String?, newOwner: String?, oldOwner: String?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onOwnerChanged(chatRoomId, newOwner, oldOwner)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAnnouncementChanged(chatRoomId: String?, announcement: String?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onAnnouncementChanged(chatRoomId, announcement)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * isMuted is a non-null Boolean, unlike the String arguments.
     */
    override fun onAllMemberMuteStateChanged(chatRoomId: String?, isMuted: Boolean) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onAllMemberMuteStateChanged(chatRoomId, isMuted)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A null whitelist is forwarded without substitution.
     */
    override fun onWhiteListAdded(chatRoomId: String?, whitelist: List<String>?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onWhiteListAdded(chatRoomId, whitelist)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onWhiteListRemoved(chatRoomId: String?, whitelist: List<String>?) {
        ChatroomListenerHolder.listeners(holder).forEach { listener ->
            try {
                listener.onWhiteListRemoved(chatRoomId, whitelist)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
