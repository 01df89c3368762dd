package com.pelmevex.app268747.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * The registration step after the profile, where a new user picks an avatar (extras regist_key_gender, THIRD_AVATER, type). The login and registration screens only open it; its content is not part of this
 * build, so it shows its title and a way back.
 */
public class RegistUploadAvatarActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_regist_upload_avatar);
        setSlideBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
    }

    @Override
    public void setAppTheme() {
    }
}
