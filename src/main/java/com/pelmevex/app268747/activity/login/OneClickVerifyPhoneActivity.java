package com.pelmevex.app268747.activity.login;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Verifying the phone by the carrier's one-click check (string extra "comeType": "bind_newphone"
 * or "verify_phone_setpaypwd"); the wallet's tip opens it when one-click checks are available.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
