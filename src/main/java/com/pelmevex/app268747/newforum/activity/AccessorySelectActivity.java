package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import lib.data.api.event.callback.DataCallback;

/**
 * The screen that picks a file as an attachment block (type 2) of a post, new or edited; the
 * block goes back to the callback.
 */
public class AccessorySelectActivity extends PlainTargetActivity {

    /**
     * Held statically, so only one caller waits at a time: a later navToActivity replaces it.
     * onDestroy clears it on every destroy.
     */
    private static DataCallback<ForumItemEntity> callback;

    public static void navToActivity(Context context, boolean isEdit, ForumItemEntity item, DataCallback<ForumItemEntity> dataCallback) {
        callback = dataCallback;
        Intent intent = new Intent(context, AccessorySelectActivity.class);
        intent.putExtra("is_edit", isEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }
}
