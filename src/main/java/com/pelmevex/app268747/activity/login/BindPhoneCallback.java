/*
 * Handles the reply to the SMS-code send made from ThirdLoginBindPhoneActivity. Ret 0 starts the
 * resend countdown. Ret 705 shows the server text, or a fixed message when that text is empty, in
 * the tip dialog, and sets PhoneRegisteredClickListener on its confirm button. Other codes clear
 * the typed codes. The activity's captcha is refreshed only when smsOnly is false, and onAfter
 * closes the sending dialog.
 */
package com.pelmevex.app268747.activity.login;

import com.qianfanyun.base.entity.BaseEntity;

import lib.base.core.callback.JsonCallback;
import lib.common.util.StringUtils;

import retrofit2.Call;

/**
 * 发送短信验证码结果回调
 */
public class BindPhoneCallback extends JsonCallback<BaseEntity<String>> {

    final ThirdLoginBindPhoneActivity activity;
    /**
     * False when the request carried a typed image captcha; only then are the captcha and code
     * fields reset.
     */
    final boolean smsOnly;

    public BindPhoneCallback(ThirdLoginBindPhoneActivity activity, boolean smsOnly) {
        super();
        this.activity = activity;
        this.smsOnly = smsOnly;
    }

    @Override
    public void onSuc(BaseEntity<String> stringBaseEntity) {

        if (stringBaseEntity.getRet() == 0) {
            // 开始倒计时
            ThirdLoginBindPhoneActivity.applyGetMessageState(activity, 3);
        }
    }

    @Override
    public void onOtherRet(BaseEntity<String> stringBaseEntity, int ret) {
        String msg = stringBaseEntity.getText();
        if (ret == 705) {
            if (StringUtils.isEmpty(msg)) {
                msg = "该手机已被注册";
            }
            ThirdLoginBindPhoneActivity.getTipDialog(activity).showInfo(msg, "确定");
            ThirdLoginBindPhoneActivity.getTipDialog(activity).getConfirmButton().setOnClickListener(new PhoneRegisteredClickListener(this));
            if (!smsOnly) {
                activity.getAllowOpenImageVerify_v5(activity.getSessKey5(activity));
            }
        } else {
            if (!smsOnly) {
                activity.getAllowOpenImageVerify_v5(activity.getSessKey5(activity));
                activity.etChecksms.setText("");
                activity.etCheck.setText("");
            }
        }
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable t, int what) {
    }

    @Override
    public void onAfter() {
        ThirdLoginBindPhoneActivity.getSendingDialog(activity).dismiss();
    }
}
