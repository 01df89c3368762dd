/*
 * Reserves space under each row in getItemOffsets and paints the line into that space in onDraw.
 * Both skip the adapter's last position, so no gap or line follows the final row.
 */
package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given colour and height (px) under each row of a list but the last, inset by
 * left and right (px).
 */
public class SimpleDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int left;
    private final int right;

    public SimpleDivider(int color, int height, int left, int right) {
        paint.setColor(color);
        this.height = height;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter, no row counts as last, and every row gets the gap.
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : height);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            // The line runs from the list's left padding plus left to its width minus its right
            // padding and right, just below the row. For example, width 1080, no padding, left and
            // right of 30, and height 2 under a row ending at 100 give the rectangle 30,100 to
            // 1050,102.
            canvas.drawRect(parent.getPaddingLeft() + left, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - right, child.getBottom() + height, paint);
        }
    }
}
