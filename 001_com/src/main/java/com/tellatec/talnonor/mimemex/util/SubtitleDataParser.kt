/*
 * Parses a subtitle JSON file with Gson and numbers the words of all subtitle items in one running
 * count. Each item stores where its words start in that count. Any read or parse exception is
 * printed and yields null.
 */
package com.tellatec.talnonor.mimemex.util

import com.tellatec.talnonor.mimemex.data.model.SubtitleData
import com.google.gson.Gson
import java.io.File

/**
 * 文件解析类
 */
object SubtitleDataParser {
    private val gson = Gson()

    // 给SubtitleData中的每个SubtitleItem分配全局起始索引
    private fun assignGlobalStartIndices(subtitles: SubtitleData?) {
        // Gson returns null for empty JSON input, and this guard lets that null pass through
        // unchanged.
        if (subtitles == null) return
        // Example: items with 3, 5 and 2 words get start indices 0, 3 and 8.
        var currentGlobalIndex = 0
        for (subtitleItem in subtitles.subtitles) {
            // 设置当前字幕项的全局起始索引
            subtitleItem.globalStartIndex = currentGlobalIndex
            // 累加当前字幕项的单词数量，作为下一个字幕项的起始索引
            currentGlobalIndex += subtitleItem.words.size
        }
    }

    // 解析JSON文件
    fun parseSubtitleFile(filePath: String): SubtitleData? {
        try {
            // 使用 Gson 解析 JSON 到 SubtitleData 类
            val content = File(filePath).readText()
            val subtitleData = gson.fromJson(content, SubtitleData::class.java)
            assignGlobalStartIndices(subtitleData)
            return subtitleData
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
