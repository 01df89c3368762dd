/*
 * Shows a web page that fills the view, with a text label pinned to the top end corner. The label
 * stays hidden until a share callback is given. setData only loads the URL; the page does the
 * playing.
 */
package com.pelmevex.app268747.wedgit.playvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.data.api.event.callback.DataCallback;

/**
 * Plays a paid-content video whose player is a web page.
 */
public class WebViewPlayView extends FrameLayout {

    private final WebView webView;
    private final TextView shareIcon;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIcon = new TextView(context);
        shareIcon.setText("分享");
        shareIcon.setTextColor(Color.WHITE);
        // Hidden by default; only setShareIconVisiable shows it.
        shareIcon.setVisibility(GONE);
        // Added after the WebView, so it draws on top of the page.
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setData(String url) {
        webView.loadUrl(url);
    }

    public void setShareIconVisiable(final DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        shareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes null, so the callback learns only that the label was tapped.
                callback.getData(null);
            }
        });
    }
}
