/*
 * Shows a pull-to-refresh list that merges drafts returned by a server request with drafts read
 * locally through DraftManager, each wrapped as a NewDraftDelegateEntity so one adapter can show
 * both kinds. initView registers on the application bus, sets up the list and starts the first
 * load. loadDrafts runs again on a retry click and on each resume that follows a pause. draftList
 * is shared by the adapter and the request callback, and the bus registration is undone in
 * onDestroy.
 */
package com.pelmevex.app268747.activity.My.fragment;

import android.view.View;

import butterknife.BindView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.MyDraftActivity;
import com.pelmevex.app268747.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app268747.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftEntity;
import com.qianfanyun.base.entity.my.PublishFailDraftResponse;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import h.g0.a.e.DraftService;
import h.g0.a.h.DraftManager;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 发布失败及未发送成功的草稿
 */
public class PublishFailDraftFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;
    public NewDraftListAdapter adapter;
    /**
     * Same list instance the adapter is built on, so it must be refilled in place rather than
     * replaced.
     */
    public List<NewDraftDelegateEntity> draftList = new ArrayList<>();
    /**
     * Never reset to false, so once set every later resume reloads, while the first resume after
     * initView does not load twice.
     */
    public boolean wasPaused = false;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        MyApplication.getBus().register(this);
        uiStateHelper.showLoading(false);
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setmPageSize(10);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtil.dp2px(getActivity(), 14f), true));
        // The cast requires the host activity to be MyDraftActivity; any other host throws
        // ClassCastException here.
        adapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), draftList);
        pullRecyclerView.setLoadMoreEnabled(false);

        pullRecyclerView.setAdapter(adapter);

        // Retry reruns the same request as the first load.
        uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDrafts();
            }
        });
        uiStateHelper.showLoading(false);

        loadDrafts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        wasPaused = true;
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        if (wasPaused) {
            // Resets the list state before the reload so stale refresh state is not carried over.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    private void loadDrafts() {
        ApiClient.getInstance().create(DraftService.class)
                .getPublishFailDrafts(1)
                .enqueue(new JsonCallback<BaseEntity<PublishFailDraftResponse>>() {
                    @Override
                    public void onFail(Call<BaseEntity<PublishFailDraftResponse>> dVar, Throwable th, int currentTime) {
                        // Network failures show the failed view, whose click listener retries.
                        uiStateHelper.showFailed(false, currentTime);
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PublishFailDraftResponse> baseEntity, int currentTime) {
                        // A reply with a non-success return code is treated the same as a network
                        // failure.
                        uiStateHelper.showFailed(false, currentTime);
                    }

                    @Override
                    public void onSuc(BaseEntity<PublishFailDraftResponse> baseEntity) {
                        // Clearing first keeps repeated loads from duplicating entries; getData()
                        // itself is dereferenced without a null check.
                        draftList.clear();
                        if (baseEntity.getData().list != null && baseEntity.getData().list.size() > 0) {
                            for (PublishFailDraftEntity publishFailEntity : baseEntity.getData().list) {
                                draftList.add(new NewDraftDelegateEntity(publishFailEntity));
                            }
                        }

                        // Local drafts are appended after the server ones, so server entries
                        // always come first.
                        List<NewDraftEntity> draftEntities = DraftManager.getDraftsByType(3);
                        for (NewDraftEntity draftEntity : draftEntities) {
                            draftList.add(new NewDraftDelegateEntity(draftEntity));
                        }
                        uiStateHelper.dismissLoadingView();
                        // The empty view appears only when both sources give nothing, yet setData
                        // still runs with the empty list.
                        if (draftList.size() == 0) {
                            uiStateHelper.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
                        }
                        pullRecyclerView.setData(draftList);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus does not keep delivering to a
        // destroyed fragment.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Bus handler for FileEntity posts; it only refreshes the list and does not call loadDrafts.
     */
    public void onEvent(FileEntity entity){
        pullRecyclerView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
