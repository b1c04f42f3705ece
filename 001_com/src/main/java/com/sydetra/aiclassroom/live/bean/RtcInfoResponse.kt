/*
 * RTC join details: token, channel and live room ids, room type and platform, with platform
 * defaulting to 0.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName as JsonField

class RtcInfoResponse {
    var token: String? = null

    @JsonField("channel_id")
    var channelId: String? = null

    @JsonField("live_room_id")
    var liveRoomId: String? = null

    var platform = 0

    @JsonField("room_type")
    var roomType: String? = null
    var aid: String? = null

}
