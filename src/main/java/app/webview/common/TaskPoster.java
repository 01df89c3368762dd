/*
 * Contract for handing off a Runnable together with a string and getting back a boolean result.
 */
package app.webview.common;

public interface TaskPoster {
    boolean post(String str, Runnable runnable);
}
