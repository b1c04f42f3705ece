/*
 * Parses SRT-style subtitle files into Subtitle lists and finds the cue text for a playback time.
 * Lookup uses a binary search over a list sorted by time. File-level state throttles lookups and
 * suppresses repeats of the last cue found. That state is shared by every caller, so reset must be
 * called, or reset passed as true, after seeking backwards or switching subtitle lists.
 */
@file:JvmName("SubtitleKt")

package com.tellatec.videobusiness.utils

import android.content.Context
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

/**
 * There is one copy of this state per process.
 */
private var lastSearchTime: Long = 0
private var lastIndex: Int = -1

fun reset() {
    lastSearchTime = 0
    lastIndex = -1
}

fun findSubtitle(subtitles: List<Subtitle>, time: Long, reset: Boolean): String? {
    if (reset) {
        reset()
    }
    // After a lookup at time t, any time up to t+300 returns null. For example, a call at 1000
    // sets the limit to 1300, so a call at 1200 returns null and one at 1301 searches again.
    if (time <= lastSearchTime) {
        return null
    }
    lastSearchTime = time + 300
    var left = 0
    var right = subtitles.size - 1

    // The search expects cues sorted by time and not overlapping. Both cue ends are inclusive.
    while (left <= right) {
        val mid = (left + right) / 2
        val subtitle = subtitles[mid]

        if (subtitle.startTime > time) {
            right = mid - 1
        } else if (subtitle.endTime < time) {
            left = mid + 1
        } else {
            // null means the same cue as last time, which is no change for the caller. "" below
            // means no cue covers this time.
            if (mid == lastIndex) {
                return null
            }
            lastIndex = mid
            return subtitles[mid].text
        }
    }

    return ""
}
/**
 * Blocks take the form: a digits-only number line, then "HH:MM:SS,mmm --> HH:MM:SS,mmm", then text
 * lines up to a blank line. Any other line outside a block is skipped.
 */
fun parseSubtitleFile(context: Context, filePath: String): MutableList<Subtitle> {
    val subtitles = mutableListOf<Subtitle>()
    if (filePath.isEmpty()) {
        return subtitles
    }
    val fis = FileInputStream(filePath)
    val isr = InputStreamReader(fis, Charset.forName("UTF-8"))
    val br = BufferedReader(isr)

    try {
    var line: String? = br.readLine()
    while (line != null) {
        if (line.isNotEmpty() && line.matches("\\d+".toRegex())) {
            val number = line.toInt()
            val timestamp = br.readLine().split(" --> ")
            val startTime = parseTimestamp(timestamp[0])
            val endTime = parseTimestamp(timestamp[1])

            var text = ""
            line = br.readLine()
            while (line != null && !line.isBlank()) {
                // Multi-line text keeps its line breaks; trim removes the final one.
                text += line + "\n"
                line = br.readLine()
            }

            val subtitle = Subtitle(number, startTime, endTime, text.trim())
            subtitles.add(subtitle)
        }
        // After a block, the blank separator line is consumed here.
        line = br.readLine()
    }

    } finally {
        br.close()
    }
    return subtitles
}

/**
 * Converts "HH:MM:SS,mmm" to milliseconds. For example, "01:02:03,456" gives (3600 + 120 + 3) ×
 * 1000 + 456 = 3723456.
 */
fun parseTimestamp(timestamp: String): Long {
    val parts = timestamp.split(":")
    val hours = parts[0].toLong()
    val minutes = parts[1].toLong()
    val seconds = parts[2].split(",")[0].toLong()
    val milliseconds = parts[2].split(",")[1].toLong()
    return (hours * 3600 + minutes * 60 + seconds) * 1000 + milliseconds
}
