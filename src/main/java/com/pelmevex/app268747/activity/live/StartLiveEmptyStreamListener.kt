/*
 * Push state callback whose restart-streaming and audio-record-failure handlers both do nothing.
 */
package com.pelmevex.app268747.activity.live

import shared.base.core.media.push.PushStateCallback

class StartLiveEmptyStreamListener : PushStateCallback {
    override fun onRestartStreamingHandled(code: Int) {

    }

    override fun onRecordAudioFailedHandled(code: Int) {

    }
}
