package format;

import java.util.Locale;

/** Play positions and durations as the player shows them. */
public class TimeFormatUtils {

    /** Milliseconds as mm:ss, or HH:mm:ss from an hour up; a negative value shows 00:00. */
    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
