package com.pelmevex.app268747.activity;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The gifts given for an item (extras "target_id", "author_id", "from_type" 1 thread or 2 Pai item); opened for a result.
 */
public class GiftListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
