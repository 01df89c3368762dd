package com.pelmevex.app268747.activity;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;

/**
 * The login screen (issue 4 writes it); here only as the screen that guests are sent to.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
