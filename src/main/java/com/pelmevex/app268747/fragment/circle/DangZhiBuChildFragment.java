/*
 * Shows one tab of a tribe as a pull-to-refresh module list, fetched page by page with a server
 * cursor. newInstance stores the tab and tribe ids, initView reads them back and wires the refresh
 * listener and adapter, and onLazyLoad starts the first request. Each response replaces the
 * cursor, so the next request continues from it, and a request for the first page resets the
 * cursor to "0". refresh and reloadData share loadData, which reads the current page from
 * recyclerView.
 */
package com.pelmevex.app268747.fragment.circle;

import android.os.Bundle;

import butterknife.BindView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.BaseQfDelegateAdapter;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import shared.app.api.module.TribeModuleDataApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;

import java.util.List;

import retrofit2.Call;

public class DangZhiBuChildFragment extends BaseLazyFragment {

    @BindView(R.id.recyclerView)
    public QfPullRefreshRecycleView recyclerView;
    /**
     * Both ids start at -1 and are replaced in initView with the values from newInstance.
     */
    public int tabId = -1;
    public int tribeId = -1;
    // 分页游标
    public String cursor = "0";
    // 首页页码
    private int firstPage;

    public static DangZhiBuChildFragment newInstance(int tabId, int tribeId) {
        DangZhiBuChildFragment fragment = new DangZhiBuChildFragment();
        // These keys must match the ones initView reads.
        Bundle bundle = new Bundle();///传递参数
        bundle.putInt("tabid", tabId);
        bundle.putInt("tribe_id", tribeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu_child;
    }

    @Override
    public void onLazyLoad() {
        // Shows the loading view before the first request; onSuc dismisses it.
        this.uiStateHelper.showLoading(false);
        loadData();
    }

    /**
     * Resets the page and the cursor together, so the request starts again from the top of the
     * list.
     */
    public void refresh() {
        recyclerView.resetPage();
        cursor = "0";
        loadData();
    }


    @Override
    public void initView() {
        // Casting get() to int unboxes the value, so it depends on newInstance having set both
        // keys.
        tabId = (int) getArguments().get("tabid");
        tribeId = (int) getArguments().get("tribe_id");
        firstPage = recyclerView.getmPage();
        // A zero change duration makes item updates appear without a change animation.
        if (recyclerView.getRecycleView().getItemAnimator() != null)
            recyclerView.getRecycleView().getItemAnimator().setChangeDuration(0);

        // Load-more is disabled, so the listener mostly fires for pull-to-refresh.
        recyclerView.setLoadingView(uiStateHelper).setEmptyTip(mContext.getString(R.string.loading_empty), false).setLoadMoreEnabled(false).setOnRefreshListener(new QfPullRefreshRecycleView.OnRefreshListener() {
            @Override
            public void refrishOrLoadMore(int page) {
                // The page number only decides whether the cursor restarts; loadData reads the
                // current page from recyclerView.
                reloadData(page);
            }
        }).setAdapter(new BaseQfDelegateAdapter(getActivity(), recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()) {
            @Override
            public void addExtraSingleData(List<QfModuleAdapter> list, ModuleItemEntity entity) {

            }
        });

    }


    /**
     * 加载圈子详情
     */
    private void loadData() {
        // The tab id and page travel as strings, and the page comes from recyclerView, not from
        // the listener's argument.
        ApiClient.getInstance().create(TribeModuleDataApi.class).getTribeTabData(tribeId, tabId + "", recyclerView.getmPage() + "", cursor).enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int st) {
                // Network errors and non-success replies both pass their status code to
                // onLoadFailed.
                recyclerView.onLoadFailed(st);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> result, int st) {
                recyclerView.onLoadFailed(st);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> result) {
                uiStateHelper.dismissLoadingView();
                recyclerView.onLoadSuccess(result);
                // The cursor changes only when data is present, so an empty body leaves the old
                // cursor for the next call.
                if (result.getData() != null)
                    cursor = result.getData().getCursors();
            }
        });
    }

    /**
     * 分页加载时调用的方法
     *
     * @param page
     */
    private void reloadData(int page) {
        // With firstPage 1, a pull-to-refresh reporting page 1 resets the cursor to "0", while
        // page 2 keeps the stored cursor.
        if (page == firstPage)
            cursor = "0";
        loadData();
    }
}
