/*
 * Lists the reading ranges from the shared publish config as rows, marks the one the caller passed
 * in, and returns the tapped range's type through a static callback. navToActivity has to set that
 * callback before the screen opens. The callback is cleared only when the screen is really
 * finishing, not when it is merely recreated.
 */
package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import lib.data.api.event.callback.DataCallback;

/**
 * Who may read a post: the reading ranges that the forum offers (the publish init config), the
 * chosen one ("show_range") marked; a tap hands the range's type back to the callback.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {

    /**
     * Static, so the row handlers reach it without it going through the intent; it serves one
     * caller at a time, and a later navToActivity replaces it.
     */
    private static DataCallback<String> callback;

    public static void navToActivity(Context context, String showRange, DataCallback<String> dataCallback) {
        callback = dataCallback;
        Intent intent = new Intent(context, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", showRange);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_watch_limits);
        setSlideBack();
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // May be null; then no row is marked.
        String chosen = getIntent().getStringExtra("show_range");
        LinearLayout list = findViewById(R.id.ll_ranges);
        PublishInitConfig config = ForumPublishDataManager.getInstance().publishInitConfig;
        // Without a config or its ranges the list stays empty; cancel still closes the screen.
        if (config == null || config.show_range == null) {
            return;
        }
        for (final ShowRangeBean range : config.show_range) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_watch_limit, list, false);
            String name = range.name;
            // A non-empty need_cash is added after a space, e.g. name "A" and need_cash "5" show
            // as "A 5"; null or empty leaves the name alone.
            if (range.need_cash != null && !range.need_cash.isEmpty()) {
                name = name + " " + range.need_cash;
            }
            ((TextView) row.findViewById(R.id.tv_range_name)).setText(name);
            // A range with a null type is never marked, even when the chosen value is null too.
            row.findViewById(R.id.iv_range_select).setVisibility(range.type != null && range.type.equals(chosen) ? View.VISIBLE : View.GONE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // The type is handed on as it is, null included; the screen closes whether
                        // or not a callback is set.
                        callback.getData(range.type);
                    }
                    finish();
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the activity is destroyed for a recreation such as a rotation, it is not finishing,
        // so the callback is kept for the new instance.
        if (isFinishing()) {
            callback = null;
        }
    }
}
