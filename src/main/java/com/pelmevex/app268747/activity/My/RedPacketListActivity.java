package com.pelmevex.app268747.activity.My;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The user's red packet records, by the int extra "type" (0 from a red packet's detail, 1 from
 * the wallet); the red packet screens and the wallet open it.
 */
public class RedPacketListActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
