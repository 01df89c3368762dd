/*
 * Forwards log lines and two init calls to AdCLog only when that class can be loaded. The first
 * call probes for it by reflection and caches the answer, so later calls skip the lookup and do
 * nothing when the class is absent.
 */
package app.integration.sdk

import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.clog.AdCLog

object AdLogger {
    /**
     * 0 means not yet probed; once set to 1 or 2 it never changes.
     */
    private var initState: Int = 0  // 0: 未初始化, 1: 可用, 2: 不可用

    /**
     * Class.forName runs at most once; later calls only read initState.
     */
    private fun isAdClogAvailable(): Boolean {
        if (initState == 0) {
            try {
                Class.forName("com.bytedance.sdk.openadsdk.clog.AdCLog")
                initState = 1
            } catch (_: ClassNotFoundException) {
                initState = 2
            }
        }
        return initState == 1
    }

    fun log(level: Int, tag: String, msg: String?, tr: Throwable?) {
        if (!isAdClogAvailable()) return
        // Null msg becomes an empty string; only WARN and ERROR pass the throwable on, and unknown
        // levels are dropped.
        when (level) {
            Log.VERBOSE -> AdCLog.v(tag, msg ?: "")
            Log.DEBUG -> AdCLog.d(tag, msg ?: "")
            Log.INFO -> AdCLog.i(tag, msg ?: "")
            Log.WARN -> AdCLog.w(tag, msg ?: "", tr)
            Log.ERROR -> AdCLog.e(tag, msg ?: "", tr)
            else -> {}
        }
    }

    fun initAdLog(context: Context) {
        if (!isAdClogAvailable()) return
        AdCLog.initAdCLog(context)
    }

    fun initCloudMessaging(context: Context, did: String) {
        if (!isAdClogAvailable()) return
        AdCLog.initCloudMessage(context, did)
    }
}
