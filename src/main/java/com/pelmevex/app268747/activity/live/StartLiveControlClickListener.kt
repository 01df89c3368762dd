/*
 * Clicks close the control panel's observer and show its hidden views, if a panel exists.
 */
package com.pelmevex.app268747.activity.live

import android.view.View

class StartLiveControlClickListener(val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.controlPanel?.apply {
            closeObserver()
            showHiddenViews()
        }
    }
}
