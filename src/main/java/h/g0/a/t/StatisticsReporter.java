package h.g0.a.t;

import android.util.Log;

/**
 * Reports the user's publishing and likes for the app's statistics; the report goes to the
 * Android log.
 */
public class StatisticsReporter {

    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public void reportForumPublish(String uid, String tid, String title) {
        // This only logs and nothing is sent anywhere. Null arguments show as "null".
        Log.i("StatisticsReporter", "forum publish uid=" + uid + " tid=" + tid + " title=" + title);
    }

    /**
     * A like action (code 1 or 2, as the caller numbers them) by user uid on post tid.
     */
    public void report(String uid, String tid, String content, int action) {
        // action is logged as given, with no check of its range.
        Log.i("StatisticsReporter", "like action=" + action + " uid=" + uid + " tid=" + tid + " content=" + content);
    }
}
