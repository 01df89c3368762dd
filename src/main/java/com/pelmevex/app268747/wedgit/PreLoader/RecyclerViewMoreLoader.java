package com.pelmevex.app268747.wedgit.PreLoader;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import lib.app.common.util.preload.LoadMoreListener;

/**
 * Scroll listener that asks for the next page before the user reaches the end of a list: when the
 * list is scrolled towards its end and the last visible item is within
 * {@link LoadMoreListener#getPreloadOffset()} items of the last one, it calls
 * {@link LoadMoreListener#onLoadMore()}, unless a request is running, the list is refreshing, or
 * there is no further page.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final LoadMoreListener listener;

    public RecyclerViewMoreLoader(LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls (dy > 0) count. dy is 0 when the list is re-laid out without a
        // scroll, so that is ignored.
        if (dy <= 0 || listener == null || !listener.isEnabled()) {
            return;
        }
        if (listener.isLoading() || listener.isRefreshing() || !listener.hasMore()) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int lastVisible = lastVisiblePosition(recyclerView, layoutManager);
        // Example: 20 items with offset 3 load when the last visible position is 16 or more. A
        // negative offset counts as 0, the last item only.
        if (lastVisible >= itemCount - 1 - Math.max(0, listener.getPreloadOffset())) {
            // This is called on every scroll event that qualifies. The listener must report
            // isLoading() true at once, or the request repeats.
            listener.onLoadMore();
        }
    }

    private int lastVisiblePosition(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (listener.isStaggeredGrid() && layoutManager instanceof StaggeredGridLayoutManager) {
            // There is one position per span. The largest stands for the list; passing null lets
            // the manager allocate the array.
            int[] lastPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = RecyclerView.NO_POSITION;
            for (int position : lastPositions) {
                last = Math.max(last, position);
            }
            return last;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // For other layout managers, the last child in layout order is taken.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        View lastChild = layoutManager.getChildAt(childCount - 1);
        return lastChild == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(lastChild);
    }
}
