/*
 * Callback contract for logging string events, errors and informational messages.
 */
package app.webview.common;

public interface MessageSink {
    void logEvent(String event, String detail);

    void logError(String code, String detail);

    void logInfo(String channel, String message);
}
