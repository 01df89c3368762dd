/*
 * Dismisses the dialog, then branches on type. "living" and "closelive" both mark a manual exit
 * and call closeLive with true and false respectively. "location" opens the system settings
 * screen, and other types only dismiss.
 */
package com.pelmevex.app268747.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class StartLiveExitDialogClickListener(
    val dialog: Custom2btnDialog,
    val type: String,
    val activity: StartLiveActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (type) {
            "living" -> {
                activity.isManualExit = true
                activity.closeLive(true)
            }
            "closelive" -> {
                activity.isManualExit = true
                activity.closeLive(false)
            }
            "location" -> {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
