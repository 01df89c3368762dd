/*
 * Shows one switch for automatic video play and keeps it in sync with the "wifi_video" preference.
 * initToggle reads the stored flag, which is false when absent, to set the switch. Each toggle
 * writes the new value back and posts an AutoPlayVideoEvent carrying the same flag on the
 * MyApplication bus for its subscribers. rl_finish and the back key both call finish.
 */
package com.pelmevex.app268747.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.ToggleButton;
import com.qianfanyun.base.entity.event.pai.AutoPlayVideoEvent;

import lib.common.util.prefs.PreferenceStore;

public class SettingVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.setting_video_togglebutton)
    public ToggleButton btn_video;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_video);
        ButterKnife.bind(this);
        setSlideBack();
        setupToolbar();
        initListener();
        initToggle();
    }

    private void initListener() {
        rl_finish.setOnClickListener(this);
        btn_video.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean init) {
                // Uses the same key that initToggle reads, so the switch shows this value the next
                // time the screen opens.
                PreferenceStore.getInstance().putBoolean("wifi_video", init);
                AutoPlayVideoEvent autoPlayVideoEvent = new AutoPlayVideoEvent();
                autoPlayVideoEvent.setAutoPlay(init);
                MyApplication.getBus().post(autoPlayVideoEvent);
            }
        });
    }

    private void setupToolbar() {

        setSupportActionBar(toolbar);
        // 必要代码,确保toolbar中居中
        toolbar.setContentInsetsAbsolute(0, 0);
        // getSupportActionBar is non-null here because setSupportActionBar ran just before it;
        // hiding the default title leaves the toolbar to the layout's own views.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    private void initToggle() {

        // The default of false means that on a first run the switch shows off.
        boolean videoisPlay = PreferenceStore.getInstance().getBoolean("wifi_video", false);
        if (videoisPlay) {
            btn_video.setToggleOn();
        } else {
            btn_video.setToggleOff();
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
