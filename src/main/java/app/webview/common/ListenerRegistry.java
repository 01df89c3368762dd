/*
 * Static holder for one StatsListener: count and timing reports are forwarded to the current
 * listener, and are silently dropped while none is set.
 */
package app.webview.common;

public class ListenerRegistry {

    private ListenerRegistry() {}

    private static StatsListener listener;

    public static void reportCount(int count) {
        if(null != listener) {
            listener.reportCount(count);
        }
    }

    public static void reportTiming(long first, long second , int value) {
        if(null != listener) {
            listener.reportTiming(first,second,value);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public static void setListener(StatsListener statsListener) {
        listener = statsListener;
    }
}
