/*
 * Callbacks for chat-room events: destruction, members joining, leaving or being removed, mute and
 * allow-list changes, admin and owner changes, and announcements. Every method has an empty
 * default, so an implementer overrides only the events it handles. Every room or user argument is
 * nullable, and the client's addRoomChangeListener and removeRoomChangeListener register and drop
 * a listener.
 */
package com.sydetra.component.im.api

interface IRoomChangeListener {

    fun onChatRoomDestroyed(roomId: String?, roomName: String?) {}

    fun onMemberJoined(roomId: String?, participant: String?, ext: String?) {}

    fun onMemberExited(roomId: String?, roomName: String?, participant: String?) {}

    fun onRemovedFromChatRoom(reason: Int, roomId: String?, roomName: String?, participant: String?) {}

    fun onMuteListAdded(chatRoomId: String?, muteInfo: MutableList<String>?, time: Long) {}

    fun onMuteListRemoved(chatRoomId: String?, muteInfo: MutableList<String>?) {}

    fun onWhiteListAdded(chatRoomId: String?, whitelist: MutableList<String>?) {}

    fun onWhiteListRemoved(chatRoomId: String?, whitelist: MutableList<String>?) {}

    fun onAllMemberMuteStateChanged(chatRoomId: String?, isMuted: Boolean) {}

    fun onAdminAdded(chatRoomId: String?, admin: String?) {}

    fun onAdminRemoved(chatRoomId: String?, admin: String?) {}

    fun onOwnerChanged(chatRoomId: String?, newOwner: String?, oldOwner: String?) {}

    fun onAnnouncementChanged(chatRoomId: String?, announcement: String?) {}

}
