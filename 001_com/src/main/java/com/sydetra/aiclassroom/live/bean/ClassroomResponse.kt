/*
 * Holds the payload returned on entering a classroom, grouping class, user, RTC, RTM, IM and seat
 * data. Every part is nullable and stays null when its key is absent.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * 进入教室响应的数据
 */
class ClassroomResponse {
    @SerializedName("class_info")
    var classInfo: ClassInfoResponse? = null

    @SerializedName("user_info")
    var userInfo: RoomUserInfoResponse? = null

    @SerializedName("rtc_info")
    var rtcInfo: RtcInfoResponse? = null

    @SerializedName("rtm_info")
    var rtmInfo: RtmInfoResponse? = null

    @SerializedName("im_info")
    var imInfo: ImInfoResponse? = null

    @SerializedName("seat_info")
    var seatInfo: SeatInfoResponse? = null

    /**
     * Holds the raw string from watermark_field, or null if the key is missing.
     */
    @SerializedName("watermark_field")
    var watermarkField: String? = null
}
