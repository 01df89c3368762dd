/*
 * Confirm action of a two-button dialog: it always dismisses the dialog, then branches on type.
 * "music" stops the player and, if the push manager closes the music, clears the activity's music
 * flags, path and name and hides both music views. "living" finishes the activity, and any other
 * type only dismisses.
 */
package com.pelmevex.app268747.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import shared.app.core.live.push.LiveMusicPlayer
import shared.app.core.live.push.LivePushManager

class StartLiveDialogClickListener(
    val dialog: Custom2btnDialog,
    val type: String,
    val activity: StartLiveActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (type == "music") {
            LiveMusicPlayer.stop()
            // The activity's music state is cleared only when closeMusic returns true; otherwise
            // the player is stopped but the flags stay and a toast is shown.
            if (LivePushManager.closeMusic()) {
                activity.isMusicPlaying = false
                activity.isMusicClosed = true
                activity.binding.musicLayout.visibility = View.GONE
                activity.binding.musicInfoView.visibility = View.GONE
                activity.musicPath = null
                activity.musicName = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (type == "living") {
            activity.finish()
        }
    }
}
