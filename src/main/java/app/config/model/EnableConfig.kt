/*
 * Gson-mapped single switch read from the enable key, off by default; newInstance builds a fresh
 * default object.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

class EnableConfig(
    @field:SerializedName("enable")
    var isEnable: Boolean = false
) {
    fun newInstance(): EnableConfig {
        return EnableConfig()
    }
}
