package com.bytedance.pangrowthsdk.luckycat.api.basic;

/** Stand-in for the LuckyCat SDK's web view configuration that the host app supplies. */
public interface IWebviewConfig {
    boolean isNeedPrecreate();

    ITTWebviewV2 isTTwebview();
}
