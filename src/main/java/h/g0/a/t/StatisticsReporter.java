package h.g0.a.t;

import android.util.Log;

/**
 * Reports the user's publishing for the app's statistics; the report goes to the Android log.
 */
public class StatisticsReporter {

    private static final StatisticsReporter INSTANCE = new StatisticsReporter();

    public static StatisticsReporter getInstance() {
        return INSTANCE;
    }

    public void reportForumPublish(String uid, String tid, String title) {
        Log.i("StatisticsReporter", "forum publish uid=" + uid + " tid=" + tid + " title=" + title);
    }
}
