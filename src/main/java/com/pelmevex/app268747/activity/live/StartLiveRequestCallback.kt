/*
 * Callback for the start-live request. On success it passes the response data, null if absent, to
 * onStartLiveResult with false. Failures and other return codes are ignored. onAfter dismisses the
 * progress dialog and re-enables the start and close buttons in both the portrait and landscape
 * prepare layouts.
 */
package com.pelmevex.app268747.activity.live

import com.pelmevex.app268747.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import lib.base.core.callback.JsonCallback
import retrofit2.Call

class StartLiveRequestCallback(val activity: StartLiveActivity) :
    JsonCallback<BaseEntity<LiveEntity>>() {

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.onStartLiveResult(response?.getData(), false)
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, throwable: Throwable?, code: Int) {

    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {

    }

    override fun onAfter() {
        activity.progressDialog?.dismiss()
        activity.binding.prepareLayoutLand.btnStartLive.setEnabled(true)
        activity.binding.prepareLayout.btnStartLive.setEnabled(true)
        activity.binding.prepareLayoutLand.btnClose.setEnabled(true)
        activity.binding.prepareLayout.btnClose.setEnabled(true)
    }
}
