package com.pelmevex.app268747.base;

import android.os.Bundle;

import com.pelmevex.app268747.R;

/**
 * A screen that the code starts but whose content is not part of this program: an empty page
 * with a back bar (the README's plain declared screens).
 */
public class PlainTargetActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    /**
     * Left empty: this screen sets no theme of its own.
     */
    @Override
    public void setAppTheme() {
    }
}
