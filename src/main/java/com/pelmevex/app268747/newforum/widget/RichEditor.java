package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The rich-text editor of NewForumPublish2Activity: a web view that holds the post's body.
 */
public class RichEditor extends WebView {

    /**
     * Adds nothing to WebView. The two-argument constructor lets layouts inflate it.
     */
    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
