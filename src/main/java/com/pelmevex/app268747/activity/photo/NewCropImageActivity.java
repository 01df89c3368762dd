package com.pelmevex.app268747.activity.photo;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;

/**
 * The crop screen that the picture editor goes on to when a single picture is to be cropped (the
 * picture is in EditPicSession). Not in this build beyond its declaration.
 */
public class NewCropImageActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
