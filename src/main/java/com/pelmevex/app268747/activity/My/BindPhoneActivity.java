package com.pelmevex.app268747.activity.My;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Binding a phone number to the account; the wallet's tip opens it.
 */
public class BindPhoneActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
