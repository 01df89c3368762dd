package com.pelmevex.app268747.activity;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;

/**
 * A user's dating home page, opened from the dating lists with the user's id in extra "user_id".
 */
public class DatingHomeActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }
}
