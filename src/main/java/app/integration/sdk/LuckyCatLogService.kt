/*
 * Implements the LuckyCat ILogService hooks. Monitor events get a version dimension added and go
 * to MonitorReporter, log lines go through AdLogger, and the two common-param hooks add SDK
 * version, app id, login state and ad SDK version fields to app-log JSON and URL parameter maps.
 */
package app.integration.sdk

import com.bytedance.pangrowthsdk.luckycat.api.basic.log.ILogService
import com.bytedance.pangrowthsdk.luckycat.impl.RedPackageManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.ug.product.luckycat.impl.config.LuckyCatToBConfigManager
import com.bytedance.ug.sdk.luckycat.api.LuckyCatSDK
import org.json.JSONException
import org.json.JSONObject

class LuckyCatLogService : ILogService {
    override fun onMonitorEvent(
        serviceName: String?,
        dimension: MutableMap<String, String>?,
        metric: MutableMap<String, Double>?,
    ) {
        // A non-null caller map is modified in place; a null one is replaced by a new HashMap, so
        // report always gets the version entry.
        val d = dimension ?: HashMap()
        d.put(
            "pangrowth_luckycat_version",
            LuckyCatSDK.VERSION_CODE.toString(),
        )

        val msg = "event = " + serviceName + " dimension = " + dimension + " metric = " + metric
        // Passes the augmented map d, not the original dimension argument.
        MonitorReporter.report(serviceName, d, metric)
    }

    override fun onALogEvent(
        level: Int,
        tag: String,
        msg: String?,
        tr: Throwable?,
    ) {
        AdLogger.log(level, tag, msg, tr)
    }

    override fun addApplogCommonParams(params: JSONObject) {
        try {
            // Writes into the caller's JSONObject, so these fields show up in the caller's params.
            params.put("pangrowth_luckycat_version", "1.0.1.0")
            params.put("pangrowth_luckycat_version_code", LuckyCatSDK.VERSION_CODE.toString())
            params.put("pangrowth_luckycat_version_name", LuckyCatSDK.VERSION_NAME)
            params.put("app_id", RedPackageManager.getRedConfig().getmAppId())

            val toBConfigManager = LuckyCatToBConfigManager.getInstance()
            // The SDK's login state is sent as 1 or 0, not as a boolean.
            val isLoggedIn = if (toBConfigManager.isLogin()) 1 else 0
            params.put("is_loggedin", isLoggedIn)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun addUrlCommonParams(params: MutableMap<String, String>) {
        params.put("pangrowth_luckycat_version_code", LuckyCatSDK.VERSION_CODE.toString())
        params.put("pangrowth_luckycat_version_name", LuckyCatSDK.VERSION_NAME)

        // Asks the ad SDK manager for its version on every call; nothing is cached.
        val sdkVersion = TTAdSdk.getAdManager().getSDKVersion()
        params.put("pangrowth_ad_version", sdkVersion)
    }
}
