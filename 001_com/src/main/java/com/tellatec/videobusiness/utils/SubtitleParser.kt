/*
 * Parses SRT subtitle files into timed entries and picks the entry that covers a playback
 * position. parseSubtitleFile reads a file once into a list, and findSubtitleText is then called
 * repeatedly with that list and the current position. Between calls it keeps lastPosition and
 * lastIndex so that it reports only changes: null means nothing new, an empty string means no
 * entry covers the position, and text means a new line to show. reset, or passing clearTag after a
 * seek, clears that state.
 */
package com.tellatec.videobusiness.utils

import android.content.Context
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * 字幕解析并计算出当前视频播放时间的字幕
 */
class SubtitleParser {

    data class Subtitle(
        val number: Int,
        val startTime: Long,
        val endTime: Long,
        val text: String
    )

    // 上次的播放位置
    private var lastPosition = 0L

    // 上次的下标
    private var lastIndex = -1

    /*
     * 清理数据
     */
    fun reset() {
        lastPosition = 0L
        lastIndex = -1
    }

    /**
     * 传入播放位置，返回对应的字幕文本:
     *     如果播放位置未超过上次记录的位置则返回null
     *     如果上次播放和这次播放是在同一个字幕中则返回null
     *     如果没有查询到符合的字幕则返回空串
     *     如果查询到结果则返回对应的结果
     *
     * @param subtitles 字幕列表
     * @param position 当前时间
     * @param clearTag 拖动进度的时候需要清理状态，重新开始查找字幕对象
     */
    fun findSubtitleText(subtitles: List<Subtitle>, position: Long, clearTag: Boolean): String? {

        if (clearTag) {
            reset()
        }

        // Throttle: after a query at 1000 ms, lastPosition becomes 1300, so calls up to 1300
        // return null and the next search happens at 1301 or later. Without a reset, backward
        // seeks are ignored the same way.
        if (position <= lastPosition) {
            return null
        }
        //每次只取比上次多300ms的内容，以降低计算量
        lastPosition = position + 300

        //用二分法加速查找
        var start = 0
        // The binary search assumes the list is sorted by time with no overlapping entries; an
        // empty list skips the loop and returns "".
        var end = subtitles.size - 1

        while (start <= end) {
            val middle = (start + end) / 2
            val current = subtitles[middle]
            if (current.startTime > position) {
                end = middle - 1
            } else if (current.endTime < position) {
                start = middle + 1
            } else {
                // Hitting the same entry as last time returns null so the caller keeps the text it
                // already shows.
                if (middle != lastIndex) {
                    //在同一个字幕里面，就认为在播放同一句字幕。避免频繁创建字幕文本
                    lastIndex = middle
                    return subtitles[middle].text
                } else {
                    return null
                }
            }
        }
        return ""
    }

    /**
     * 解析字幕文件
     *
     * @param context      当前应用打程序上下文
     * @param path         字幕文件路径
     *
     * @return  解析后的字幕列表
     */
    fun parseSubtitleFile(context: Context, path: String): List<Subtitle> {
        val lists = mutableListOf<Subtitle>()
        if (path.isEmpty()) return lists
        // The file is read as UTF-8 and the reader is closed in the finally block, but a file that
        // cannot be opened throws before the try.
        val reader = BufferedReader(InputStreamReader(FileInputStream(path), Charset.forName("UTF-8")))
        try {
        var line: String? = reader.readLine()

        while (line != null) {
            var start: Long
            var end: Long

            var subtitleText = ""
            //通过SRT文件的格式，我们可以知道，每解析到包含 "-->" 的，就是包含时间戳的行
            if (line.isNotEmpty() && line.contains(" --> ")) {
                val timestampParts = line.split(" --> ")
                //转换时间戳
                start = parseTimestamp(timestampParts[0])
                end = parseTimestamp(timestampParts[1])
                line = reader.readLine()
                //当没有遇到下一个空行的时候，说明改行属于上一个字幕的文本内容
                while (line != null && !line.isBlank()) {
                    subtitleText += line + "\n"
                    //加上换行，因为可能有多行，此处文本是 带有换行符 的
                    line = reader.readLine()
                }

                lists.add(Subtitle(0, start, end, subtitleText.trim()))
            } else {
                line = reader.readLine()
            }
        }

        } finally {
            reader.close()
        }

        return lists
    }


    /**
     * 转换时间戳，主要处理1秒为1000ms
     *
     * @param timeString 时间戳字符串
     *
     *
     * @return 毫秒数
     */
    fun parseTimestamp(timeString: String): Long {
        val parts = timeString.split(":")
        val hours = parts[0].toLong()
        val minutes = parts[1].toLong()
        val secondsMillis = parts[2].split(",")
        val seconds = secondsMillis[0].toLong()
        val millis = secondsMillis[1].toLong()
        // Example: "01:02:03,450" gives (3600 + 120 + 3) * 1000 + 450 = 3723450 ms. A missing part
        // or a non-numeric field throws.
        return (hours * 60 * 60 + minutes * 60 + seconds) * 1000 + millis
    }


}
