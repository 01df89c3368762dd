/*
 * Counts page views in a static counter and reports the total through EventStatistics when
 * flushed.
 */
package app.webview.common;

import com.bytedance.lynx.webview.internal.EventStatistics;

import java.util.HashMap;
import java.util.Map;

public class PvCounter {
    private static int pvCount = 0;

    public static void increment() {
        pvCount++;
    }

    /**
     * Nothing is sent while the count is zero. For example, three increments followed by a flush
     * send PV = 3 and reset the count to 0.
     */
    public static void flush() {
        if (pvCount != 0) {
            Map lable = new HashMap();
            Map metric = new HashMap();
            lable.put("PV", pvCount);
            EventStatistics.j("ttwebview_pv", lable, metric);
            pvCount = 0;
        }
    }
}
