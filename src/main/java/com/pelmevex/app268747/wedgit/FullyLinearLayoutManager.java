package com.pelmevex.app268747.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A linear layout for a list inside another list: it never scrolls itself and measures all its
 * rows, so the inner list is as tall as its content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets a wrap_content list measure itself from its laid-out rows.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // The outer list takes vertical drags instead. Horizontal scrolling is left as
        // LinearLayoutManager has it.
        return false;
    }
}
