/*
 * Holds chat room settings that Gson fills from the JSON keys below. Any key missing from the
 * payload keeps its default: an empty app key or zero for the limits.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * 聊天室配置
 */
class ChatroomConfigResponse {
    @SerializedName("hyphenate_chat_appkey")
    var chatAppKey: String = ""

    @SerializedName("message_revoke_interval")
    var messageRevokeInterval: Int = 0

    @SerializedName("message_send_interval")
    var messageSendInterval: Int = 0

    @SerializedName("message_send_length_limit")
    var messageSendLengthLimit: Int = 0

    @SerializedName("voice_record_length_limit")
    var voiceRecordLengthLimit: Int = 0
}
