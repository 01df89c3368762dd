package date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text, and whether now falls inside a time span.
 */
public class DateUtils {

    /**
     * The time (in ms) in the SimpleDateFormat pattern, e.g. "yyyy-MM-dd"; "" for null.
     */
    public static String formatDate(Long millis, String pattern) {
        if (millis == null) {
            return "";
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe; it
        // uses the default locale and time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * True when now lies between the start and the end, both in seconds since 1970, ends
     * included.
     */
    public static boolean isInTime(long startAt, long expireAt) {
        // Converted to seconds to match the bounds, e.g. with start 100 and end 200, second 200
        // still counts as inside.
        long now = System.currentTimeMillis() / 1000;
        return now >= startAt && now <= expireAt;
    }
}
