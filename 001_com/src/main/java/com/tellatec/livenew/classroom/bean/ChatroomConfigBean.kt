/*
 * Holds chat room limits that Gson reads from snake_case keys; each limit is an Int that stays 0
 * when its key is missing.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class ChatroomConfigBean {
    /**
     * 发送消息时间间隔
     */
    @SerializedName("message_send_interval")
    var messageSendInterval = 0

    /**
     * 发送消息长度限制
     */
    @SerializedName("message_send_length_limit")
    var messageSendLengthLimit = 0

    /**
     * 可撤回消息时间间隔
     */
    @SerializedName("message_revoke_interval")
    var messageRevokeInterval = 0

    /**
     * 语音录制长度限制
     */
    @SerializedName("voice_record_length_limit")
    var voiceRecordLengthLimit = 0
}
