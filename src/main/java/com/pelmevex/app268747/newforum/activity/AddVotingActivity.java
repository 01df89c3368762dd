package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import lib.data.api.event.callback.DataCallback;

/**
 * The screen that sets up a vote block (type 3) of a post, new or edited; the block goes back to
 * the callback.
 */
public class AddVotingActivity extends PlainTargetActivity {

    /**
     * The entry point; callers use AddVotingActivity.Instance.navToActivity.
     */
    public static final Companion Instance = new Companion();

    /**
     * Static, one waiting caller at a time, and cleared in onDestroy.
     */
    private static DataCallback<ForumItemEntity> callback;

    public static class Companion {
        public void navToActivity(Context context, boolean isEdit, boolean hasVoted, ForumItemEntity item, DataCallback<ForumItemEntity> dataCallback) {
            callback = dataCallback;
            Intent intent = new Intent(context, AddVotingActivity.class);
            intent.putExtra("is_edit", isEdit);
            // Passed along with "is_edit" to tell the screen whether votes already exist.
            intent.putExtra("has_voted", hasVoted);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }
}
