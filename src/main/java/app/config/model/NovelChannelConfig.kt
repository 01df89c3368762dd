/*
 * Top-level Gson model that nests ReaderFeatureFlags, GuidePreposeConfig and NetConfig under their
 * JSON keys. Each nested object defaults to its own all-default instance, so a missing section
 * never leaves a null field.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

class NovelChannelConfig(
    @field:SerializedName("novel_channel_common_config")
    var commonConfig: ReaderFeatureFlags = ReaderFeatureFlags(),
    @field:SerializedName("novel_channel_guide_prepose")
    private var guidePrepose: GuidePreposeConfig = GuidePreposeConfig(),
    @field:SerializedName("android_novel_net_config")
    var netConfig: NetConfig = NetConfig()
) {
    /**
     * Returns a new default tree; the receiver is unused.
     */
    fun createEmpty(): NovelChannelConfig {
        return NovelChannelConfig()
    }
}
