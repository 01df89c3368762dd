/*
 * Fills a list with the drafts DraftManager returns for type 2 and shows them through a
 * NewDraftListAdapter that holds the same list. The first lazy load reads them, and refreshDrafts
 * reads them again. An empty result switches the page to its empty state.
 */
package com.pelmevex.app268747.activity.My.fragment;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.MyDraftActivity;
import com.pelmevex.app268747.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.entity.draft.NewDraftDelegateEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import h.g0.a.h.DraftManager;

/**
 * The drafts waiting to be sent (saved from the composer on this device, type 2), newest first;
 * each can be published from its row.
 */
public class WaitForPublishDraftFragment extends BaseLazyFragment {

    private PullRefreshRecycleView pullRecyclerView;
    /**
     * Shared with the adapter and refilled in place rather than replaced, so the adapter always
     * sees the current drafts.
     */
    private final List<NewDraftDelegateEntity> draftList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_fail_draft;
    }

    @Override
    public void initView() {
        pullRecyclerView = getRootView().findViewById(R.id.pull_recyclerView);
        pullRecyclerView.setLoadMoreEnabled(false);
        pullRecyclerView.setAdapter(new NewDraftListAdapter((MyDraftActivity) getActivity(), draftList));
    }

    @Override
    public void onLazyLoad() {
        refreshDrafts();
    }

    /**
     * Reads the waiting drafts again.
     */
    public void refreshDrafts() {
        // Before initView has run there is no list view, so the call does nothing; the lazy load
        // reads the drafts later.
        if (pullRecyclerView == null) {
            return;
        }
        draftList.clear();
        for (NewDraftEntity draft : DraftManager.getDraftsByType(2)) {
            draftList.add(new NewDraftDelegateEntity(draft));
        }
        // With no drafts the empty state is shown; otherwise the loading view is dismissed. The
        // list is handed to the view in both cases.
        if (draftList.isEmpty()) {
            uiStateHelper.showEmpty("暂无待发送的草稿", false);
        } else {
            uiStateHelper.dismissLoadingView();
        }
        pullRecyclerView.setData(draftList);
    }
}
