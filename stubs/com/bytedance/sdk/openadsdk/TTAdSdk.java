package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle ad SDK entry point: only its manager's version. No ad is ever served.
 */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
