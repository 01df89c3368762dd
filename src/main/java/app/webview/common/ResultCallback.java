/*
 * Receives a status code, a JSON response and a JSON header on success or on failure.
 */
package app.webview.common;

import org.json.JSONObject;

public interface ResultCallback {

  void onSuccess(int code, JSONObject response, JSONObject header);

  void onFailure(int code, JSONObject response, JSONObject header);
}
