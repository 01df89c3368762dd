/*
 * Supplies the LuckyCat WebView settings: whether to precreate a WebView, fixed at construction,
 * and a checker that asks TTWebViewHelper whether the TT WebView is usable.
 */
package app.integration.sdk

import com.bytedance.pangrowthsdk.luckycat.api.basic.ITTWebviewV2
import com.bytedance.pangrowthsdk.luckycat.api.basic.IWebviewConfig

/** WebView 预创建配置 */
class PrecreateWebviewConfig(private val needPrecreate: Boolean) : IWebviewConfig {
    override fun isNeedPrecreate(): Boolean = needPrecreate

    override fun isTTwebview(): ITTWebviewV2 = TTWebviewProvider

    /**
     * The check runs on each call, so it reflects TTWebViewHelper.init or its callback even when
     * they finish after this config was built.
     */
    private object TTWebviewProvider : ITTWebviewV2 {
        override fun isTTwebview(): Boolean = TTWebViewHelper.isWebViewAvailable()
    }
}
