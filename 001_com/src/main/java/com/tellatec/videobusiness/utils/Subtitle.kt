package com.tellatec.videobusiness.utils

// 缓存格式: 缓存格式 序号-开始时间-结束时间-字幕文本 \n
data class Subtitle(
    val number: Int,
    val startTime: Long,
    val endTime: Long,
    val text: String
)
