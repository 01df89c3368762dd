package com.pelmevex.app268747.activity.My;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Editing the logged-in user's profile (extra "type": 2 after the profile review refused it, 3
 * from the user's own home page); the screens of the app open it.
 */
public class EditPersonInfoActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }
}
