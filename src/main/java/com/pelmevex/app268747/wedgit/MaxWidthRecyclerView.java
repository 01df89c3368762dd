/*
 * Caps the list's measured width at 70% of the display width before RecyclerView measures.
 */
package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list no wider than 70% of the screen, as a chat bubble is.
 */
public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context) {
        super(context);
    }

    public MaxWidthRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A 1080 px wide display gives 756 px.
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.7f);
        int width = MeasureSpec.getSize(widthSpec);
        // An UNSPECIFIED spec, or one wider than the cap, becomes AT_MOST the cap; narrower
        // EXACTLY or AT_MOST specs pass through unchanged.
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED || width > maxWidth) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
