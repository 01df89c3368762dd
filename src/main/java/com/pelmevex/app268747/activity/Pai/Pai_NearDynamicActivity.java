package com.pelmevex.app268747.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The Pai posts made near a place (extras "side_id", the item it was opened from or 0, and "address").
 */
public class Pai_NearDynamicActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
