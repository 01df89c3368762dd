// Stand-in for SwipeMenuAdapter of yanzhenjie recyclerview-swipe 1.0.x, which no registry serves
// (1.1.4, in the build, dropped it: its SwipeMenuRecyclerView puts the swipe menu around the rows
// of any adapter). The adapter makes a row from onCreateContentView and onCompatCreateViewHolder.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the library, no swipe menu layout is wrapped around the row.
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
