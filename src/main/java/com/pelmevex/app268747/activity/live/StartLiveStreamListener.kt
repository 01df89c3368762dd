/*
 * Push state callback that tells LivePushManager to restart pushing on each restart-streaming
 * event, ignoring audio-record failures.
 */
package com.pelmevex.app268747.activity.live

import shared.app.core.live.push.LivePushManager
import shared.base.core.media.push.PushStateCallback

/**
 * 推流状态回调
 */
class StartLiveStreamListener : PushStateCallback {
    override fun onRestartStreamingHandled(code: Int) {
        LivePushManager.restartPush()
    }

    override fun onRecordAudioFailedHandled(code: Int) {

    }

}
