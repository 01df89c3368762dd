/*
 * Shows one home-tab forum column as a paged module list, drawing first on a disk cache keyed by
 * the tab id and then on the network. init builds the views, binds any cached first page and calls
 * loadPage. A response that gets bound advances the page and cursor fields, which the next
 * loadPage sends. Pull-to-refresh, the two scroll-to-top refresh methods and a matching channel
 * TagEvent all call resetRequest and then loadPage, so each restarts from page 1. A first page
 * also refreshes the cache, the share fields and the floating entrance, and forum info in any page
 * drives the header bar that opens ForumPlateActivity.
 */
package com.pelmevex.app268747.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.ForumPlateActivity;
import com.pelmevex.app268747.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app268747.base.BaseColumnFragment;
import com.pelmevex.app268747.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app268747.util.ValueUtils;
import com.pelmevex.app268747.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app268747.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import lib.app.common.event.channel.ShareEvent;
import lib.app.common.event.channel.TagEvent;
import core.app.main.util.floatbutton.FloatButtonHelper;
import lib.app.common.util.preload.LoadMoreListener;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import lib.base.network.api.ForumApi;
import lib.base.core.callback.JsonCallback;
import core.base.data.cache.DataCache;
import lib.common.net.ApiClient;
import common.util.DensityUtil;
import lib.common.util.ToastUtil;
import lib.common.util.StringUtils;
import lib.common.util.prefs.PreferenceStore;

import retrofit2.Call;

/**
 * Reads tabId, channelId, inChannel, channelAuth, uiStateHelper, context and the share and float
 * fields without declaring them, so they come from BaseColumnFragment.
 */
public class HomeForumFragment extends BaseColumnFragment {
    /**
     * Serves two roles: the feed-size threshold in updateFooterState and the position the list
     * jumps to before scrolling to the top.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Starts true, and the first idle scroll state dismisses the loading view once and then clears
     * it.
     */
    private boolean searchBarVisible = true;
    /**
     * page and cursor are the paging parameters sent by loadPage. resetRequest sets them back to 1
     * and "0", and each bound success increments page and replaces cursor with the response's
     * cursors.
     */
    private int page = 1;
    private String cursor = "0";
    /**
     * -1 means no forum is known yet, so a click on the header does nothing until a response or
     * the cache supplies forum info.
     */
    private int fid = -1;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Not bound by annotation; initViews looks it up from the fragment's view.
     */
    public CoordinatorLayout coordinatorLayout;
    private VirtualLayoutManager layoutManager;
    private InfoFlowDelegateAdapter adapter;
    private CommonBehavior behavior;
    @BindView(R.id.rl_top_forum)
    public RelativeLayout rl_top_forum;
    @BindView(R.id.img_forum)
    public RImageView img_forum;
    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;
    @BindView(R.id.tv_describe)
    public TextView tv_describe;
    /**
     * Set by onLoadMore and cleared in onAfter, so the more-loader does not fire another request
     * while one is in flight.
     */
    private boolean loadingMore;
    /**
     * Built in init from the tab id, so each tab has its own cache entry; for example, tab 5 uses
     * "forum_cache_key5".
     */
    public String cacheKey = null;
    /**
     * Set from each successful response, or from the cached feed size in updateFooterState, and
     * read by the more-loader.
     */
    private boolean hasMore = true;
    private DataCache cacheManager;
    /**
     * Holds the data read from the cache; bindForumView reads it, so it is assigned just before
     * each call to that method.
     */
    private ModuleDataEntity.DataEntity moduleData;

    /**
     * A message with what 1 reloads the current page; the same handler also posts the delayed
     * dismissal of the loading view after a success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadPage(page);
            }
        }
    };

    /**
     * Holds the latest call so that resetRequest can cancel it before a reload starts from page 1.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> request;

    /**
     * Only is_in_channel is read back in this class, in getLayoutId; the other arguments are
     * packed for the base class to use.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuth);
        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout, sets inChannel from the arguments, false when absent;
        // initViews, onEvent and the response handling all branch on it.
        if (getArguments() != null) {
            inChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_forum;
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    /**
     * "自动刷新"
     */
    @Override
    public void smoothScrollToTopAndRefresh() {
        try {
            if (recyclerView != null) {
                // Jumping to PAGE_SIZE first keeps the animation short: from item 150 the smooth
                // scroll covers 20 items instead of 150.
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }
                // A refresh starts only when none is showing. After 1000 ms it resets to page 1,
                // cancels the pending call and loads again; onAfter later stops the spinner.
                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetRequest();
                            loadPage(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * After this, loadPage(page) requests page 1 with cursor "0" whatever page had been reached.
     */
    private void resetRequest() {
        page = 1;
        cursor = "0";
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * "回到顶部"
     */
    private void scrollToTop() {
        if (recyclerView != null) {
            // Both scrolls here are instant; the intermediate jump mirrors the smooth variant.
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * "刷新"
     */
    @Override
    public void scrollToTopAndRefresh() {
        try {
            // Unlike smoothScrollToTopAndRefresh, the list jumps to the top without animation
            // before the delayed reload.
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetRequest();
                        loadPage(page);
                    }
                }, 1000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The request sends the page and cursor fields together with the stored select_name preference
     * and the extra parameters. The pageNumber argument is read only in onFail, while the other
     * callbacks test the page field.
     */
    private void loadPage(final int pageNumber) {
        String selectName = PreferenceStore.getInstance().getString("select_name", "");
        request = ApiClient.getInstance().create(ForumApi.class).getHomeForumData(tabId, channelId, page, cursor, selectName, ValueUtils.INSTANCE.getExtraParam());
        request.enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // Return code 1211 shows an empty view with the topic error text, and neither
                    // the footer nor the cache is touched.
                    if (ret == 1211) {
                        uiStateHelper.showEmpty(getString(R.string.pai_topic_error), false);
                    } else {
                        // Any other unexpected return code marks the footer 1106. On the first
                        // page it falls back to the cache, or else to a failed view whose click
                        // shows loading and retries the current page.
                        adapter.setFooterState(1106);
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (moduleData == null) {
                                uiStateHelper.showFailed(false, entity.getRet());
                                uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        uiStateHelper.showLoading(false);
                                        loadPage(page);
                                    }
                                });
                            } else {
                                bindForumView();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int statusCode) {
                try {
                    // A failed first page shows cached data if any exists; a failed later page
                    // only changes the footer, and page stays put so that load-more retries the
                    // same page.
                    if (pageNumber == 1) {
                        moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                        if (moduleData == null) {
                            uiStateHelper.showFailed(false, statusCode);
                            uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    uiStateHelper.showLoading(false);
                                    loadPage(page);
                                }
                            });
                        } else {
                            bindForumView();
                        }
                    } else {
                        adapter.setFooterState(1106);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Uses the share fields that onSuc assigned and is passed to FloatButtonHelper as the
            // float button's action.
            private void showShare() {
                share(shareUrl, shareTitle, shareModel);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    // Success needs both return code 0 and non-null data; anything else takes the
                    // cache-fallback branch at the bottom.
                    if (entity.getRet() == 0 && entity.getData() != null) {
                        // Whether the response carries module data alone sets the footer and
                        // hasMore, before the first-page checks below.
                        if (entity.getData().hasModuleData()) {
                            adapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            adapter.setFooterState(1105);
                            hasMore = false;
                        }
                        if (page == 1) {
                            // The list is replaced unless the first page has no module data but
                            // does carry forum info. In that case the else branch shows an empty
                            // view, or only dismisses loading in an enabled channel, and returns.
                            if (entity.getData().hasModuleData() || entity.getData().getExt() == null || entity.getData().getExt().getForumInfo() == null) {
                                adapter.cleanDataWithNotify();
                                // The fresh first page is put into the cache before it is shown;
                                // saveCache persists it later.
                                cacheManager.put(cacheKey, entity.getData());
                                adapter.setData(entity.getData());
                                if (entity.getData().getExt() != null) {
                                // The float entrance and share fields change only when ext is
                                // present. In a channel the entrance falls back to channelAuth's,
                                // and a ShareEvent is posted only when showFloatEntrance is set;
                                // outside a channel the button is shown locally.
                                floatEntrance = FloatButtonHelper.createFloatEntrance(entity.getData().getExt().getFloat_btn(), context);
                                shareUrl = StringUtils.isEmpty(entity.getData().getExt().getShare_url()) ? "" : entity.getData().getExt().getShare_url();
                                shareTitle = !StringUtils.isEmpty(entity.getData().getExt().getShare_title()) ? entity.getData().getExt().getShare_title() : "";
                                shareModel = entity.getData().getExt().getShare_model();
                                if (inChannel) {
                                    if (floatEntrance == null) {
                                        floatEntrance = channelAuth.getFloatEntrance();
                                    }
                                    if (showFloatEntrance) {
                                        MyApplication.getBus().post(new ShareEvent(floatEntrance, shareUrl, shareTitle, shareModel, channelAuth));
                                    }
                                } else {
                                    FloatButtonHelper.showFloatButton(floatEntrance, () -> showShare(), floatContainer);
                                }
                                }
                            } else {
                                if (inChannel) {
                                    if (!checkChannelEnabled()) {
                                        uiStateHelper.showEmpty(false);
                                    } else {
                                        uiStateHelper.dismissLoadingView();
                                    }
                                } else {
                                    uiStateHelper.showEmpty(false);
                                }

                                // Returning here skips the header update, the delayed dismissal
                                // and the page and cursor advance, so the next load asks for page
                                // 1 again.
                                return;
                            }
                        } else {
                            // Pages after the first are appended to what is already shown.
                            adapter.addData(entity.getData());
                        }
                        // Runs for every page that carries forum info. show_entrance 1 shows the
                        // header and pads the list top by 70 dp so its first items start below it;
                        // any other value hides the header and removes the padding.
                        if (entity.getData().getExt() != null) {
                            HomeColumnForumExt forum = entity.getData().getExt().getForumInfo();
                            if (forum != null) {
                                if (forum.getShow_entrance() == 1) {
                                    rl_top_forum.setVisibility(View.VISIBLE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70.0F), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                } else {
                                    rl_top_forum.setVisibility(View.GONE);
                                    recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                                }
                                tv_forum_name.setText(forum.getFname());
                                tv_describe.setText(forum.getDescrip());
                                if (!StringUtils.isEmpty(forum.getLogo())) {
                                    ImageLoader.INSTANCE.loadImage(img_forum, forum.getLogo(), ImageOptions.builder().placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
                                }
                                fid = forum.getFid();
                            }
                        }

                        // The loading view is dismissed 200 ms after the data is bound.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uiStateHelper.dismissLoadingView();
                            }
                        }, 200);
                        // The cursor from this response and the incremented page are what the next
                        // loadPage sends.
                        cursor = entity.getData().getCursors();

                        page++;
                    } else {
                        adapter.setFooterState(1106);
                        // The same first-page fallback as in onOtherRet: cached data if present,
                        // otherwise a failed view with a retry.
                        if (page == 1) {
                            moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                            if (moduleData == null) {
                                uiStateHelper.showFailed(false, entity.getRet());
                                uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        uiStateHelper.showLoading(false);
                                        loadPage(page);
                                    }
                                });
                            } else {
                                bindForumView();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                try {
                    // Runs after every outcome and stops the refresh spinner and the loading-more
                    // flag, so pull-to-refresh and load-more can fire again.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    loadingMore = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binds from moduleData, which must be set before the call (its ext may be null); it
     * replaces the list with the cached content.
     */
    private void bindForumView() {
        // A null ext or null forum info leaves the header texts, the logo and fid as they were.
        HomeColumnForumExt forum = moduleData.getExt() == null ? null : moduleData.getExt().getForumInfo();
        if (forum != null) {
            tv_forum_name.setText(forum.getFname());
            tv_describe.setText(forum.getDescrip());
            if (!StringUtils.isEmpty(forum.getLogo())) {
                ImageLoader.INSTANCE.loadImage(img_forum, forum.getLogo(), ImageOptions.builder().placeholder(R.mipmap.icon_forum_default).error(R.mipmap.icon_forum_default).build());
            }
            this.fid = forum.getFid();
        }
        uiStateHelper.dismissLoadingView();
        // Clearing before adding keeps a repeated bind, as in init followed by pull-to-refresh,
        // from duplicating items.
        adapter.cleanDataWithNotify();
        adapter.addData(moduleData);
        // The footer state comes from the cached feed size, so getFeed must not return null here.
        updateFooterState(moduleData.getFeed().size());
    }

    private void updateFooterState(int size) {
        // For example, 25 cached items give footer 1104 and hasMore true, 12 give 1105 and false,
        // and a negative size changes neither.
        if (size >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (size >= 0 && size < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }

    @Override
    public void init() {
        // Guarded so that a repeated init does not register twice; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        cacheKey = "forum_cache_key" + tabId;
        uiStateHelper.showLoading(false);

        cacheManager = DataCache.get(context);
        initViews();
        // A cached object of some other type counts as no cache rather than failing init.
        try {
            moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            moduleData = null;
            e.printStackTrace();
        }

        // Cached data is shown at once under the refresh spinner, and page 1 is still fetched from
        // the network right after.
        if (moduleData != null) {
            swipeRefreshLayout.setRefreshing(true);
            bindForumView();
        }
        loadPage(page);
    }

    @Override
    public void saveCache() {

        // Nothing is saved if init has not yet created the cache manager.
        if (cacheManager != null) {
            cacheManager.save(cacheKey);
        }
    }

    @Override
    public int getContentHeight() {
        // Reports 0 until the swipe layout is bound.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus registered in init so TagEvent is no longer
        // delivered to a destroyed fragment.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    public void onEvent(TagEvent event) {
        // Reloads from page 1 only inside a channel and only when the event's tag equals this
        // channel's tag; events for other tags are ignored.
        if (inChannel && channelAuth != null && event.getTag().equals(channelAuth.getTag())) {
            resetRequest();
            scrollToTop();
            loadPage(page);
        }
    }

    private void initViews() {
        // getView must already exist, so init may run only after the fragment's view is created.
        coordinatorLayout = getView().findViewById(R.id.main_content);

        // The forum header hides and shows on scroll through this behavior, which scrollToTopAndRefresh
        // and smoothScrollToTopAndRefresh force back to shown.
        behavior = CommonBehavior.from(rl_top_forum).setInChannel(inChannel)
                .setMinDistance(80)
                .setMaxDistance(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());

        layoutManager = new VirtualLayoutManager(context);
        // Children are recycled when the list detaches, and the adapter below shares the
        // RecyclerView's own view pool with its sub-adapters.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes updated items redraw in place instead of cross-fading.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider takes the adapter's sub-adapter list to decide where module dividers go.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getAdapters()));
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh rebinds the cached first page at once, when one exists, and then
                // fetches page 1.
                resetRequest();
                moduleData = (ModuleDataEntity.DataEntity) cacheManager.getAsObject(cacheKey);
                if (moduleData != null) {
                    bindForumView();
                }
                loadPage(page);
            }
        });
        if (inChannel) {
            // Inside a channel, pull-to-refresh is enabled only when checkChannelEnabled returns
            // false. Outside a channel, onScrolled enables it only while item 0 is fully visible.
            swipeRefreshLayout.setEnabled(!checkChannelEnabled());
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (searchBarVisible && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    uiStateHelper.dismissLoadingView();
                    searchBarVisible = false;
                    ToastUtil.e("ForumFragment", "hideSearchBarScrollStateChanged");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!inChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }
        });
        // The loader asks isLoading and hasMore before calling onLoadMore, and it starts loading
        // when the list is within four items of its end.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The flag and footer state 1103 are set before the request, and onAfter clears
                // the flag.
                loadingMore = true;
                adapter.setFooterState(1103);
                loadPage(page);
            }

            @Override
            public int getPreloadOffset() {
                return 4;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        }));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header opens the forum plate screen only after some forum info has set fid,
                // and passes it as a string extra.
                if (HomeForumFragment.this.fid != -1) {
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(HomeForumFragment.this.fid));
                    startActivity(intent);
                }
            }
        });
    }
}
