/*
 * Help screen offering a close row, a title that opens a debug screen after five quick taps, a row
 * that runs a network test against the API base URL, a row that uploads stored errors, and a
 * switch for the open_network_debug preference. init sets the layout, binds the views through
 * ButterKnife, then restores the switch from the preference and writes every change back to it.
 * Clicks from the four bound rows all arrive in onViewClicked, which branches on the view id.
 */
package com.pelmevex.app268747.activity.Setting.help;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.DebugInfoActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.ToggleButton;

import lib.common.net.ApiClient;
import lib.client.app.util.error.UploadErrorManager;
import lib.common.util.prefs.PreferenceStore;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.tv_setting)
    public TextView tvSetting;
    @BindView(R.id.rl_network)
    public RelativeLayout rlNetwork;
    @BindView(R.id.rl_upload_error)
    public RelativeLayout rlUploadError;
    @BindView(R.id.tb_network)
    public ToggleButton tbNetwork;

    /**
     * Holds the uptimes of the last five taps on the title, oldest first; slots stay 0 until five
     * taps have been recorded.
     */
    private long[] clickTimes = new long[5];
    private int clickThreshold = 5;
    private long clickWindowMillis = 2000;
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        setSlideBack();
        // Zero insets remove the toolbar's default start and end padding.
        toolbar.setContentInsetsAbsolute(0, 0);

        // The switch defaults to off when the preference has never been written.
        if (PreferenceStore.getInstance().getBoolean("open_network_debug", false)) {
            tbNetwork.setToggleOn();
        } else {
            tbNetwork.setToggleOff();
        }
        tbNetwork.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    PreferenceStore.getInstance().putBoolean("open_network_debug", true);
                } else {
                    PreferenceStore.getInstance().putBoolean("open_network_debug", false);
                }
            }
        });

    }

    @OnClick({R.id.rl_finish, R.id.tv_setting, R.id.rl_network, R.id.rl_upload_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;

            case R.id.tv_setting:
                // Opens the debug screen after enough quick taps within the time window
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                // Five taps fall within two seconds when the oldest recorded one is no older than
                // now minus 2000. For example, taps at 1000, 1400, 1800, 2200 and 2600 ms give
                // 1000 >= 600, so the debug screen opens.
                if (clickTimes[0] >= (SystemClock.uptimeMillis() - clickWindowMillis)) {
                    startActivity(new Intent(HelpActivity.this, DebugInfoActivity.class));
                    // Clearing the history means a sixth quick tap needs four more before the
                    // screen opens again.
                    clickTimes = new long[clickThreshold];
                }
                break;

            case R.id.rl_network:
                // The network test is run against the base URL currently held by the ApiClient
                // singleton.
                NetworkActivity.debugUrl(mContext, ApiClient.getInstance().getBaseUrl());
                break;
            case R.id.rl_upload_error:
                clearUploadError();
                break;
            default:
                break;
        }
    }

    private void clearUploadError() {
        UploadErrorManager.getInstance().uploadErrors();
    }
}
