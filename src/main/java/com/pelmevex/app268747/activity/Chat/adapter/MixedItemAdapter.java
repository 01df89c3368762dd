package com.pelmevex.app268747.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.util.DensityUtil;

/**
 * The list of a mixed (multi-item) message. Here: the divider its rows are drawn with, which
 * the home hot list uses too.
 */
public class MixedItemAdapter {

    /**
     * A thin grey line between the rows of a list (none after the last one).
     */
    public static class ItemDivider extends RecyclerView.ItemDecoration {

        private final Paint paint = new Paint();
        private final int height;

        public ItemDivider(Context context) {
            height = Math.max(1, DensityUtil.dp2px(context, 0.5f));
            paint.setColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
            outRect.set(0, 0, 0, last ? 0 : height);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View child = parent.getChildAt(i);
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
