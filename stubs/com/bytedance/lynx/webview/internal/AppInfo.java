package com.bytedance.lynx.webview.internal;

/** Stand-in for TTWebView's app info record: the app id and device id the host app supplies. */
public class AppInfo {

    private String appId;
    private String deviceId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
