/*
 * Shows one special topic's module feed in a pull-to-refresh list and pages through it with a
 * server cursor. newInstance packs the topic id together with the tab, channel and auth arguments,
 * and parseArguments reads the id back. initView wires the list to an InfoFlowDelegateAdapter and
 * to loadPage, and init shows the loading view and fetches the first page. Each loadPage sends
 * sid, the list's current page number and the cursor kept from the last reply, then stores the new
 * cursor and hands the reply to the list. A refresh or scrollToTopAndRefresh first resets the
 * cursor to "0" so the feed starts over.
 */
package com.pelmevex.app268747.fragment.home;

import android.os.Bundle;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app268747.base.BaseColumnFragment;
import com.pelmevex.app268747.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app268747.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import app.api.SpecialTopicApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import shared.core.app.event.SpecialTopicEvent;

import retrofit2.Call;

/**
 * A special topic (sid): its modules, paged, with pull-to-refresh. The first page's ext (the
 * topic's name and share) goes to the screen around it as a SpecialTopicEvent.
 */
public class HomeSpecialTopicFragment extends BaseColumnFragment {

    private QfPullRefreshRecycleView recyclerView;
    private int sid;
    /**
     * Server paging token. "0" asks for the first page, and each successful reply that carries
     * data replaces it with the cursors value, which the next loadPage sends.
     */
    private String cursor = "0";

    public static HomeSpecialTopicFragment newInstance(int tabId, int channelId, int sid, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putInt("sid", sid);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        HomeSpecialTopicFragment fragment = new HomeSpecialTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments() {
        super.parseArguments();
        if (getArguments() != null) {
            // Without arguments sid keeps its default of 0.
            sid = getArguments().getInt("sid");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_special_topic;
    }

    @Override
    public void initView() {
        recyclerView = getRootView().findViewById(R.id.recyclerView);
        recyclerView.setLoadingView(uiStateHelper)
                .setOnRefreshListener(new QfPullRefreshRecycleView.OnRefreshListener() {
                    @Override
                    public void refrishOrLoadMore(int page) {
                        // Page 1 means a pull-to-refresh, so the cursor goes back to "0". A
                        // load-more keeps the cursor from the last reply: page 3 sends the cursor
                        // that page 2 returned.
                        if (page == 1) {
                            cursor = "0";
                        }
                        loadPage();
                    }
                })
                .setAdapter(new InfoFlowDelegateAdapter(context, recyclerView.getRecycleView().getRecycledViewPool(), recyclerView.getmLayoutManager()));
    }

    @Override
    public void init() {
        uiStateHelper.showLoading(false);
        loadPage();
    }

    @Override
    public void scrollToTopAndRefresh() {
        recyclerView.getRecycleView().scrollToPosition(0);
        recyclerView.setRefreshing(true);
        // The list's page counter and the cursor must both be back at the start before loadPage
        // reads them; otherwise the request would ask for the next page instead of the top.
        recyclerView.resetPage();
        cursor = "0";
        loadPage();
    }

    private void loadPage() {
        final int page = recyclerView.getmPage();
        ApiClient.getInstance().create(SpecialTopicApi.class).getSpecialTopic(sid, page, cursor)
                .enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        uiStateHelper.dismissLoadingView();
                        ModuleDataEntity.DataEntity data = response.getData();
                        if (data != null) {
                            // The cursor changes only when the reply has data. A null data leaves
                            // the old cursor for the next request.
                            cursor = data.getCursors();
                            // Only the first page's ext is posted, so loading more pages does not
                            // post the topic header again.
                            if (page == 1 && data.getExt() != null) {
                                MyApplication.getBus().post(new SpecialTopicEvent(data.getExt()));
                            }
                        }
                        // This runs whether or not data was null, and after the cursor update, so
                        // the next load-more already uses the new cursor.
                        recyclerView.onLoadSuccess(response);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        // A reply with a non-success ret reaches the list as a failure with that
                        // ret. onFail below does the same with the HTTP code.
                        recyclerView.onLoadFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        recyclerView.onLoadFailed(httpCode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
