package com.sydetra.aiclassroom.live.bean

import com.sydetra.aiclassroom.live.bean.parse.PushStreamConfigBean
import com.google.gson.annotations.SerializedName

/**
 * 直播间相关配置
 */
class ClassroomConfigResponse {
    /**
     * 组件开关配置
     */
    var config: ComponentConfigResponse? = null

    /**
     * 主题配置
     */
    var theme: ThemeConfigResponse? = null

    /**
     * im配置
     */
    @SerializedName("chatroom_config")
    var chatroomConfig: ChatroomConfigResponse? = null

    /**
     * role_list
     */
    @SerializedName("role_list")
    var roleList: List<RoleConfigResponse>? = null

    /**
     * seat_list
     */
    @SerializedName("seat_list")
    var seatList: List<SeatInfoResponse>? = null

    /**
     * 推流配置
     */
    @SerializedName("rtc_push_stream_config")
    var rtcPushStreamConfig: PushStreamConfigBean? = null

    /**
     * 视频水印配置
     */
    @SerializedName("video_watermark_config")
    var watermarkConfig: WatermarkConfigResponse? = null

    /**
     *投屏配置
     */
    @SerializedName("live_display_screen_config")
    var displayScreenConfig: DisplayScreenConfigResponse? = null

    /**
     * 直播间卡顿检测配置
     */
    @SerializedName("live_agora_stuck_detection_config")
    var detectionConfig: LiveStuckDetectionResponse? = null

    /**
     * 运营位配置
     */
    @SerializedName("dbj_live_ops_position_config")
    var opsPositionConfig: LiveOpsPositionResponse? = null

    /**
     * 上下麦配置
     */
    @SerializedName("live_onstage_config")
    var stageConfig: LiveStageResponse? = null
}
