package lib.kit.util.time;

import java.util.Calendar;
import java.util.Locale;

/**
 * Times of chat messages: lengths of voice and video clips, and whether two messages are close
 * enough in time to share one time label.
 */
public class TimeUtils {

    /**
     * Messages sent less than this far apart share one time label.
     */
    private static final long INTERVAL_MILLIS = 30 * 1000;

    /**
     * A length in seconds as minutes and seconds, e.g. 75 as "01:15".
     */
    public static String formatDuration(int seconds) {
        // Minutes are not capped at 59. For example, 3600 gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * True when the two times (in ms) fall on the same calendar day of this device's time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        // Both calendars use the device's default time zone at the moment of the call.
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        // The year is compared too, because a day-of-year number comes round again every year.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * True when the two times (in ms) are less than 30 seconds apart.
     */
    public static boolean isWithinInterval(long time1, long time2) {
        // abs makes the argument order irrelevant. Times exactly 30 000 ms apart count as outside
        // the interval.
        return Math.abs(time1 - time2) < INTERVAL_MILLIS;
    }
}
