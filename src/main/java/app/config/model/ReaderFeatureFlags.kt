/*
 * Gson-mapped reader switches. With no key present, leak monitoring and debug are off and the
 * other four flags are on.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists and Gson keeps these values
 * for absent keys.
 */
class ReaderFeatureFlags(
    @field:SerializedName("leak_monitor_enabled")
    var leakMonitorEnabled: Boolean = false,
    @field:SerializedName("is_debug")
    var isDebug: Boolean = false,
    @field:SerializedName("slide_back_enabled")
    var slideBackEnabled: Boolean = true,
    @field:SerializedName("display_battery_enabled")
    private var displayBatteryEnabled: Boolean = true,
    @field:SerializedName("native_share_enabled")
    var nativeShareEnabled: Boolean = true,
    @field:SerializedName("verify_switch")
    var verifySwitch: Boolean = true
)
