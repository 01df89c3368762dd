/*
 * Shows a bottom sheet with the current user's avatar, name, masked phone and a title built from
 * the app name, plus a name and description passed in through setInfo. Construction inflates the
 * binding, which also sets the content view, then fills the user fields and captures the sheet
 * behavior. onStart later applies the peek height and writes the setInfo text. Callers attach
 * their own handlers to the exposed cancel and OK buttons, because the dialog sets none.
 */
package com.pelmevex.app268747.wedgit.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelmevex.app268747.R
import com.pelmevex.app268747.databinding.DialogWhiteConfirmBinding
import com.pelmevex.app268747.wedgit.Button.VariableStateButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lib.image.loader.ImageLoader
import h.k0.c.j.UserManager
import common.util.DensityUtil
import com.wangjing.utilslibrary.ResourceUtils
import lib.common.util.StringUtils

class WhiteConfirmDialog(context: Context) : BottomSheetDialog(context) {

    private val peekHeight = DensityUtil.dp2px(context, 375f)
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Throws ClassCastException for a non-Activity context. It must be assigned before the first
     * getBinding call, because setContentView triggers onContentChanged, which reads it.
     */
    private val activity: Activity = context as Activity

    private val bindingLazy: Lazy<DialogWhiteConfirmBinding> = lazy {
        DialogWhiteConfirmBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private fun getBinding(): DialogWhiteConfirmBinding = bindingLazy.value

    /**
     * Must stay below bindingLazy and activity, because property initializers and init blocks run
     * in source order and setupView needs both.
     */
    init {
        setupView()
    }

    //Dialog标题
    private var h5Name = ""

    //Dialog描述
    private var description = ""
    private fun setupView() {
        ImageLoader.INSTANCE.loadAvatar(getBinding().imvAvatar, UserManager.getInstance().avatar)
        getBinding().tvName.text = UserManager.getInstance().userName
        getBinding().tvPhone.text = StringUtils.maskPhone(UserManager.getInstance().phone)
        getBinding().tvTitle.text = ResourceUtils.getString(R.string.app_name) + "用户信息"

        // Found only after getBinding has run, because the design_bottom_sheet container exists
        // only once setContentView has wrapped the content.
        val bottomSheet =
            delegate.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.setBackgroundColor(context.resources.getColor(R.color.transparent))
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // Touches outside the sheet do not dismiss it.
        setCanceledOnTouchOutside(false)
    }

    /**
     * 取消按钮
     */
    val cancelButton : VariableStateButton = getBinding().btnCancel

    /**
     * 确认按钮
     */
    val okButton : VariableStateButton = getBinding().btnOk

    /**
     * Only stores the values; call it before show, since onStart is where they reach the views.
     */
    fun setInfo(h5Name:String,des:String){
        this.h5Name = h5Name
        this.description = des
    }

    /**
     * 防止底部View距离屏幕边缘有一定的距离
     */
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
        getBinding().tvH5Name.text  = h5Name
        getBinding().tvDes.text = description
    }
}
