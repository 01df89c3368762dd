/*
 * Lazily loads a paged activity list for one tab into a pull-to-refresh list backed by a delegate
 * adapter. onLazyLoad builds the views, reads the tab id, shows loading and fetches the first
 * page. After that, the list's own refresh/load-more callback and onRefresh both go through
 * loadData, which takes the page number from the list widget. Bus events update single items in
 * place.
 */
package com.pelmevex.app268747.fragment.pai;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.fragment.pai.adapter.PaiActiveDeletgateAdapter;
import com.pelmevex.app268747.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import lib.common.base.event.PaiActiveEvent;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;
import lib.net.base.api.PaiService;
import lib.base.core.callback.JsonCallback;

import retrofit2.Call;

public class PaiActiveFragment extends BaseLazyFragment {
    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    public PaiActiveDeletgateAdapter delegateAdapter;
    /**
     * Read from the "tab_id" argument in onLazyLoad and sent with every list request.
     */
    private int tabId;

    private void loadData() {
        // The page comes from the list widget, so callers reset or advance it there and not in
        // this fragment.
        ApiClient.getInstance().create(PaiService.class).getActiveList(recyclerView.getmPage(), tabId)
                .enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        uiStateHelper.dismissLoadingView();
                        recyclerView.onLoadSuccess(entity);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                        uiStateHelper.dismissLoadingView();
                        recyclerView.onLoadFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call,
                                       Throwable t, int code) {
                        // Unlike onOtherRet, this path does not dismiss the loading view; it only
                        // reports the code to the list.
                        recyclerView.onLoadFailed(code);
                    }

                    @Override
                    public void onAfter() {
                        // Stops the pull spinner for every outcome, including the refresh started
                        // in onRefresh.
                        recyclerView.setRefreshing(false);
                    }
                });
    }

    private void initViews() {
        if (recyclerView.getRecycleView().getItemAnimator() != null) {
            // A zero change duration makes in-place updates such as updateItem redraw without a
            // fade.
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);
        }
        delegateAdapter = new PaiActiveDeletgateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager());
        recyclerView.setAdapter(delegateAdapter);
        // Both pull-down and load-more call loadData; the loadPage value is ignored because
        // loadData reads the page from the widget.
        recyclerView.setOnRefreshListener(new QfPullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void refrishOrLoadMore(int loadPage) {
                loadData();
            }
        });
        recyclerView.setLoadingView(uiStateHelper);
    }

    public static PaiActiveFragment newInstance(int tabId) {

        PaiActiveFragment fragment = new PaiActiveFragment();
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLazyLoad() {
        MyApplication.getBus().register(this);
        initViews();
        // initViews does not use tabId, but tabId must be set before loadData sends it.
        tabId = getArguments().getInt("tab_id");
        uiStateHelper.showLoading(false);
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai24hactive;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Replaces the value of the item with the event's target id, and only when the event reports a
     * change.
     */
    public void onEventMainThread(PaiActiveEvent event) {
        ToastUtil.e("onEventMainThread", "24 active: " + event.isChanged());
        if (event.isChanged()) {
            delegateAdapter.updateItem(event.getTargetId(), event.getValue());
        }
    }


    @Override
    public void onRefresh() {
        if (recyclerView != null) {
            // jump close to the top first so the smooth scroll stays short
            if (recyclerView.getmLayoutManager().findFirstVisibleItemPosition() > 20) {
                recyclerView.getRecycleView().scrollToPosition(20);
            }
            recyclerView.getRecycleView().smoothScrollToPosition(0);
            recyclerView.setRefreshing(true);
            // After the one-second delay, the footer is set to 5, the widget's page is reset and
            // page 1 is requested.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    delegateAdapter.setFooterState(5);
                    recyclerView.resetPage();
                    loadData();
                }
            }, 1000);
        }
    }
}
