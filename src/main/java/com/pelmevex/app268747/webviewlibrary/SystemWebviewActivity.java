/*
 * jump starts this activity with the url in the "url" extra. init inflates
 * activity_system_webview, makes rl_finish close the screen, and loads that extra into the webview
 * with a plain WebViewClient so that links stay inside it.
 */
package com.pelmevex.app268747.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Shows a web page (extra "url") in the system's own web view, not the X5 one.
 */
public class SystemWebviewActivity extends BaseActivity {

    public static void jump(Context context, String url) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_webview);
        setSlideBack();
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        // The extra is loaded as given, with JavaScript left at the WebView default of off, unlike
        // in SystemWebViewFragment.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Left empty, so this screen adds no theme step of its own.
     */
    @Override
    public void setAppTheme() {
    }
}
