/*
 * On each timer tick, sends message 100 to the activity's handler unless the activity is in
 * landscape.
 */
package com.pelmevex.app268747.activity.live

import lib.common.app.util.live.TickListener

class PlayTickListener(private val activity: LookLiveActivity) : TickListener {

    override fun onTick() {
        val isLandSpace = activity.isLandSpace
        if (isLandSpace) return
        activity.mHandler?.sendEmptyMessage(100)
    }
}
