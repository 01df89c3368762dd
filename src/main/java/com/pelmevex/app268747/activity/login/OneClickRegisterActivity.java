package com.pelmevex.app268747.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Registration by the carrier's one-click number check. The login and registration screens only open it; its content is not part of this
 * build, so it shows its title and a way back.
 */
public class OneClickRegisterActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        // Reuses the plain login layout, so that layout must keep tv_title and rl_finish. The
        // title is the only content this screen sets.
        setContentView(R.layout.activity_login_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_one_click_register);
        setSlideBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
    }

    @Override
    public void setAppTheme() {
    }
}
