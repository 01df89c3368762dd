/*
 * Listener contract that ListenerRegistry forwards count and timing reports to.
 */
package app.webview.common;

public interface StatsListener {
    void reportCount(int count);

    void reportTiming(long first, long second, int value);
}
