/*
 * A LinearLayout subclass that only forwards the code and XML-inflation constructors to its
 * parent, adding no children or behaviour of its own.
 */
package com.pelmevex.app268747.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom bar of the rich-text composer (NewForumPublish2Activity).
 */
public class PostDetailBottomTextNav2 extends LinearLayout {

    public PostDetailBottomTextNav2(Context context) {
        super(context);
    }

    public PostDetailBottomTextNav2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
