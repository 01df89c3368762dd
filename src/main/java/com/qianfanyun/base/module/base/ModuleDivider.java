/*
 * Reserves a band of space under the last row of each module that has its line setting on, and
 * paints that band grey. getItemOffsets makes the room and onDraw fills it. Both ask hasDivider,
 * so the space and the paint always land on the same rows. A row gets a band only when the list's
 * adapter is a DelegateAdapter and the row's module is in the adapters list.
 */
package com.qianfanyun.base.module.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import common.util.DensityUtil;

import java.util.List;

/**
 * Draws a grey band after the last row of each module whose line setting is on (line != 0).
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    /**
     * Held by reference, so modules added to that list later are counted without a new decoration.
     */
    private final List<QfModuleAdapter> adapters;
    private final int height;
    private final Paint paint = new Paint();

    /**
     * @param adapters the module adapters of the list (kept by reference: the list the delegate
     *                 adapter fills)
     */
    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.adapters = adapters;
        // The band is 8 dp tall, turned into pixels once, here.
        this.height = DensityUtil.dp2px(context, 8);
        paint.setColor(Color.parseColor("#F5F5F5"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge gets room; every other side is zero.
        outRect.set(0, 0, 0, hasDivider(parent, parent.getChildAdapterPosition(view)) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                // The band spans the list's width inside its horizontal padding, from the row's
                // bottom edge down by height. It is drawn in onDraw, so it sits beneath the rows.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        // A child that is not bound to an adapter position gets no band.
        if (position == RecyclerView.NO_POSITION || !(parent.getAdapter() instanceof DelegateAdapter)) {
            return false;
        }
        DelegateAdapter delegateAdapter = (DelegateAdapter) parent.getAdapter();
        // The pair's second item is the module adapter that owns this list position.
        Pair<?, ?> found = delegateAdapter.findAdapterByPosition(position);
        if (found == null || !(found.second instanceof QfModuleAdapter) || !adapters.contains(found.second)) {
            return false;
        }
        QfModuleAdapter module = (QfModuleAdapter) found.second;
        // findOffsetPosition gives the row's index inside its module. For a 3-row module, only the
        // row at offset 2 (3 - 1) gets the band.
        return module.getLine() != 0 && delegateAdapter.findOffsetPosition(position) == module.getItemCount() - 1;
    }
}
