/*
 * Edits a post's summary in a text box and returns the trimmed text through a callback. Callers go
 * through Instance.navToActivity, which stores the callback in a static field and passes the
 * current summary in the Intent. init fills the box from that extra. Done sends the text and
 * closes the screen; cancel closes it without calling back, so the caller keeps its old summary.
 */
package com.pelmevex.app268747.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

import lib.data.api.event.callback.DataCallback;

/**
 * The summary of a post: its text, written or changed here ("has_summary": one exists); done
 * hands it back to the callback.
 */
public class SummaryActivity extends BaseActivity {

    /**
     * A single shared object, so the call reads as SummaryActivity.Instance.navToActivity(...).
     */
    public static final Companion Instance = new Companion();

    /**
     * Shared between the static Companion and the activity instance, since the callback cannot
     * travel in the Intent.
     */
    private static DataCallback<String> callback;

    public static class Companion {
        public void navToActivity(Context context, boolean hasSummary, String summary, DataCallback<String> dataCallback) {
            callback = dataCallback;
            Intent intent = new Intent(context, SummaryActivity.class);
            intent.putExtra("has_summary", hasSummary);
            intent.putExtra("summary", summary);
            context.startActivity(intent);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_summary);
        setSlideBack();
        final EditText text = findViewById(R.id.et_summary);
        text.setText(getIntent().getStringExtra("summary"));
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Trimming means "  hello " is returned as "hello", and an empty box returns
                    // an empty string.
                    callback.getData(text.getText().toString().trim());
                }
                finish();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is cleared only when the screen is really closing, not when it is
        // recreated, so a recreated screen can still deliver.
        if (isFinishing()) {
            callback = null;
        }
    }
}
