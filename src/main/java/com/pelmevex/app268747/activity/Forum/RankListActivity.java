package com.pelmevex.app268747.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The ranking of the rewards given for an item (extras "tid", "type" 1 thread or 2 Pai item, and "data", a RewardDataEntity).
 */
public class RankListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
