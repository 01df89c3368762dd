/*
 * Callback for reporting a named event with metric and dimension maps.
 */
package app.webview.common;

import java.util.Map;

public interface EventReporter {
  void reportEvent(String event, Map<String, Object> metrics, Map<String, Object> dimension);
}
