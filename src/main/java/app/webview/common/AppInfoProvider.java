/*
 * Supplies an AppInfo object to callers through a single getter.
 */
package app.webview.common;

import com.bytedance.lynx.webview.internal.AppInfo;

public interface AppInfoProvider {
    AppInfo getAppInfo();
}
