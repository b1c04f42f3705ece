package com.tellatec.livenew.im.manager

import com.sydetra.aiclassroom.live.im.bean.ImUserInfo
import com.tellatec.livenew.classroom.bean.ChatroomConfigBean

/**
 * The class chat's rules, from the room's chatroom config: the shortest gap between two sends,
 * the longest text, how long a message can still be recalled (all in seconds or characters), and
 * the longest voice message. A limit the config leaves at 0 takes the default here. Also keeps the
 * names and avatars of the people seen in the chat, and the group leader's id.
 */
object IMConfig {
    private const val DEFAULT_MAX_LENGTH = 50
    private const val DEFAULT_RECORD_SECONDS = 60
    private const val DEFAULT_REVOKE_SECONDS = 120

    private var config: ChatroomConfigBean? = null
    private var lastSendTime = 0L
    private var leaderId: String? = null
    private val users = HashMap<String, ImUserInfo>()

    fun setChatroomConfig(chatroomConfig: ChatroomConfigBean?) {
        config = chatroomConfig
    }

    fun maxLength(): Int = config?.messageSendLengthLimit?.takeIf { it > 0 } ?: DEFAULT_MAX_LENGTH

    fun getMaxRecordSeconds(): Int = config?.voiceRecordLengthLimit?.takeIf { it > 0 } ?: DEFAULT_RECORD_SECONDS

    /** False while the last send is more recent than the room's send interval. */
    fun canSendMessage(): Boolean {
        val interval = (config?.messageSendInterval ?: 0) * 1000L
        return System.currentTimeMillis() - lastSendTime >= interval
    }

    fun setLastSendTime(time: Long) {
        lastSendTime = time
    }

    /** Whether a message sent at [msgTime] (ms) is still inside the recall window. */
    fun canRecall(msgTime: Long): Boolean {
        val window = (config?.messageRevokeInterval?.takeIf { it > 0 } ?: DEFAULT_REVOKE_SECONDS) * 1000L
        return System.currentTimeMillis() - msgTime <= window
    }

    fun setLeaderId(id: String?) {
        leaderId = id
    }

    fun getLeaderId(): String? = leaderId

    /** Keeps [info] for [userId]; true when it is new or differs from what was kept. */
    fun saveUserInfo(userId: String, info: ImUserInfo): Boolean {
        val old = users[userId]
        users[userId] = info
        return old == null || old.nickname != info.nickname || old.avatarUrl != info.avatarUrl
    }

    fun getUserInfo(userId: String?): ImUserInfo? = userId?.let { users[it] }

    fun findUserInfo(userId: String?): ImUserInfo? = getUserInfo(userId)

    fun release() {
        config = null
        lastSendTime = 0L
        leaderId = null
        users.clear()
    }
}
