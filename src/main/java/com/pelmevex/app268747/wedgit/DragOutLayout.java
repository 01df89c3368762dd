package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The frame that holds the full-screen video feed and its top bar.
 */
public class DragOutLayout extends FrameLayout {

    /**
     * Adds nothing to FrameLayout. Layouts refer to it by this name.
     */
    public DragOutLayout(Context context) {
        super(context);
    }

    public DragOutLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
