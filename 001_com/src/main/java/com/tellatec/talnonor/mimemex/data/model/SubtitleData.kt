package com.tellatec.talnonor.mimemex.data.model

/**
 * 字幕列表
 */
data class SubtitleData(
    val subtitles: List<SubtitleItem> = emptyList()
)
