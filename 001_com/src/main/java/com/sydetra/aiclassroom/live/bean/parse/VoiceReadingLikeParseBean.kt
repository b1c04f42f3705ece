package com.sydetra.aiclassroom.live.bean.parse

/**
 * voice_reading like 下行解析 Bean
 */
data class VoiceReadingLikeParseBean(
    var live_room_id: String,
    var oral_test_id: String,
    var like_data: VoiceReadingLikeDataBean
)
