package com.pelmevex.app268747.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;

/**
 * The page of a chat file that is not on the device yet; opened with the file's message body
 * (extra "msgbody").
 */
public class ShowNormalFileActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
