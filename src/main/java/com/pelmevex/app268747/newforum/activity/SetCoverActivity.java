/*
 * Lets the user pick how a post shows in lists from the attachments passed in, then reports the
 * chosen style and the attachments that style shows. navToActivity must run first: it stores the
 * callback in a static field and puts the attachments and title into the Intent, because an Intent
 * cannot carry the callback. init reads those extras back and hands the list to the style chooser.
 * When a style is tapped, coverOf cuts the list down, the callback gets the result and the screen
 * closes. onDestroy clears the callback once the screen is really closing.
 */
package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.newforum.entity.CoverStyle;
import com.pelmevex.app268747.newforum.widget.ChooseCoverStyleRecycleView;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * How a post shows in lists (its cover): no picture, one picture, three pictures or its video,
 * each offered when the post's attachments allow it; the pick hands the cover's attachments and
 * the style (CoverStyle) back to the callback.
 */
public class SetCoverActivity extends BaseActivity {

    public interface CoverCallback {
        void getData(List<CommonAttachEntity> attaches, int style);
    }

    /**
     * Static because navToActivity runs before the activity exists. Only one caller is held at a
     * time: a second navToActivity replaces the first callback.
     */
    private static CoverCallback callback;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, CoverCallback coverCallback) {
        callback = coverCallback;
        Intent intent = new Intent(context, SetCoverActivity.class);
        // The caller's list is copied into a fresh ArrayList, which is Serializable, so the cast
        // holds whatever List implementation the caller passes.
        intent.putExtra("attaches", (Serializable) new ArrayList<>(attaches));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_cover);
        setSlideBack();
        ((TextView) findViewById(R.id.tv_post_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same attachment list is read back here and captured by the listener below, so
        // coverOf cuts the list that was shown.
        final List<CommonAttachEntity> attaches = (List<CommonAttachEntity>) getIntent().getSerializableExtra("attaches");
        ChooseCoverStyleRecycleView styles = findViewById(R.id.choose_cover_style);
        styles.dealWithData(attaches, -1, new ChooseCoverStyleRecycleView.ChooseStyleListener() {
            @Override
            public void getChooseStyle(int style) {
                // navToActivity accepts a null callback; in that case a tap only closes the
                // screen.
                if (callback != null) {
                    callback.getData(coverOf(attaches, style), style);
                }
                finish();
            }
        });
    }

    /**
     * The attachments a style shows: none, the first, the first three, or the first video.
     */
    private static List<CommonAttachEntity> coverOf(List<CommonAttachEntity> attaches, int style) {
        List<CommonAttachEntity> cover = new ArrayList<>();
        // Both picture styles take the first attachments in list order, up to 1 or 3. For example,
        // five attachments with THREEIMAGE give the first three, and two attachments with
        // THREEIMAGE give both, because the loop also stops at the list's end. Any style not
        // matched here gives an empty list.
        if (style == CoverStyle.ONEIMAGE || style == CoverStyle.THREEIMAGE) {
            int count = style == CoverStyle.ONEIMAGE ? 1 : 3;
            for (int i = 0; i < attaches.size() && cover.size() < count; i++) {
                cover.add(attaches.get(i));
            }
        } else if (style == CoverStyle.VIDEO) {
            // Takes only the first attachment whose type is 2. The list is empty when none has
            // that type.
            for (CommonAttachEntity attach : attaches) {
                if (attach.getType() == 2) {
                    cover.add(attach);
                    break;
                }
            }
        }
        return cover;
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the system recreates the activity, for example on rotation.
        // The callback is kept then, so the recreated screen can still report back.
        if (isFinishing()) {
            callback = null;
        }
    }
}
