/*
 * Each call to show builds and shows a dialog at the bottom of the screen, two thirds of the
 * screen high. It holds a title with the comment count above a WebView that loads the given URL.
 * Script in the page calls replySuccess on the bridge object, and that call is moved to the main
 * thread. There onReplySent raises the count, rewrites the title and runs the success callback.
 */
package com.pelmevex.app268747.wedgit.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comments of a post kept on a web page (the post's reply_url), in a sheet over the feed with
 * the comment count on top. The page tells of a comment sent from it by calling
 * replyBridge.replySuccess(); the count goes up and the success listener is told.
 */
public class JsCommentListView {

    /** Name under which the page reaches the sheet. */
    public static final String BRIDGE = "replyBridge";

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int targetId;
    private final String userId;
    private final String url;
    /**
     * Starts at the count passed in and only grows, by one for each comment sent.
     */
    private int replyNum;
    private Function0<Unit> onReplySuccess;
    /**
     * Set by show; onReplySent writes into the title made by the latest show, so it needs show to
     * have run first.
     */
    private TextView titleView;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId,
                             String userId, String url) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.userId = userId;
        this.url = url;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#FF333333"));
        // The title text is set before the view is added; a count of zero or below shows the
        // no-comments text instead of a number.
        showCount();
        root.addView(titleView);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Registered before loadUrl, so the page's scripts find the object under BRIDGE as soon as
        // they run.
        webView.addJavascriptInterface(new Bridge(), BRIDGE);
        webView.loadUrl(url);
        // Height 0 with weight 1 gives the WebView all the height left under the title.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // For example, a screen 1920 pixels tall gives a sheet of 1920 * 2 / 3 = 1280 pixels;
            // the multiply comes first so integer division loses less.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDisplayMetrics().heightPixels * 2 / 3);
        }
        dialog.show();
    }

    private void showCount() {
        // For example, replyNum 3 shows "3" followed by the fixed suffix.
        titleView.setText(replyNum > 0 ? replyNum + "条评论" : "暂无评论");
    }

    /** A comment was sent from the page. */
    void onReplySent() {
        replyNum++;
        showCount();
        if (onReplySuccess != null) {
            onReplySuccess.invoke();
        }
    }

    private class Bridge {
        @JavascriptInterface
        public void replySuccess() {
            // JavascriptInterface methods run on a WebView background thread, so the count and the
            // title are changed only after posting to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onReplySent();
                }
            });
        }
    }
}
