/*
 * Builds the live-room music sheet with two seek bars, one read by getMusicProgress and one by
 * getVoiceProgress. Each bar reports only when a drag ends, passing its view id, progress and max
 * to the callback stored by setProChange or setProgressChange. Construction inflates the binding,
 * wires both bars and captures the sheet behavior. onStart sets the peek height and then opens the
 * sheet fully.
 */
package com.pelmevex.app268747.wedgit.dialog.live

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.pelmevex.app268747.R
import com.pelmevex.app268747.databinding.DialogLiveBottomMusicBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import common.util.DensityUtil

/**
 * 直播间音乐设置dialog
 */
class BottomMusicDialog(context: Context) : BottomSheetDialog(context){

    private val peekHeight = DensityUtil.dp2px(context, 210f)
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    private val activity: Activity = context as Activity

    private val bindingLazy: Lazy<DialogLiveBottomMusicBinding> = lazy {
        DialogLiveBottomMusicBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun getBinding(): DialogLiveBottomMusicBinding = bindingLazy.value

    /**
     * This is lateinit, so releasing either bar before a callback is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var proChange:(Int,Int,Int) ->Unit

    fun getMusicProgress(): Int {
        return getBinding().seekBarMDialogLiveBottomMusic.progress
    }
 fun getVoiceProgress(): Int {
        return getBinding().seekBarPDialogLiveBottomMusic.progress
    }

    fun getProChange(): ((Int,Int,Int) -> Unit) {
        return proChange
    }

    fun setProChange(onProgressChange: ((Int, Int, Int) -> Unit)) {
        this.proChange = onProgressChange
    }

    fun setProgressChange(progressChange: ((Int, Int, Int) -> Unit)) {
       // Has the same effect as setProChange.
       setProChange(progressChange)
    }

    fun setMusicMaxAndProgress(progress:Int,max:Int){
        // Max is set before progress so the new progress is not clamped to the old max. For
        // example, with a max of 100, setting progress 250 before max 300 would leave the progress
        // at 100.
        getBinding().seekBarMDialogLiveBottomMusic.max = max
        getBinding().seekBarMDialogLiveBottomMusic.progress = progress
    }

    /**
     * 重置seekbars，音乐为0，人声为50
     */
    fun resetSeekBars(){
        // Programmatic changes do not fire onStopTrackingTouch, so the callback is not told about
        // the reset.
        getBinding().seekBarMDialogLiveBottomMusic.progress = 0
        getBinding().seekBarPDialogLiveBottomMusic.progress = 50
    }

    private fun setupSeekBars() {
        getBinding().seekBarMDialogLiveBottomMusic.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Left empty so that only the position at release is reported; a drag from 20 to 80
            // gives one callback with 80.
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The first argument identifies the bar, so one callback can serve both bars.
                getProChange().invoke(  R.id.seekBarM_dialog_live_bottom_music,seekBar.progress ,seekBar.max 
                    )
            }
        })
        // Runs after getBinding, which has already set the content view, so the container exists.
        val bottomSheet =
            delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)

        setCanceledOnTouchOutside(true)

        getBinding().seekBarPDialogLiveBottomMusic.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                getProChange().invoke(  R.id.seekBarP_dialog_live_bottom_music,seekBar.progress,seekBar.max)
            }
        })
    }

    /**
     * Placed after the properties so that activity is assigned before inflation triggers
     * onContentChanged.
     */
    init {
        setupSeekBars()
    }

    override fun onContentChanged() {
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
        sheetBehavior?.peekHeight = peekHeight
        // Opens the full sheet instead of stopping at the peek height.
        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
