package com.pelmevex.app268747.activity.Chat;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;

/**
 * The page of a customer service account; opened with its id (int extra "service_id").
 */
public class ServiceDetailActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
