package com.tellatec.talnonor.mimemex.data.model

/**
 * @explain  // 字幕项列表
 *  "subtitles": [
 * {
 * "id": 1,
 * "text": "Let's go!",   // 整句字幕文本
 * "startTime": 4.32,   // 整句开始时间
 * "endTime": 5.61,     // 整句结束时间
 * "duration": 1.29,    // 整句持续时间
 * "words": []          // 逐字高亮项列表
 * {
 * "index": 1,
 * "character": "L",       // 逐字高亮项字符文本
 * "startTime": 4.32,      // 逐字高亮项开始时间
 * "endTime": 5.61,        // 逐字高亮项结束时间
 * "duration": 1.29        // 逐字高亮项持续时间
 * }
 * ]
 * }
 * ]
 */
data class SubtitleItem(
    val id: Int = 0,
    val text: String = "",
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val duration: Double = 0.0,
    val words: List<SubtitleWord> = emptyList(),
    var globalStartIndex: Int = 0
)
