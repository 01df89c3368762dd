/*
 * Registration's code step: it shows the phone number from the previous step and sends the typed
 * SMS code, with that phone, to the server to check. An empty code is rejected before any request.
 * A success opens RegistUserInfoActivity for the same phone and closes this screen. Other returns
 * show the server's text in the warning view, and network failures show the HTTP code.
 */
package com.pelmevex.app268747.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.UserApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * Registration, second step: the SMS code sent to the phone of the first step (extra
 * regist_phone, with its dialling code when one was chosen) is checked with the server
 * (user/check-verify-code); a right code goes on to the profile step (RegistUserInfoActivity)
 * for that phone.
 */
public class RegistFillCodeActivity extends BaseActivity {

    /**
     * Used unchanged both in the check request and as the extra for the next step.
     */
    private String phone;
    private EditText codeText;
    private WarningView warningView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        phone = getIntent().getStringExtra("regist_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        codeText = findViewById(R.id.et_code);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCode();
            }
        });
    }

    private void checkCode() {
        // Surrounding spaces are trimmed, so a code of only spaces counts as empty.
        String code = codeText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // The server receives the phone under "phone" and the code under "verifyCode".
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        ApiClient.getInstance().create(UserApi.class).checkVerifyCode(params).enqueue(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // Any success return goes on; the response body is not read.
                Intent intent = new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class);
                intent.putExtra("regist_key_phone_number", phone);
                startActivity(intent);
                // This screen is closed, so going back from the profile step skips it.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                // The server's text for the rejected code is shown in the warning view.
                warningView.showWarning(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                // The failure message is formatted with the HTTP code.
                warningView.showWarning(getString(R.string.loading_failed, httpCode));
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
