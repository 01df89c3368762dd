package com.pelmevex.app268747.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.util.DensityUtil;

/**
 * Even gaps between the cells of a block's picture grid; canAddPic 1 when the grid may end with
 * the add cell, which is spaced like the pictures.
 */
public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public AddImageGridSpaceItemDecoration(Context context, int canAddPic) {
        this.space = DensityUtil.dp2px(context, 4);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Half the 4 dp gap on every side: neighbours add up to 4 dp, and the grid's outer edge
        // gets 2 dp.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
