/*
 * Shows a special-topic screen. init reads the topic id and the back behaviour from the launching
 * intent, then initView sets up the toolbar and embeds a fragment built for that id. The activity
 * is registered on the application bus from init until onDestroy, and onEvent receives
 * SpecialTopicEvent while registered. Each event can retitle the toolbar and, when it carries
 * share data, reveal a share button that opens a reusable share dialog.
 */
package com.pelmevex.app268747.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.fragment.home.HomeSpecialTopicFragment;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import shared.core.app.event.SpecialTopicEvent;
import lib.app.main.widget.dialog.ShareDialog;

public class HomeSpecialTopicActivity extends BaseActivity {
    private static final String TAG = "HomeSpecialTopicActivit";
    private Toolbar toolbar;
    private RelativeLayout shareLayout;
    private TextView titleView;
    /**
     * When true, both the back button and swipe-back finish to the main screen instead of only
     * closing this screen.
     */
    private boolean goToMain = false;
    /**
     * Built on the first share click and reused for later clicks.
     */
    private ShareDialog shareHelper;
    /**
     * Stays 0 when no id is supplied or the link's "sid" cannot be parsed.
     */
    private int specialTopicId;

    private void initView() {
        // Reads goToMain, so initView must run only after init has set it from the intent.
        setSlidrCanBackIsGoMain(goToMain, R.id.home_special_topicLayout);
        toolbar = this.findViewById(R.id.toolbar);
        shareLayout = this.findViewById(R.id.rl_share);
        titleView = this.findViewById(R.id.tv_toolbar_title);
        setBaseBackToolbar(toolbar, "专题", goToMain);
        setUniversalTitle(titleView);
        // Hidden until onEvent delivers share data; INVISIBLE still reserves its space in the
        // toolbar.
        shareLayout.setVisibility(View.INVISIBLE);
        BaseLazyFragment homeSpecialTopicFragment = HomeSpecialTopicFragment.newInstance(0, 0, specialTopicId, false, null);
        homeSpecialTopicFragment.setLazyLoadEnabled(false);
        loadRootFragment(R.id.fl_content, homeSpecialTopicFragment);
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_home_special_topic);
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            // Opened from a link: back leads to the main screen only when this is the task root
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()) {
                    // Not the task root means another screen of the app is beneath this one, so
                    // plain finishing returns there.
                    goToMain = true;
                } else {
                    goToMain = false;
                }
                Uri data = getIntent().getData();
                if (data != null) {
                    try {
                        String sid = data.getQueryParameter("sid");
                        // A link ending in ?sid=12 gives 12; with no sid, parseInt gets null and
                        // throws, the catch swallows it and the id stays 0.
                        specialTopicId = Integer.parseInt(sid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Non-link launches pass the id as an int extra, defaulting to 0.
                specialTopicId = getIntent().getIntExtra("sid", 0);
            }
        }
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus no longer delivers events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(SpecialTopicEvent event) {
        ModuleDataEntity.DataEntity.ExtEntity.InfoBean specialTopicInfo = event.getData().getInfo();
        ForumPlateShareEntity shareEntity = event.getData().getShare();
        // An empty name keeps the default title set in initView.
        if (!TextUtils.isEmpty(specialTopicInfo.getName())) {
            setBaseBackToolbar(toolbar, specialTopicInfo.getName());
        }
        if (shareEntity != null) {
            shareLayout.setVisibility(View.VISIBLE);

            // Each event replaces the listener, so a click shares the data from the most recent
            // event.
            shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareHelper == null) {
                        ShareDialog.Builder b = new ShareDialog.Builder(mContext, 5);
                        shareHelper = b.build();
                    }
                    // The topic id is sent as a string built from specialTopicId.
                    ShareEntity shareCustomEntity = new ShareEntity(specialTopicId + "", shareEntity.getTitle(), shareEntity.getUrl(),
                            shareEntity.getDesc(), shareEntity.getImage(), 5, 0, 0, 1, shareEntity.getDirect());
                    LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);
                    shareHelper.showShare(shareCustomEntity, localShareEntity, null);
                }
            });
        }
    }
}
