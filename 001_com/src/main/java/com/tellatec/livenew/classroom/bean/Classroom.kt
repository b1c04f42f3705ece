/*
 * Holds the classroom payload for Gson, grouping config, seat, RTM, chat room, class and live
 * info; every nested object is nullable.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class Classroom {
    var config: RoomConfigInfo? = null

    /**
     * Seat, RTM, class and live info each accept either snake_case or camelCase keys.
     */
    @SerializedName(value = "seat_info", alternate = ["seatInfo"])
    var seatInfo: SeatInfo? = null

    @SerializedName(value = "rtm_info", alternate = ["rtmInfo"])
    var rtmInfo: RtmInfo? = null

    /**
     * The chat room accepts chatroom_info or chat_info, but no camelCase name.
     */
    @SerializedName(value = "chatroom_info", alternate = ["chat_info"])
    var chatroomInfo: ChatroomInfo? = null

    @SerializedName(value = "class_info", alternate = ["classInfo"])
    var classInfo: ClassInfo? = null

    @SerializedName(value = "live_info", alternate = ["liveInfo"])
    var liveInfo: LiveInfo? = null
}
