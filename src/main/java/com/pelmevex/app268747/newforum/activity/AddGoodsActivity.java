package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.List;

import lib.data.api.event.callback.DataCallback;

/**
 * The screen that picks goods for a post (the goods already in it, or null); each picked goods
 * block goes back to the callback.
 */
public class AddGoodsActivity extends PlainTargetActivity {

    /**
     * The entry point; callers use AddGoodsActivity.Instance.navToActivity.
     */
    public static final Companion Instance = new Companion();

    /**
     * Static, so a second navToActivity replaces the waiting callback.
     */
    private static DataCallback<List<ForumItemEntity>> callback;

    public static class Companion {
        public void navToActivity(Context context, List<ForumItemEntity> chosen, DataCallback<List<ForumItemEntity>> dataCallback) {
            callback = dataCallback;
            context.startActivity(new Intent(context, AddGoodsActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on every destroy, after which no result can be delivered.
        callback = null;
    }
}
