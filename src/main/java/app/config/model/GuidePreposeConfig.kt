/*
 * Gson-mapped settings for the guide prepose feature. Because every constructor parameter has a
 * default, Kotlin emits a no-argument constructor, so keys missing from the JSON keep these
 * defaults, for example chapterCount stays 2 and replaceName keeps its non-empty default.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

class GuidePreposeConfig(
    @field:SerializedName("enable")
    var isEnable: Boolean = false,
    @field:SerializedName("totalLimitShowCount")
    var totalLimitShowCount: Int = 0,
    @field:SerializedName("freqTime")
    var freqTime: Int = 0,
    @field:SerializedName("chapterCount")
    var chapterCount: Int = 2,
    @field:SerializedName("replaceChannel")
    private var replaceChannel: String = "",
    @field:SerializedName("replaceName")
    private var replaceName: String = "免费小说"
) {
    /**
     * Ignores this instance's values and returns defaults.
     */
    fun newInstance(): GuidePreposeConfig {
        return GuidePreposeConfig()
    }
}
