package com.sydetra.aiclassroom.live.bean.parse

/**
 * Every field is non-null with no default, so each must be supplied; data-class equality compares
 * all sixteen fields.
 */
data class GameInteractionStartParseBean(
    var live_room_id: Int,//直播间ID
    var live_room_game_id: Int,//直播间游戏ID
    var game_id: Int,//游戏ID
    var game_name: String,//游戏名称
    var game_code: String,//游戏code
    var package_md5: String,//游戏资源包（压缩包）md5校验
    var game_url: String,//游戏地址
    var status: Int,//游戏状态
    var operator_id: Int,//操作人ID
    var operator_type: Int,//操作人类型
    var start_time: String,//游戏开始时间
    var end_time: String,//游戏结束时间
    var start_timestamp: Long,//游戏开始时间戳
    var end_timestamp: Long,//游戏结束时间戳
    var end_second: Int,//剩余多少秒结束
    var total_num_of_online: Int,//当前在线人数
)
