package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad manager: the SDK version only. */
public class TTAdManager {
    public String getSDKVersion() {
        return "stand-in";
    }
}
