package com.bytedance.pangrowthsdk.luckycat.api.basic;

/** Stand-in for the LuckyCat SDK's question whether TTWebView is the web view in use. */
public interface ITTWebviewV2 {
    boolean isTTwebview();
}
