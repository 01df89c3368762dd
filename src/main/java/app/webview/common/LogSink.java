/*
 * A single-method sink for log text; CrashGuard writes its prefixed reports here.
 */
package app.webview.common;

public interface LogSink {
  void write(String message);
}
