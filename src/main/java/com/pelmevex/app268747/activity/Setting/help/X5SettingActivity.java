/*
 * Settings screen for the X5 switch. init sets the layout, then initView finds the views and
 * registers this activity as click listener for two rows, then initToggle shows and saves the
 * useX5 setting held by AppConfigManager. Clicking the close row goes back, and clicking the check
 * row opens a fixed feedback page in SystemWebviewActivity.
 */
package com.pelmevex.app268747.activity.Setting.help;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app268747.wedgit.ToggleButton;

import lib.base.core.util.config.AppConfigManager;

public class X5SettingActivity extends BaseActivity implements View.OnClickListener {
    private ToggleButton x5Toggle;

    private RelativeLayout checkX5Layout;

    private RelativeLayout finishLayout;

    private Toolbar toolbar;

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        x5Toggle = (ToggleButton) findViewById(R.id.tb_usex5);
        checkX5Layout = (RelativeLayout) findViewById(R.id.rl_check_x5);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);

        checkX5Layout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
    }

    /**
     * Depends on initView having assigned toolbar and x5Toggle first.
     */
    private void initToggle() {
        toolbar.setContentInsetsAbsolute(0, 0);
        if (AppConfigManager.getInstance().isUseX5()) {
            x5Toggle.setToggleOn();
        } else {
            x5Toggle.setToggleOff();
        }
        x5Toggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Each change is written straight to AppConfigManager, with no confirmation and no
                // restart triggered here.
                AppConfigManager.getInstance().setUseX5(on);
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_x5setting);

        initView();
        initToggle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                // Goes through the normal back handling instead of calling finish directly.
                this.onBackPressed();
                break;
            case R.id.rl_check_x5:
                SystemWebviewActivity.jump(this, "http://soft.imtt.qq.com/browser/tes/feedback.html");
                break;
            default:
                break;
        }
    }
}
