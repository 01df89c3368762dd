/*
 * Opens a channel page from a scheme link. It reads cid and pagettitle and loads a ChannelFragment
 * into fl_container. Only cid "4" gets a slide-in transition and a module config from
 * ChannelModuleLoader, whose callback sets the status bar icon color. Every other cid passes a
 * null module to the fragment.
 */
package com.pelmevex.app268747.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.base.BaseHomeFragment;
import com.pelmevex.app268747.fragment.channel.ChannelFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

import support.app.main.util.ChannelModuleLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChannelActivity extends BaseActivity {
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A scheme with no cid switches on "null" and so takes no case.
        String cid = getValueFromScheme("cid");
        Module configModule = null;
        switch (String.valueOf(cid)) {
            case "4":
                // The transition is set only for cid "4". Other cids keep the default animation.
                overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
                configModule = ChannelModuleLoader.Companion.load(mContext, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        setStatusBarIconDark(aBoolean);
                        // Returning null in place of Unit satisfies the Function1 signature.
                        return null;
                    }
                });
                break;
        }
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        BaseHomeFragment channelFragment = ChannelFragment.newInstance(cid, false, getValueFromScheme("pagettitle"), false);
        // configModule is still null here unless cid was "4".
        channelFragment.setModule(configModule);
        loadRootFragment(R.id.fl_container, channelFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, later getIntent calls see the new link, but init does not run again, so
        // the fragment already loaded stays.
        setIntent(intent);
    }
}
