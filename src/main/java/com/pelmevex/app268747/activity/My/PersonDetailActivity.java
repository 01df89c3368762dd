package com.pelmevex.app268747.activity.My;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The logged-in user's own details; their home page's edit button opens it.
 */
public class PersonDetailActivity extends BaseActivity {

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }
}
