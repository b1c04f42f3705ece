package oa;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The clock time the player's loading text shows. */
public class TimeUtils {

    public static long now() {
        return System.currentTimeMillis();
    }

    /** A time of day in milliseconds since the epoch, as HH:mm:ss. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
