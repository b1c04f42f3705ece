package com.sydetra.aiclassroom.live.bean.parse

import java.io.Serializable

/**
 * @param app_id Zego 应用 ID
 * @param remaining_seconds 剩余时长（秒）
 * @param token Zego 鉴权 Token，用于 RTC 推流
 * @param agent_stream_id Agent 推流流 ID
 * @param zego_user_id Zego RTC 用户 ID
 * @param student_stream_id 学生推流流 ID
 * @param rtc_room_id RTC 房间 ID
 * @param digital_human_encode_config 数字人编码配置
 * @param instance_id 数字人绑定的 RTBot 实例 ID
 * @param digital_human_pic 数字人背景图 URL
 * @param room_type 课件类型
 */
class DigitalConfigResponseBean:Serializable{
    var app_id:Long = 0
    var remaining_seconds:Int = 0
    var token:String = ""
    var agent_stream_id:String = ""
    var zego_user_id:String = ""
    var student_stream_id:String = ""
    var rtc_room_id:String = ""
    var digital_human_encode_config:String = ""
    var instance_id:String = ""
    var digital_human_pic:String = ""
    /**
     * Defaults to 1 rather than 0, so a bean whose room_type is never set still reports room type
     * 1.
     */
    var room_type:Int = 1
}
