/*
 * Closes out a live session once the close-live request succeeds. When isLiving is false, it marks
 * the activity finished, stops pushing and any playing music, collects summary values into a
 * Bundle, opens LiveFinishActivity and finishes the current screen. Some of these values come from
 * the response and some are read back from the activity's own fields and views. For any other
 * return code it only stops the push and finishes. When isLiving is true, every handler does
 * nothing, and failures and onAfter are always ignored.
 */
package com.pelmevex.app268747.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app268747.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import shared.app.core.live.push.LiveMusicPlayer
import shared.app.core.live.push.LivePushManager
import lib.base.core.callback.JsonCallback
import retrofit2.Call

class LiveFinishNavCallback(
    val isLiving: Boolean,
    val activity: StartLiveActivity
) : JsonCallback<BaseEntity<LiveEntity>>() {

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (!isLiving) {
            try {
                activity.isLiveFinished = true
                LivePushManager.stopPush()
                if (LiveMusicPlayer.isPlaying()) {
                    LiveMusicPlayer.stop()
                }
                val bundle = Bundle()
                val avatar: String? = activity.liveBean?.getData()?.getUser()?.getAvatar()
                bundle.putString("avatar", avatar)
                bundle.putString("duration", activity.liveDuration)
                bundle.putString("hot", activity.binding.liveInfoLayout.anchorLayout.tvHot.getText().toString())
                bundle.putString(
                    "look", activity.binding.liveInfoLayout.tvLookNum.getText().toString().replace("观看", "")
                )
                // Falls back to "0" when the response, its data or the gift count is null.
                bundle.putString("gift", response?.getData()?.getGift_num() ?: "0")
                bundle.putString("num", "" + response?.getData()?.getLive_num())
                val intent = Intent(activity, LiveFinishActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                // Finishing after startActivity lets the summary screen replace the live screen.
                activity.finish()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, throwable: Throwable?, code: Int) {

    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!isLiving) {
            LivePushManager.stopPush()
            activity.finish()
        }
    }

    override fun onAfter() {

    }
}
