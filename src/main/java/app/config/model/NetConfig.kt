/*
 * Gson-mapped list of URL path strings from check_url_paths, empty when the key is absent.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

class NetConfig(
    @field:SerializedName("check_url_paths")
    private var checkUrlPaths: List<String> = emptyList()
)
