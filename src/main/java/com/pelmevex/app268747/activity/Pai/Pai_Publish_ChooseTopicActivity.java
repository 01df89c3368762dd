package com.pelmevex.app268747.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import lib.data.api.event.callback.DataCallback;

/**
 * The screen that picks a topic for a post; the topic goes back to the callback.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {

    private static DataCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> dataCallback) {
        callback = dataCallback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }
}
