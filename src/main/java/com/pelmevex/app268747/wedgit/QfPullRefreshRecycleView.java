package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.pelmevex.app268747.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import lib.app.common.util.preload.LoadMoreListener;

/**
 * A paged info-flow list with pull-to-refresh: it counts the pages, asks its listener for page 1
 * on a pull and for the next page near the end of the list, and shows what the screen hands back
 * (onLoadSuccess / onLoadFailed): the first page replaces the list, later pages are added, the
 * footer tells whether more can come; an empty or failed first page shows in the loading view.
 */
public class QfPullRefreshRecycleView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final VirtualLayoutManager mLayoutManager;
    private BaseQfDelegateAdapter adapter;
    private LoadingView loadingView;
    private OnRefreshListener onRefreshListener;
    private String emptyTip;
    private boolean emptyFull;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean hasMore = true;
    private int mPage = 1;

    public QfPullRefreshRecycleView(Context context) {
        this(context, null);
    }

    public QfPullRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.pull_refresh_recycler);
        mLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        refreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The page is reset before the request, so the reply is taken as page 1 and replaces the
        // list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetPage();
                requestPage();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public int getPreloadOffset() {
                // The next page is asked for once the last visible item is within 3 of the end.
                return 3;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public boolean isEnabled() {
                // mPage > 1 only after a first page came back with data. Scrolling therefore never
                // asks for page 1, and after a pull it asks nothing until page 1 returns.
                return loadMoreEnabled && mPage > 1;
            }

            @Override
            public boolean isRefreshing() {
                // No load-more runs while a pull refresh is showing.
                return refreshLayout.isRefreshing();
            }
        }));
    }

    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    public VirtualLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    /**
     * The page the next request is for (1 = the first).
     */
    public int getmPage() {
        return mPage;
    }

    public QfPullRefreshRecycleView setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    /**
     * The text shown when the first page is empty.
     */
    public QfPullRefreshRecycleView setEmptyTip(String emptyTip, boolean full) {
        this.emptyTip = emptyTip;
        this.emptyFull = full;
        return this;
    }

    public QfPullRefreshRecycleView setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public QfPullRefreshRecycleView setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        return this;
    }

    public QfPullRefreshRecycleView setAdapter(BaseQfDelegateAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        adapter.setOnFooterClickListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerState) {
                // Only the footer state set by onLoadFailed retries on a tap. Taps in any other
                // state are ignored.
                if (footerState == 1106) {
                    loadMore();
                }
            }
        });
        return this;
    }

    /**
     * Back to the first page (the next reply replaces the list).
     */
    public void resetPage() {
        mPage = 1;
        hasMore = true;
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Shows a page that came back: see the class comment.
     */
    public void onLoadSuccess(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // Cleared first so the next page can be asked for, whatever the reply holds.
        loading = false;
        refreshLayout.setRefreshing(false);
        ModuleDataEntity.DataEntity data = entity == null ? null : entity.getData();
        boolean hasData = data != null && data.hasModuleData();
        // mPage is still the page just asked for, since it advances only after a reply with data.
        if (mPage == 1) {
            // Even with no data the list is replaced, so an empty first page clears the old items.
            adapter.setData(data);
            if (!hasData && loadingView != null) {
                if (emptyTip == null) {
                    loadingView.showEmpty(emptyFull);
                } else {
                    loadingView.showEmpty(emptyTip, emptyFull);
                }
            }
        } else if (hasData) {
            adapter.addData(data);
        }
        // An empty page ends paging: load-more stays off until resetPage.
        hasMore = hasData;
        // There are three footer states: one after data, one for an empty first page, one for an
        // empty later page.
        adapter.setFooterState(hasData ? 1104 : (mPage == 1 ? 1107 : 1105));
        if (hasData) {
            // A failed or empty reply leaves mPage as it was, so the same page is asked for again.
            // Example: page 1 with data sets mPage to 2, and the next load-more asks for page 2.
            mPage++;
        }
    }

    /**
     * A page failed: the first one shows the failure in the loading view (a tap asks again),
     * a later one in the footer (a tap asks again).
     */
    public void onLoadFailed(int code) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // Without a loading view, a failed first page shows in the footer like a later page.
        if (mPage == 1 && loadingView != null) {
            loadingView.showFailed(false, code);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingView.showLoading(false);
                    // The retry asks for the same mPage.
                    requestPage();
                }
            });
        } else if (adapter != null) {
            adapter.setFooterState(1106);
        }
    }

    private void loadMore() {
        // setAdapter must have been called before any load-more; onLoadSuccess needs the adapter
        // too.
        adapter.setFooterState(1103);
        requestPage();
    }

    private void requestPage() {
        // Without a listener, nothing is asked and loading stays false.
        if (onRefreshListener != null) {
            loading = true;
            onRefreshListener.refrishOrLoadMore(mPage);
        }
    }

    /**
     * Asked for a page: the first one on a pull, the next one near the end of the list.
     */
    public interface OnRefreshListener {
        void refrishOrLoadMore(int page);
    }
}
