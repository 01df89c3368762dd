/*
 * Sets up the TT WebView SDK when its class exists and reports on its state. init configures the
 * SDK and sets a flag that isWebViewAvailable requires; the SDK callback sets a second flag that
 * gates reportWebViewLoaded. The process checks match substrings of the current process name.
 */
package app.integration.sdk

import android.content.Context
import app.device.DeviceUtils
import app.integration.util.ProcessUtils
import app.webview.common.AppInfoProvider as AppInfoGetter
import com.bytedance.lynx.webview.TTWebSdk
import com.bytedance.lynx.webview.internal.AppInfo
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager
import org.json.JSONObject

object TTWebViewHelper {
    /**
     * Set only at the end of init, so an early return or a throw in init leaves it false.
     */
    private var ttWebViewInitialized = false
    /**
     * Written only by TTWebViewCallback.b.
     */
    private var ttWebViewReady = false

    private fun isWebViewClassPresent(): Boolean {
        try {
            Class.forName("com.bytedance.lynx.webview.TTWebSdk")
            return true
        } catch (_: ClassNotFoundException) {
            return false
        }
    }

    fun init(context: Context, applicationId: String) {
        // Without the SDK class init does nothing, and isWebViewAvailable then stays false.
        if (!isWebViewClassPresent()) return

        TTWebSdk.setAK_SKKey("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY")
        TTWebSdk.setHostAbi("64")
        TTWebSdk.initTTWebView(context, TTWebViewCallback())
        TTWebSdk.setAppInfoGetter(AppInfoProvider(applicationId))
        TTWebSdk.setSettingUrl("https://zeus-api.vemarsdev.com/zeus/client/query")
        ttWebViewInitialized = true
    }

    fun isWebViewAvailable(): Boolean {
        // The && short-circuit means TTWebSdk is not touched before init has completed.
        return ttWebViewInitialized && TTWebSdk.isTTWebView()
    }

    fun isWebViewProcess(context: Context): Boolean {
        // True when the process name contains sandboxed_process or privileged_process.
        return isSandboxedProcess(context) || isPrivilegedProcess(context)
    }

    fun isSandboxedProcess(context: Context): Boolean {
        val procName = ProcessUtils.getCurProcessName(context)
        val isSandboxed = procName.contains("sandboxed_process")
        val str = procName + " " + isSandboxed
        return procName.contains("sandboxed_process")
    }

    fun isPrivilegedProcess(context: Context): Boolean {
        val procName = ProcessUtils.getCurProcessName(context)
        return procName.contains("privileged_process")
    }

    fun reportWebViewLoaded() {
        // Before the callback has set the ready flag, this call sends nothing.
        if (ttWebViewReady) {
            val obj = JSONObject()
            LuckyCatToBConfigManager.getInstance()
                .onAppLogEvent("luckycat_webview_ttwebview_loaded", obj)
        }
    }

    private class TTWebViewCallback : TTWebSdk.f_2() {
        override fun a() {}

        override fun b() {
            // Marks the WebView as ready so reportWebViewLoaded starts sending its event.
            ttWebViewReady = true
        }

        override fun d() {}
    }

    private class AppInfoProvider(private val applicationId: String) : AppInfoGetter {
        /**
         * Builds a new AppInfo on each call, with the stored app id and the current device id.
         */
        override fun getAppInfo(): AppInfo {
            val appInfo = AppInfo()
            appInfo.setAppId(applicationId)
            appInfo.setDeviceId(DeviceUtils.getDeviceId())
            return appInfo
        }
    }
}
