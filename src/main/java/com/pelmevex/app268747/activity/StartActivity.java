package com.pelmevex.app268747.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app268747.MainTabActivity;

/**
 * The launcher: goes on to the main screen, handing on the link it was started with.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainTabActivity.class);
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
