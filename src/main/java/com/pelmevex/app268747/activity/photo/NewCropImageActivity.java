package com.pelmevex.app268747.activity.photo;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;

/**
 * The crop screen that the picture list editor goes on to when its single picture is to be cropped
 * (the picture is in EditPicSession). The first commit only navigates here; what the screen shows
 * is not part of it.
 */
public class NewCropImageActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
