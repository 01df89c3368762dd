/*
 * Keeps a day-windowed crash count in a store taken from the web context and shuts the webview off
 * once too many crashes land within one day. It also forwards report messages to an optional
 * static sink.
 */
package app.webview.common;

import android.text.TextUtils;

import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.TTWebContext;
import app.webview.util.Logger;

public class CrashGuard {

  private static final int MAX_CRASH_COUNT = 20;
  public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
  private static final String DEFAULT_TIMESTAMP = "0000000000";
  private static LogSink logSink = null;

  public static void recordCrash() {
    CrashStateStore store = TTWebContext.J().W();

    int count = store.getCrashCount();

    long currentTime = System.currentTimeMillis();

    if (count == 0) {
      store.setFirstCrashTime(currentTime);
    }
    long firstCrashTime = store.getFirstCrashTime();
    Logger.i(
        "addCrashNumber :" + count + ",currentTime:" + currentTime + ",firstCrashTime:" + firstCrashTime);

    // 如果达到最大崩溃次数，并且在一天内
    if (count >= MAX_CRASH_COUNT && (currentTime - firstCrashTime) < ONE_DAY_MILLIS) {
      // 触发保护机制
      store.setCrashCount(0);
      // The check uses the count before this crash is added, so the 21st crash within a day trips
      // it. The count then resets to 0 while webview and safe mode are switched off.
      store.setSafeModeEnabled(false);
      store.setWebViewEnabled(false);
      store.setCrashBlocked(true);
      EventStatistics.k(EventType.CRASH_TOO_MANNY, null);
    }
    // 如果距离第一次崩溃超过一天，重置计数和第一次崩溃时间
    else if ((currentTime - firstCrashTime) >= ONE_DAY_MILLIS) {
      // The count restarts at 1, not 0, because the current crash opens the new window.
      store.setCrashCount(1);
      store.setFirstCrashTime(currentTime);
    }
    // 如果没有达到最大崩溃次数，增加计数
    else {
      store.setCrashCount(count + 1);
    }
  }

  public static void setLogSink(LogSink sink) {
    logSink = sink;
  }

  public static void report(String message) {
    // Messages are dropped when no sink has been set or the text is null or empty.
    if (logSink != null && !TextUtils.isEmpty(message)) {
      Logger.i(message);
      logSink.write("TT_WEBVIEW" + message);
    }
  }
}
