/*
 * Formats a duration given in milliseconds as a clock string; negative durations give an empty
 * string.
 */
package com.sydetra.component.player.ui.utils

import java.util.Locale

/**
 * 计算时间
 */
object TimeUtils {
    /**
     * 获取时间格式
     *
     * @param millisecond 毫秒
     */
    @JvmStatic
    fun formatSecondsTime(millisecond: Long): String {
        val second: Int = (millisecond / 1000).toInt()
        if (second < 0) {
            return ""
        }
        // 3725000 ms gives 3725 s, so hour 1, minute 2, seconds 5 and "01:02:05"; under an hour
        // gives "MM:SS".
        val hour: Int = second / 3600
        val minute: Int = (second - hour * 3600) / 60
        val seconds: Int = second % 60
        var text: String = ""
        text = if (hour > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hour, minute, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minute, seconds)
        }
        return text
    }
}
