package com.pelmevex.app268747.newforum.activity;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The forum post editor's second step; publishing a draft closes it. Only the screen is here.
 */
public class NewForumPublish2Activity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
