/*
 * Adds space pixels under every list row through getItemOffsets, leaving the last row without it
 * unless includeLast is set.
 */
package com.pelmevex.app268747.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space pixels below each row of a vertical list, the last row too when includeLast.
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeLast;

    public LinearSpacesBottomItemDecoration(int space, boolean includeLast) {
        this.space = space;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 rows only position 4 is last. A row with no adapter position (-1) counts as last
        // only when the adapter is empty, since count - 1 is then -1 too.
        boolean last = position == count - 1;
        outRect.set(0, 0, 0, !last || includeLast ? space : 0);
    }
}
