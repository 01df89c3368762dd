/*
 * Handles the confirm button of the tip dialog that BindPhoneCallback shows on ret 705: it clears
 * the phone field and closes the dialog. When the request used an image captcha (smsOnly false),
 * it also fetches a new captcha with the current sessKey and clears both code fields.
 */
package com.pelmevex.app268747.activity.login;

import android.view.View;

/**
 * 手机号已被注册点击监听
 */
public class PhoneRegisteredClickListener implements View.OnClickListener {

    private final BindPhoneCallback callback;

    public PhoneRegisteredClickListener(BindPhoneCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.etPhone.setText("");
        ThirdLoginBindPhoneActivity.getTipDialog(callback.activity).dismiss();
        //刷新图片验证码
        if (!callback.smsOnly) {
            callback.activity.getAllowOpenImageVerify_v5(callback.activity.getSessKey5(callback.activity));
            callback.activity.etChecksms.setText("");
            callback.activity.etCheck.setText("");
        }
    }
}
