/*
 * RTM login details: token, student and subclass channel ids, member id and platform, plus the
 * server's current timestamp.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName as JsonField

class RtmInfoResponse {
    /**
     * token
     */
    var token: String? = null

    /**
     * student_channel_id
     */
    @JsonField("student_channel_id")
    var studentChannelId: String? = null

    /**
     * subclass_channel_id
     */
    @JsonField("subclass_channel_id")
    var subclassChannelId: String? = null

    /**
     * rtm_member_id
     */
    @JsonField("rtm_member_id")
    var rtmMemberId: String? = null
    /**
     * platform, like nowTime, stays 0 when its key is missing from the JSON.
     */
    var platform = 0
    var aid: String? = null

    /**
     * 当前时间，服务器时间戳
     */
    @JsonField("now_time")
    var nowTime: Long = 0

}
