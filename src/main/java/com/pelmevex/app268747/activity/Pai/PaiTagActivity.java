package com.pelmevex.app268747.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The screen of a Pai topic tag, by its tag_id (string extra "tag_id"); the lists of the app open it.
 */
public class PaiTagActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
