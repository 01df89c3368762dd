package com.pelmevex.app268747.activity;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Verifying the phone and setting a pay password; the wallet's tip and the pay password's "forgot"
 * link open it.
 */
public class VerifySetPayPwdActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
