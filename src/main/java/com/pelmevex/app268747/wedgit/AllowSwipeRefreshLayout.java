package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh layout of the Pangolin novel or video tab.
 */
public class AllowSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Adds nothing to SwipeRefreshLayout. Layouts refer to it by this name.
     */
    public AllowSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AllowSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
