/*
 * When a live task completes, sends empty message 100 to the activity's handler unless it is
 * stopped.
 */
package com.pelmevex.app268747.activity.live

import shared.app.core.live.push.LiveTaskCallback

class StartLiveDelayedCallback(val activity: StartLiveActivity) : LiveTaskCallback {
    override fun onComplete() {
        if (!activity.isStopped) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
