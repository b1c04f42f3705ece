/*
 * Holds the chat room id, aid and token as nullable mutable fields, plus a platform value
 * defaulting to 0.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * AI 课堂直播间 IM 信息接口的响应。
 */
class ImInfoResponse {
    @SerializedName("chat_room_id")
    var chatRoomId: String? = null

    var aid: String? = null

    var token: String? = null

    /** 平台标识。 */
    var platform: Int = 0
}
