/*
 * Edits one image, taken from the "path" extra and decoded through decodeSampled with a 1024 by
 * 1024 bound, in a view offering doodle, clip and mosaic modes. Mode buttons toggle the view's
 * mode, and updateModeViews then syncs the tab selection and panels from the mode the view
 * reports. Clip mode swaps the bottom bar for a clip bar until clipping is finished or cancelled.
 * Saving writes the edited bitmap as a JPEG, leaves the screen and passes the new path to the
 * callback held in EditPicCallbackHolder, which onDestroy clears.
 */
package com.pelmevex.app268747.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.pelmevex.app268747.R
import com.pelmevex.app268747.activity.photo.editpic.core.IMGMode
import com.pelmevex.app268747.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app268747.base.BaseActivity
import shared.app.core.feature.photo.edit.view.listener.DoodleMaskListener
import shared.app.core.util.image.BitmapLoader
import core.base.common.AppConstants
import shared.base.core.holder.photo.EditPicCallbackHolder
import shared.base.core.util.ImageSaveHelper
import lib.common.util.ToastUtil
import shared.kit.util.image.BitmapUtils
import java.io.File

/**
 * 编辑图片 实现裁剪 涂鸦 马赛克功能
 */

class EditPicActivity : BaseActivity(), View.OnClickListener {

    /**
     * EditPicBindingFactory inflates the layout and calls setContentView, so the first access in
     * init also installs the layout.
     */
    private val binding by lazy(EditPicBindingFactory(this))

    companion object {

        private const val MAX_WIDTH = 1024
        private const val MAX_HEIGHT = 1024

        // Ignores the group and id arguments and reads the checked color from colorGroup itself,
        // then toasts that color value.
        private fun onPenColorChecked(activity: EditPicActivity, radioGroup: RadioGroup, checkedId: Int) {
            activity.binding.imgView.setPenColor(activity.binding.colorGroup.getCheckColor())
            ToastUtil.show("${activity.binding.colorGroup.getCheckColor()}颜色")
        }
    }

    var originPath: String? = null

    override fun init(savedInstanceState: Bundle?) {
        // Null when the extra is absent; it is passed unchanged to decodeSampled.
        originPath = intent.getStringExtra("path")
        binding.tvDoodle.setOnClickListener(this)
        binding.tvClip.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        for (view in arrayOf(binding.ivClubCancel, binding.ivClubFinish, binding.tvOriginal, binding.ivRotate, binding.ivMskBack,
                binding.tvMskStyleOne, binding.tvMskStyleTwo, binding.ivFinishActivty, binding.tvLastFinish)) {
            view.setOnClickListener(this)
        }
        // Only the tab is marked here; setMosaicStyle is not called until a style tab is clicked.
        binding.tvMskStyleOne.isSelected = true
        // The view reports whether each undo stack is non-empty, and the matching undo button
        // switches between its enabled and disabled icons.
        binding.imgView.setDoodleMaskListener(object : DoodleMaskListener {
            override fun onMosaicUndoChanged(enabled: Boolean) {
                if (!enabled) {
                    binding.ivMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.ivMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onDoodleUndoChanged(enabled: Boolean) {
                if (!enabled) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })

        val bitmap = BitmapLoader.decodeSampled(originPath, MAX_WIDTH, MAX_HEIGHT)
        binding.imgView.setImageBitmap(bitmap)
        // White is the pen color until a color in the group is checked.
        binding.imgView.setPenColor(Color.WHITE)
        binding.colorGroup.setOnCheckedChangeListener { textView, i ->
            EditPicActivity.onPenColorChecked(
                this,
                textView,
                i
            )
        }
    }

    override fun onClick(v: View) {
        val id: Int = v.id

        if (id == R.id.tv_doodle) {
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_clip) {
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // Undo follows the view's current mode, so in clip or no mode it does nothing.
        if (id == R.id.btn_undo) {
            when (binding.imgView.getMode()) {
                IMGMode.DOODLE -> {
                    binding.imgView.undoDoodle()
                }
                IMGMode.MOSAIC -> {
                    binding.imgView.undoMosaic()
                }
                else -> {
                }
            }
        }
        // Cancel and finish both restore the bottom bar; neither resets the mode or calls
        // updateModeViews.
        if (id == R.id.iv_club_cancel) {
            binding.imgView.cancelClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        }
        if (id == R.id.iv_club_finish) {
            binding.imgView.doClip()
            binding.clipLayout.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
        }
        if (id == R.id.tv_original) {
            binding.imgView.resetClip()
        }
        if (id == R.id.iv_rotate) {
            binding.imgView.doRotate()
        }
        if (id == R.id.iv_msk_back) {
            binding.imgView.undoMosaic()
        }
        if (id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.setMosaicStyle(
                IMGMode.MOSAIC,
                MskStyleMode.COMMONMSK
            )
        }
        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.setMosaicStyle(
                IMGMode.MOSAIC,
                MskStyleMode.BLUR
            )
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        // Saves at quality 100 to a file named by the current milliseconds under
        // AppConstants.IMAGE_PATH.
        if (id == R.id.tv_last_finish) {
            val pbit = binding.imgView.saveBitmap()
            val file = File(AppConstants.IMAGE_PATH + System.currentTimeMillis() + ".jpg")
            ImageSaveHelper.save(BitmapUtils.saveBitmap(pbit, file, 100, true), object : ImageSaveHelper.SaveCallback {
                override fun onError(errorMessage: String) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show()
                }

                // The screen is left before the path is delivered, and the opener must have set
                // the holder's callback because the !! throws on null.
                override fun onSuccess(path: String) {
                    onBackPressed()
                    val callback = EditPicCallbackHolder.getCallback()!!
                    callback.getData(path)
                }
            })
        }
    }

    /**
     * Clearing the holder means no callback from this screen outlives it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EditPicCallbackHolder.setCallback(null)
    }

    /**
     * Clicking the active mode turns it off. For example, doodle clicked while in DOODLE becomes
     * NONE and hides the doodle panel, while mosaic clicked in DOODLE switches straight to MOSAIC.
     */
    fun onModeClick(mode: IMGMode) {
        var mode = mode
        if (binding.imgView.getMode() === mode) {
            mode = IMGMode.NONE
        }
        binding.imgView.setMode(mode)
        updateModeViews()
        if (mode == IMGMode.CLIP) {
            binding.clipLayout.visibility = View.VISIBLE
            binding.bottomLayout.visibility = View.GONE
        }
    }

    /**
     * Both tabs and panels are reset before the current mode's pair is shown again, so clip and no
     * mode leave every panel hidden.
     */
    private fun updateModeViews() {
        binding.tvMask.setSelected(false)
        binding.tvDoodle.setSelected(false)

        binding.doodleLayout.visibility = View.GONE
        binding.mosaicLayout.visibility = View.GONE

        when (binding.imgView.getMode()) {
            IMGMode.DOODLE -> {
                binding.tvDoodle.setSelected(true)
                binding.doodleLayout.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.setSelected(true)
                binding.mosaicLayout.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Requests non-dark status bar icons for this screen.
     */
    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

}
