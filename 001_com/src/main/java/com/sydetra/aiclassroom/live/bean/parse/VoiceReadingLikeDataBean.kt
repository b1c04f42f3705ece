package com.sydetra.aiclassroom.live.bean.parse

/**
 * voice_reading like_data 解析
 */
data class VoiceReadingLikeDataBean(
    var star_id: Int
)
