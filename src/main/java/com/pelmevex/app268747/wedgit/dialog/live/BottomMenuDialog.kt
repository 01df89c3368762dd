/*
 * Builds the live-room bottom menu, where every item's click goes through onClick. onClick checks
 * CameraState or a stored preference to block some actions with a toast, updates the look of
 * toggle items, and passes the clicked view id to the listener. The host calls
 * updateMirrorLiveState, updateScreenLiveState and updateOrientationText to refresh labels after
 * state changes elsewhere. Construction inflates the binding, wires the clicks and sets the
 * initial filter look. onStart applies the peek height.
 */
package com.pelmevex.app268747.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.pelmevex.app268747.R
import com.pelmevex.app268747.databinding.DialogLiveBottomMenuBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.util.DensityUtil
import lib.common.util.prefs.PreferenceStore
import lib.live.push.camera.state.CameraState

/**
 * 直播间底部菜单dialog
 */
class BottomMenuDialog(context: Context) : BottomSheetDialog(context) ,
    View.OnClickListener {

    private val peekHeight = DensityUtil.dp2px(context, 210f)
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * This is lateinit, so a click before setOnMenuClickListener throws
     * UninitializedPropertyAccessException; set the listener before the dialog can be shown.
     */
    lateinit var onMenuListener: (Int) -> Unit
    private val activity: Activity = context as Activity

    private val bindingLazy: Lazy<DialogLiveBottomMenuBinding> = lazy {
        DialogLiveBottomMenuBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun getBinding(): DialogLiveBottomMenuBinding = bindingLazy.value

    fun setOnMenuClickListener(onMenuClickListener: (Int) -> Unit) {
        onMenuListener = onMenuClickListener
    }

    private fun setupView() {
        // Calling getBinding first inflates the layout and sets the content view, which the
        // findViewById lookup below depends on.
        getBinding().llSwitchCameraBottomMenu.setOnClickListener(this)
        val bottomSheet =
            delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)

        setCanceledOnTouchOutside(true)

        getBinding().llScreenBottomMenu.setOnClickListener(this)
        getBinding().llSplashBottomMenu.setOnClickListener(this)
        getBinding().llFengmianBottomMenu.setOnClickListener(this)
        getBinding().llVoiceCameraBottomMenu.setOnClickListener(this)
        getBinding().llFilterCameraBottomMenu.setOnClickListener(this)
        getBinding().llMirrorLiveCameraBottomMenu.setOnClickListener(this)
        getBinding().llScreenLiveCameraBottomMenu.setOnClickListener(this)
        // The filter look comes from CameraState once, at construction; later changes appear only
        // through onClick.
        if (CameraState.isFilterOn()) {
            getBinding().tvFilter.setTextColor(Color.parseColor("#F93952"))
            getBinding().ivFilter.setImageResource(R.mipmap.ic_filter_on)
        } else {
            getBinding().tvFilter.setTextColor(Color.parseColor("#222222"))
            getBinding().ivFilter.setImageResource(R.mipmap.ic_filter_off)
        }
    }

    /**
     * 根据镜像状态更新UI显示
     */
    fun updateMirrorLiveState(liveCameraBack: Boolean) {
        // true selects the #222222 style with ic_screen_live, and false selects the #F93952 style
        // with ic_screen_live_on.
        if (liveCameraBack) {
            getBinding().tvMirror.setTextColor(Color.parseColor("#222222"))
            getBinding().ivMirror.setImageResource(R.mipmap.ic_screen_live)
        } else {
            getBinding().tvMirror.setTextColor(Color.parseColor("#F93952"))
            getBinding().ivMirror.setImageResource(R.mipmap.ic_screen_live_on)
        }
    }

    /**
     * 屏幕直播UI刷新
     */
    fun updateScreenLiveState() {
        // Reads CameraState itself rather than taking an argument, so call it after the
        // screen-live state has changed.
        if (CameraState.isScreenLive()) {
            getBinding().tvScreenLive.setTextColor(Color.parseColor("#F93952"))
            getBinding().ivScreenLive.setImageResource(R.mipmap.ic_screen_live_on)
        } else {
            getBinding().tvScreenLive.setTextColor(Color.parseColor("#222222"))
            getBinding().ivScreenLive.setImageResource(R.mipmap.ic_screen_live)
        }
    }

    /**
     * 更新横竖平Text
     */
    fun updateOrientationText(config: Int) {
        // 1 shows 横屏; any other value, including 0, shows 竖屏.
        if (config == 1) {
            getBinding().tvScreen.text ="横屏"
        } else {
            getBinding().tvScreen.text ="竖屏"
        }
    }

    /**
     * Passes the clicked view's id to onMenuListener, so the receiver must match on the same R.id
     * constants. A null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_switch_camera_bottom_menu -> {
                // While screen live is on, the camera switch and the orientation item show a toast
                // instead of calling the listener.
                if (CameraState.isScreenLive()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener.invoke(R.id.ll_switch_camera_bottom_menu)
                }
            }
            R.id.ll_screen_bottom_menu -> {
                if (CameraState.isScreenLive()) {
                    Toast.makeText(activity, "屏幕直播中暂不支持切换", Toast.LENGTH_SHORT).show()
                } else {
                    onMenuListener.invoke(R.id.ll_screen_bottom_menu)
                }
            }
            R.id.ll_splash_bottom_menu -> {
                // Splash, voice and filter choose their new look from the CameraState value read
                // before the listener runs, showing its inverse. For example, when isSplashOn is
                // true the item gets the #222222 style with ic_splash_off, and then the listener
                // is invoked.
                if (CameraState.isSplashOn()) {
                    getBinding().tvSplash.setTextColor(Color.parseColor("#222222"))
                    getBinding().ivSplash.setImageResource(R.mipmap.ic_splash_off)
                } else {
                    getBinding().tvSplash.setTextColor(Color.parseColor("#F93952"))
                    getBinding().ivSplash.setImageResource(R.mipmap.ic_splash_on)
                }
                onMenuListener.invoke(R.id.ll_splash_bottom_menu)
            }
            R.id.ll_fengmian_bottom_menu -> {
                onMenuListener.invoke(R.id.ll_fengmian_bottom_menu)
            }
            R.id.ll_voice_camera_bottom_menu -> {
                if (CameraState.isVoiceOn()) {
                    getBinding().tvVoice.setTextColor(Color.parseColor("#222222"))
                    getBinding().ivVoice.setImageResource(R.mipmap.ic_no_speed)
                } else {
                    getBinding().tvVoice.setTextColor(Color.parseColor("#F93952"))
                    getBinding().ivVoice.setImageResource(R.mipmap.ic_has_speed)
                }
                onMenuListener.invoke(R.id.ll_voice_camera_bottom_menu)
            }
            R.id.ll_filter_camera_bottom_menu -> {
                if (CameraState.isFilterOn()) {
                    getBinding().tvFilter.setTextColor(Color.parseColor("#222222"))
                    getBinding().ivFilter.setImageResource(R.mipmap.ic_filter_off)
                } else {
                    getBinding().tvFilter.setTextColor(Color.parseColor("#F93952"))
                    getBinding().ivFilter.setImageResource(R.mipmap.ic_filter_on)
                }
                onMenuListener.invoke(R.id.ll_filter_camera_bottom_menu)
            }
            R.id.ll_screen_live_camera_bottom_menu -> {
                onMenuListener.invoke(R.id.ll_screen_live_camera_bottom_menu)
            }
            R.id.ll_mirror_live_camera_bottom_menu -> {
                // Only a stored "liveCamera" of 1 lets mirroring through. Any other value,
                // including the default 0 when the key is absent, shows a toast and skips the
                // listener.
                val position = PreferenceStore.getInstance().getInt("liveCamera", 0)
                if (position == 1) {
                    // The mirror look is set from isMirrorOn as read at click time, before the
                    // listener runs.
                    updateMirrorLiveState(CameraState.isMirrorOn())
                    onMenuListener.invoke(R.id.ll_mirror_live_camera_bottom_menu)
                } else {
                    Toast.makeText(activity, "后置摄像头暂未开放镜像功能", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Placed after every property so that activity, the binding and the peek height all exist when
     * setupView runs.
     */
    init {
        setupView()
    }

    override fun onContentChanged() {
        // Runs when bindingLazy first calls setContentView, and widens the window to the display
        // width.
        super.onContentChanged()
        val d = activity.windowManager.defaultDisplay
        val p = window?.attributes
        if (p != null) {
            p.width = d.width
        }
        window?.attributes = p
    }

    override fun onStart() {
        super.onStart()
        // Applied here because setupView captures the behavior during construction. The safe call
        // skips this step if the behavior was never set.
        sheetBehavior?.peekHeight = peekHeight
    }
}
