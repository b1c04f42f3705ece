package com.sydetra.aiclassroom.live.bean.parse

/**
 * 交互游戏结果
 */
data class GameInteractionCloseParseBean(
    var live_room_id: Int,
    var live_room_game_id: Int,
    var game_id: Int,
    var game_name: String,
    var game_code: String,
    var package_md5: String,
    var game_url: String,
    var status: Int,
    var operator_id: Int,
    var operator_type: Int,
    var start_time: String,
    var end_time: String,
    var start_timestamp: Long,
    var end_timestamp: Long,
    var end_second: Int,
    var total_num_of_online: Int,
)
