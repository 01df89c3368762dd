package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.SongEntity;

import lib.data.api.event.callback.DataCallback;

/**
 * The screen that picks the music of a post (extra "has_music": one is chosen already; "url":
 * its address; "position": where an uploaded song is used); the song goes back to the callback.
 */
public class ChooseMusicActivity extends PlainTargetActivity {

    /**
     * The entry point; callers use ChooseMusicActivity.Instance.navToActivity.
     */
    public static final Companion Instance = new Companion();

    /**
     * Static, one waiting caller at a time, and cleared in onDestroy.
     */
    private static DataCallback<SongEntity> callback;

    public static class Companion {
        public void navToActivity(Context context, boolean hasMusic, PublishForumPageData.Music music, Position position,
                                  DataCallback<SongEntity> dataCallback) {
            callback = dataCallback;
            Intent intent = new Intent(context, ChooseMusicActivity.class);
            intent.putExtra("has_music", hasMusic);
            // With no music chosen, the address is the empty string rather than missing.
            intent.putExtra("url", music == null ? "" : music.url);
            // position must not be null; it travels as the enum constant's name.
            intent.putExtra("position", position.name());
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callback = null;
    }
}
