package com.pelmevex.app268747.activity.Pai;

import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;

/**
 * The full-screen video player; opened with the video (extra "video_path"), its cover
 * ("cover_url"), its size ("width", "height") and whether to loop ("no_loop") or offer a long
 * press menu ("show_long_click_dialog").
 */
public class VideoPlayActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }
}
