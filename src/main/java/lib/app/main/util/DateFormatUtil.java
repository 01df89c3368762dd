package lib.app.main.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of chat messages: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" earlier this
 * year and "yyyy-MM-dd HH:mm" before.
 */
public class DateFormatUtil {

    public static String formatChatTime(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        // The year is checked first, so a message from Dec 31 read on Jan 1 shows the full date
        // rather than "昨天".
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        // Within one year this counts calendar days. Day 40 against day 39 gives 1, which shows
        // "昨天 HH:mm".
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return time;
        } else if (days == 1) {
            return "昨天 " + time;
        }
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
