/*
 * Holds the room configuration that Gson parses from a response, with one nullable bean for each
 * config section plus the role and seat lists.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

class RoomConfigInfo {
    //直播间配置值
    @SerializedName("chatroom_config")
    var chatroomConfig: ChatroomConfigBean? = null
    @SerializedName("live_display_screen_config")
    var displayScreenConfig: DisplayScreenConfigBean? = null
    @SerializedName("video_watermark_config")
    var watermarkConfig: WatermarkConfigBean? = null
    @SerializedName("component_config")
    var componentConfig: ComponentConfigBean? = null
    @SerializedName("live_onstage_config")
    var stageConfig: LiveStageConfig? = null
    @SerializedName("live_agora_stuck_detection_config")
    var detectionConfig: LiveAgoraStuckDetectionConfig? = null
    /**
     * Only the two lists accept a camelCase alternate key. Every field starts as null, so a
     * section missing from the JSON stays null and callers must check for it before use.
     */
    @SerializedName(value = "role_list", alternate = ["roleList"])
    var roleList: List<RoleInfo>? = null
    @SerializedName(value = "seat_list", alternate = ["seatList"])
    var seatList: List<SeatInfo>? = null
}
