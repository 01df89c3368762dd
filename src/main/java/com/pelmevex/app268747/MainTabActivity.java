package com.pelmevex.app268747;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.fragment.HomeFragment;

import lib.common.app.util.AppUtils;

/**
 * The main screen that the others return to: the home page. A link it is started with is opened
 * on top of it.
 */
public class MainTabActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_tab);
        // Only on first creation. After a recreate the fragment manager restores HomeFragment
        // itself, and replacing it would build a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, HomeFragment.newInstance()).commitNow();
        }
        // The link is opened once. After a recreate the intent still carries it, so this check
        // keeps it from opening again.
        if (savedInstanceState == null && getIntent().getData() != null) {
            AppUtils.openScheme(this, getIntent().getDataString(), false);
        }
    }

    @Override
    public void setAppTheme() {

    }
}
