/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss once it reaches an hour, with Locale.US
 * digits.
 */
package app.timeformat

import java.util.Locale

object TimeFormatter {
    fun formatDuration(millisecond: Long): String {
        // Truncates to whole seconds, so -999 ms becomes 0 and gives "00:00". For example, 3725000
        // ms gives 1 h, 2 min and 5 s, which formats as "01:02:05".
        val totalSeconds = (millisecond / 1000).toInt()
        if (totalSeconds < 0) return ""

        val hours = totalSeconds / 3600
        val minutes = (totalSeconds - hours * 3600) / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
