/*
 * Shows a paged list of red-packet share records in a RecyclerView, with pull-to-refresh and
 * paging that starts when scrolling stops on the last row. initData builds the views and
 * listeners, registers on the app bus, then calls loadData. loadData fetches page `page` of list
 * `type` and either replaces the adapter's data or appends to it. The handler handed to the
 * adapter can switch `type` or re-request the current page. The fields page, type, loadFinished
 * and hasMore are shared by the network callback, the scroll listener, the handler and the bus
 * event.
 */
package com.pelmevex.app268747.fragment.packet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.fragment.adapter.RedPacketShareAdapter;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import core.app.main.event.RefreshEvent;
import lib.common.net.ApiClient;
import lib.net.base.api.RedPacketService;
import lib.base.core.callback.JsonCallback;

import retrofit2.Call;

public class RedPacketShareFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    private RedPacketShareAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * One-based page number. Refresh, the bus event and a type switch reset it to 1; only the
     * scroll listener increments it.
     */
    private int page = 1;
    private int type = 1;
    /**
     * False while a request is in flight and set true in onAfter, so the scroll listener does not
     * start a second page request on top of a pending one.
     */
    private boolean loadFinished;
    /**
     * Set from the size of the last response; the scroll listener only loads more while this is
     * true.
     */
    private boolean hasMore = false;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // switch between the two list types and reload from the first page
                    if (type == 1) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    page = 1;
                    loadData();
                    break;
                // Re-requests the current page with the current type, without resetting page.
                case 1103:
                    loadData();
                    break;
            }
        }
    };

    public static RedPacketShareFragment newInstance() {
        Bundle args = new Bundle();
        RedPacketShareFragment fragment = new RedPacketShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the current type and page to the share-list endpoint; the callbacks below update the
     * swipe spinner, the state view and the adapter footer.
     */
    private void loadData() {
        loadFinished = false;
        ApiClient.getInstance().create(RedPacketService.class).getShareList(type, page).enqueue(new JsonCallback<BaseEntity<RedPacketShareEntity.DataBean>>() {
            @Override
            public void onSuc(BaseEntity<RedPacketShareEntity.DataBean> bean) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (uiStateHelper != null) {
                    uiStateHelper.dismissLoadingView();
                }
                // Page 1 replaces everything, including the adapter's type. Later pages append
                // only the list, and pass null when the response has no data.
                if (page == 1) {
                    adapter.setData(type, bean.getData());
                } else {
                    adapter.addData(bean.getData() == null ? null : bean.getData().getList());
                }

                // more than five items means another page may follow
                if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 5) {
                    // For example, a page of 6 items sets footer 1104 and keeps paging on, while a
                    // page of exactly 5 sets footer 1105 and stops it.
                    adapter.setFooterState(1104);
                    hasMore = true;
                } else {
                    adapter.setFooterState(1105);
                    hasMore = false;
                }


            }

            @Override
            public void onOtherRet(BaseEntity<RedPacketShareEntity.DataBean> bean, int ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // With a state helper, the failure view shows the response's own ret code, and
                // tapping it re-runs loadData with the same page and type. Without one, only
                // footer 1106 is set.
                if (uiStateHelper != null) {
                    uiStateHelper.showFailed(bean.getRet());
                    uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<RedPacketShareEntity.DataBean>> call, Throwable t, int Ret) {
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Same handling as onOtherRet, but the shown code is the Ret passed to this
                // callback.
                if (uiStateHelper != null) {
                    uiStateHelper.showFailed(Ret);
                    uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
                } else {
                    adapter.setFooterState(1106);
                }

            }

            // loadFinished becomes true only here, which re-enables scroll paging.
            @Override
            public void onAfter() {
                loadFinished = true;
            }
        });
    }

    private void initViews() {
        // The adapter receives the handler so it can post the switch and reload messages handled
        // above.
        adapter = new RedPacketShareAdapter(context, handler);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    private void refreshData() {
        page = 1;
        if (uiStateHelper != null) {
            uiStateHelper.showLoading(false);
        }
        loadData();
    }

    private void initListeners() {
        // Pull-to-refresh reloads page 1 and keeps the current type.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;
            private int scrollDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once scrolling down stops on the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // lastVisiblePosition is zero-based, so position 9 with 10 items means the
                    // last row is on screen.
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        // scrollDy holds the dy of the latest onScrolled call, so only a downward
                        // scroll counts. The footer switches to 1103 before page is incremented
                        // and the request is sent.
                        if (loadFinished && hasMore && scrollDy > 0) {
                            adapter.setFooterState(1103);
                            page++;
                            loadData();
                        }
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recorded on every scroll so that onScrollStateChanged can check it once
                // scrolling settles.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                scrollDy = dy;
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the bus stops delivering events to a destroyed
        // fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered by the app bus after initData registers the fragment. It shows the loading view
     * and reloads page 1 with the current type.
     */
    public void onEvent(RefreshEvent event) {
        if (uiStateHelper != null) {
            uiStateHelper.showLoading(false);
        }
        page = 1;
        loadData();
    }

    @Override
    public void initData() {
        initViews();
        initListeners();
        if (uiStateHelper != null) {
            uiStateHelper.showLoading(false);
        }
        MyApplication.getBus().register(this);
        loadData();
    }
}
