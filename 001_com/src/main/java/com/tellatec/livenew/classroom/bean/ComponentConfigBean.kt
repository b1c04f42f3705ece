/*
 * Holds component switches read from JSON as strings. Gson accepts either the snake_case or the
 * camelCase key for each field, and helper methods turn some of the switches into booleans.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class ComponentConfigBean {
    @SerializedName(value = "live_room_open", alternate = ["liveRoomOpen"])
    var liveRoomOpen: String? = null

    @SerializedName(value = "chat_room_open", alternate = ["chatRoomOpen"])
    var chatroomOpen: String? = null

    @SerializedName(value = "display_screen_open", alternate = ["displayScreenOpen"])
    var displayScreenOpen: String? = null

    @SerializedName(value =  "seat_open", alternate = ["seatOpen"])
    var seatOpen: String? = null

    @SerializedName(value =  "role_open", alternate = ["roleOpen"])
    var roleOpen: String? = null

    @SerializedName(value = "video_watermark_open", alternate = ["videoWatermarkOpen"])
    var videoWatermarkOpen: String? = null

    /**
     * True only for the exact string "1". Null, "0" or "true" all give false, and the three
     * helpers below follow the same rule.
     */
    fun displayScreenEnable() = "1" == displayScreenOpen
    fun seatEnable() = "1" == seatOpen
    fun roleEnable() = "1" == roleOpen
    fun videoWatermarkEnable() = "1" == videoWatermarkOpen
}
