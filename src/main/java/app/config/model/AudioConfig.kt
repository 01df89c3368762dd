/*
 * Gson-mapped audio settings: the enable_new_audio and extra_info keys fill two fields that
 * default to false and empty.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

class AudioConfig(
    @field:SerializedName("enable_new_audio")
    var isEnableNewAudio: Boolean = false,
    @field:SerializedName("extra_info")
    private var extraInfo: String = ""
) {
    /**
     * Returns a fresh all-default object, not a copy of this one.
     */
    fun newInstance(): AudioConfig {
        return AudioConfig()
    }
}
