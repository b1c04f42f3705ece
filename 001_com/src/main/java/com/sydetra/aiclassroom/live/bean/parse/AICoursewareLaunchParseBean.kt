package com.sydetra.aiclassroom.live.bean.parse

import java.io.Serializable

/**
 * AI课件
 */
data class AICoursewareLaunchParseBean (
    var classroom_id: Int,
    var live_room_id: Int,
    var ai_courseware_interaction_id: Long,// AI课件启动时的唯一标志
    var ai_courseware_id: Long,
    var courseware_id: Long,
    var courseware_name: String,
    var courseware_code: String,
    var package_md5: String,
    var url: String,
    var status: Int,// 课件状态
    var operator_id: Int,
    var operator_type: Int,// 课件启动者角色
    var start_time: String,
    var end_time: String,
    var start_timestamp: Long,
    var end_timestamp: Long,
    var end_second: Int,// 课件期望结束倒计时时间
    var total_num_of_online: Int,// 在线总人数
    var animated_countdown: Int,// 动画播放倒计时
    var deadline_countdown: Int,// 截止时间
    var speech_rate: String,// 语速
    var student_id: Int,// 当前学生id
    var close_countdown: Long,// 课件期望结束倒计时
    var student_name: String,// 学生姓名
    var teacher_name: String,// 老师姓名
    var tts_filter_text_begin_characters: String,// TTS 过滤开始标记文本
    var tts_filter_text_end_characters: String,// TTS 过滤结束标记文本
    var tts_command_protocol: String,// 是否需要给 TTS string 中加控制协议
    var tts_command_filter_chars: List<String>// 过滤字符
) : Serializable
