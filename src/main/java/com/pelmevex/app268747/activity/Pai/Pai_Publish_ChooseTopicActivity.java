package com.pelmevex.app268747.activity.Pai;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import lib.data.api.event.callback.DataCallback;

/**
 * The screen that picks a topic for a post; the topic goes back to the callback.
 */
public class Pai_Publish_ChooseTopicActivity extends PlainTargetActivity {

    /**
     * Static because an Intent cannot carry the callback. A later start replaces the one held.
     */
    private static DataCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Context context, DataCallback<InfoFlowTopicEntity> dataCallback) {
        callback = dataCallback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the closed screen no longer holds the caller's callback.
        callback = null;
    }
}
