/*
 * navToActivity packs the picture list, start position and a chat flag into the intent; init reads
 * them back, gives the list to PhotoSeeAndSaveChatAdapter together with a MessageHandler, and
 * keeps the "n/total" title in step with the ViewPager. The adapter's pages close the screen by
 * sending message 1203 to that handler, which runs on the main looper.
 */
package com.pelmevex.app268747.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a chat, one page each, starting at the one tapped ("n/total" above); a page
 * offers its original picture, and a tap closes the screen.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    private List<PhotoPreviewEntity> photos;
    private TextView tvIndex;

    /**
     * Closes the screen when a page reports a tap (1203).
     */
    public static class MessageHandler extends Handler {

        /**
         * Held weakly, so a queued message does not keep the screen alive; the null and
         * isFinishing checks skip a screen that is already gone or closing.
         */
        private final WeakReference<PhotoSeeAndSaveChatActivity> activity;

        MessageHandler(PhotoSeeAndSaveChatActivity activity) {
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PhotoSeeAndSaveChatActivity screen = activity.get();
            if (msg.what == 1203 && screen != null && !screen.isFinishing()) {
                screen.finish();
            }
        }
    }

    /**
     * Opens the pictures at the position.
     *
     * @param fromChat the pictures are those of a chat
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean fromChat) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // Copied into an ArrayList so the extra is Serializable whatever List the caller passes.
        intent.putExtra("photos", (Serializable) new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("from_chat", fromChat);
        context.startActivity(intent);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photos");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        tvIndex = findViewById(R.id.tv_index);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos, new MessageHandler(this)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                showIndex(page);
            }
        });
        // An out-of-range position is ignored and the pager stays on its first page; false jumps
        // to the page without the slide animation.
        if (position >= 0 && position < photos.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Reads the page back from the pager, so the title is right whether or not the requested
        // position was applied.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int page) {
        // One-based: page 0 of 4 pictures shows "1/4".
        tvIndex.setText((page + 1) + "/" + photos.size());
    }
}
