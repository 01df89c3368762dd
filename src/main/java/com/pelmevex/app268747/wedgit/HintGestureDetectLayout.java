package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The root of the "swipe up for the next video" hint over the video feed.
 */
public class HintGestureDetectLayout extends FrameLayout {

    /**
     * Adds nothing to FrameLayout. Layouts refer to it by this name.
     */
    public HintGestureDetectLayout(Context context) {
        super(context);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
