package com.pelmevex.app268747.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The screen that picks the forum a post goes to (int extra "fid": the forum now, "has_classify");
 * the choice goes out on the bus as a PublishTargetEvent.
 */
public class ForumPublishSelectActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
