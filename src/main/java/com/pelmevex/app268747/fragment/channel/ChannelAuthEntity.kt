/*
 * Serializable record of a channel's auth value, required tag and level, along with share and
 * float entrance settings.
 */
package com.pelmevex.app268747.fragment.channel

import com.qianfanyun.base.entity.forum.ForumPlateShareEntity
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance
import java.io.Serializable

data class ChannelAuthEntity(
        var auth: Int = 0,
        var tag: String,
        var level: Int = 0
) : Serializable {
    /**
     * Because share and floatEntrance sit in the class body, equals, hashCode, copy and toString
     * ignore them.
     */
    var share: ForumPlateShareEntity? = ForumPlateShareEntity()
    var floatEntrance: FloatEntrance? = null
}
