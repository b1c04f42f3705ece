package com.tellatec.talnonor.mimemex.data.model

/**
 * 逐字高亮项
 */
data class SubtitleWord(
    val index: Int = 0,
    val character: String = "",
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val duration: Double = 0.0
)
