/*
 * Live room connection details parsed by Gson. Every parameter has a default, so keys missing from
 * the JSON stay null. channelId and roomType also accept camelCase keys.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

data class LiveInfo(
    var aid: String? = null,
    var token: String? = null,
    var platform: String? = null,
    @SerializedName("live_room_id")
    var liveRoomId: String? = null,
    @SerializedName(value = "channel_id", alternate = ["channelId"])
    var channelId: String? = null,
    @SerializedName(value = "room_type", alternate = ["roomType"])
    var roomType: String? = null,
    @SerializedName("watermark_field") var watermarkField: String? = null
)
