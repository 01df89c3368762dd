package com.pelmevex.app268747.activity.My;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import lib.data.api.event.callback.DataCallback;

/**
 * The contacts list to pick a user from; from the forum composer, the picked user (for an @
 * mention) goes back to the callback.
 */
public class SelectContactsActivity extends PlainTargetActivity {

    /**
     * Static, so only one pending callback exists: a second launch from the forum replaces the
     * first.
     */
    private static DataCallback<ContactsDetailEntity> callback;

    public static void navToActivityFromForum(Context context, DataCallback<ContactsDetailEntity> dataCallback) {
        callback = dataCallback;
        Intent intent = new Intent(context, SelectContactsActivity.class);
        // Marks the launch as coming from the forum composer.
        intent.putExtra("from_forum", true);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the static field does not keep the caller's callback alive after
        // the screen closes.
        callback = null;
    }
}
