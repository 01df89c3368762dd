package com.qianfanyun.qfui.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.List;

/**
 * A vertical list with pull-to-refresh, page by page (mPageSize rows a page); the screen hands the
 * rows of a page over with setData. A pull or refresh() starts again from page 1.
 */
public class PullRefreshRecycleView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private int mPageSize = 10;
    private int mPage = 1;
    private boolean loadMoreEnabled = true;

    public PullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public PullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    /**
     * Rows that make a full page; setData compares each answer's size with this.
     */
    public void setmPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * The adapter is kept as well, since setData and notifyDataSetChanged reach the rows through
     * it.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /** Shows the rows of the page just loaded: page 1 replaces the list, a later page is added to it. */
    @SuppressWarnings("unchecked")
    public void setData(List data) {
        // The spinner stops on every answer, even a null or empty page.
        refreshLayout.setRefreshing(false);
        if (adapter != null) {
            // On page 1 a null list shows an empty list; on a later page null adds nothing.
            if (mPage == 1) {
                adapter.setNewData(data);
            } else if (data != null) {
                adapter.addData(data);
            }
        }
        // Only a full page moves on: with mPageSize 10, 10 rows make the next answer page 2, while
        // 7 rows keep the page and the next answer replaces the list.
        if (loadMoreEnabled && data != null && data.size() >= mPageSize) {
            mPage++;
        }
    }

    /** Back to page 1. */
    public void reset() {
        mPage = 1;
    }

    /** Starts again from page 1. */
    public void refresh() {
        reset();
        // Stops the spinner at once; the next setData then replaces the list.
        refreshLayout.setRefreshing(false);
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
