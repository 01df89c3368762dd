/*
 * Shows a topic's posts in a two-column staggered grid with pull-to-refresh and paged preloading.
 * init registers on the app event bus and wires the views. It then shows any cached first page and
 * in every case requests page one from TopicApi. A successful response stores the server cursor
 * and goes to bindEntity. On page one, bindEntity fills the topic header, share settings and float
 * button and replaces the cache entry; on later pages it appends. Either way it advances page. The
 * loading and hasMore flags gate the load-more listener, and resetPaging returns page and cursors
 * to their start and cancels the pending call.
 */
package com.pelmevex.app268747.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Pai.PaiTagActivity;
import com.pelmevex.app268747.base.BaseColumnFragment;
import com.pelmevex.app268747.entity.home.HomeTopicEntity;
import com.pelmevex.app268747.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app268747.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app268747.util.ValueUtils;
import com.pelmevex.app268747.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app268747.wedgit.behavior.CommonBehavior;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import core.app.main.event.RefreshEvent;
import lib.app.common.event.channel.ShareEvent;
import lib.app.common.event.channel.TagEvent;
import core.app.main.util.floatbutton.FloatButtonHelper;
import lib.app.common.util.preload.LoadMoreListener;
import core.base.data.cache.DataCache;
import core.base.net.api.TopicApi;
import lib.base.core.callback.JsonCallback;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageOptions;
import common.util.DensityUtil;
import lib.common.util.StringUtils;
import lib.common.util.prefs.PreferenceStore;
import lib.common.net.ApiClient;

import retrofit2.Call;

/**
 * Column fragment whose page, cursors, loading and hasMore fields form the paging state shared by
 * the scroll listeners, network callbacks, bus events and refresh entry points.
 */
public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

	private static final String T = "HomeTopicFragment";
	private LinearLayout topEntrance;
	private SwipeRefreshLayout refreshLayout;
	private CoordinatorLayout coordinatorLayout;
	private ColumnTopicAdapter adapter;
	/**
	 * Most recent topic-list request; resetPaging cancels it before a new request replaces it.
	 */
	public Call<BaseEntity<ModuleDataEntity.DataEntity>> call;
	private RecyclerView recyclerView;
	private RImageView topicIcon;
	private TextView topicName;
	private TextView topicContent;
	private DataCache cache;

	/**
	 * Set in initViews to "topic_cache_key" followed by channelId, so each channel keeps its own
	 * cache entry; null until then.
	 */
	private String cacheKey = null;
	/**
	 * Next page to request; bindEntity increments it after every bound response, so a value of 1
	 * means the list is being filled from scratch.
	 */
	private int page = 1;// 分页
	/**
	 * Paging cursor sent with each request: "0" for a fresh list, then replaced by the value from
	 * each successful response that has content.
	 */
	private String cursors = "0";
	private StaggeredGridLayoutManager layoutManager;
	/**
	 * True from the start of loadData until onAfter; reported to the load-more listener through
	 * isLoading.
	 */
	private boolean loading = false;
	/**
	 * Cleared when a response carries no module data; reported to the load-more listener through
	 * hasMore.
	 */
	private boolean hasMore = true;
	private CommonBehavior behavior;

	@Override
	public void init() {
		uiStateHelper.showLoading(false);
		if (!MyApplication.getBus().isRegistered(this)) {
			MyApplication.getBus().register(this);
		}
		// Order matters: the listeners below use refreshLayout and recyclerView found in
		// initViews, and loadCache needs the cacheKey that initViews builds.
		initViews();

		initRefreshListeners();

		loadCache();
	}
	private void initRefreshListeners() {
		// Posted to the view's message queue, so the spinner is turned on after the current layout
		// pass rather than during setup.
		refreshLayout.post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.setRefreshing(true);
			}
		});
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				// Outside a channel, pull-to-refresh is enabled only while the list cannot scroll
				// further up, that is, while it sits at its top.
				if(!inChannel){
					refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
				}
				super.onScrolled(recyclerView, dx, dy);
			}
		});
		// Load-more listener. onLoadMore sets loading before requesting, so isLoading already
		// reports true, and puts the adapter footer into state 1103.
		recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {


			@Override
			public int getPreloadOffset() {
				return 4;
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
			public boolean isStaggeredGrid() {
				return true;
			}

			@Override
			public void onLoadMore() {
				loading=true;
				adapter.setFooterState(1103);
				loadData();
			}
		}));
	}

	private void loadCache() {

		cache = DataCache.get(context);
		// The entry is read again after clear, and the cast below requires it to be a
		// ModuleDataEntity.DataEntity or null.
		Object cacheEntity = cache.getAsObject(cacheKey);
		//旧格式的缓存数据需清除
		if (cacheEntity instanceof HomeTopicEntity.DataEntity) {
			cache.clear();
		}
		ModuleDataEntity.DataEntity data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);

		// With no cached feed, the loading view stays until the network answers. Otherwise the
		// cached page is shown with isCache false, so it is not written back, and a fresh page one
		// is still requested.
		if (data == null || data.getFeed() == null || data.getFeed().size() == 0) {
			loadData();
		} else {
			page = 1;
			bindEntity(data, false);
			uiStateHelper.dismissLoadingView();
			refreshLayout.setRefreshing(true);
			// Reset again because bindEntity advanced page to 2 while binding the cached data.
			page = 1;
			loadData();
		}
	}

	/**
	 * Static accessors reach private state of the given instance; the setters return the value
	 * they assign.
	 */
	public static SwipeRefreshLayout getRefreshLayout(HomeTopicFragment homeStridDrawFragment) {
		return homeStridDrawFragment.refreshLayout;
	}

	public static RecyclerView getRecyclerView(HomeTopicFragment homeStridDrawFragment) {
		return homeStridDrawFragment.recyclerView;
	}

	public static boolean isLoading(HomeTopicFragment homeStridDrawFragment) {
		return homeStridDrawFragment.loading;
	}


	public static boolean setLoading(HomeTopicFragment homeStridDrawFragment, boolean loading) {
		return homeStridDrawFragment.loading = loading;
	}

	public static boolean isHasMore(HomeTopicFragment homeStridDrawFragment) {
		return homeStridDrawFragment.hasMore;
	}

	public static boolean setHasMore(HomeTopicFragment homeStridDrawFragment, boolean hasMore) {
		return homeStridDrawFragment.hasMore = hasMore;
	}

	public static ColumnTopicAdapter getAdapter(HomeTopicFragment homeStridDrawFragment) {
		return homeStridDrawFragment.adapter;
	}

	public static int getPage(HomeTopicFragment homeTopicFragment) {
		return homeTopicFragment.page;
	}


	/**
	 * Delegates to bindEntity; the success callback in loadData binds network data through this.
	 */
	public static void handleEntity(HomeTopicFragment homeTopicFragment, ModuleDataEntity.DataEntity data, boolean isCache) {
		homeTopicFragment.bindEntity(data, isCache);
	}


	public static String setCursors(HomeTopicFragment homeTopicFragment, String cursors) {
		return homeTopicFragment.cursors = cursors;
	}

	private void initViews() {
		refreshLayout = getRootView().findViewById(R.id.swiperefreshlayout_topic);
		recyclerView = getRootView().findViewById(R.id.recyclerview_topic);
		topEntrance = getRootView().findViewById(R.id.ll_topic_top);
		topicIcon = getRootView().findViewById(R.id.smv_topic);
		topicName = getRootView().findViewById(R.id.tv_topic_name);
		topicContent = getRootView().findViewById(R.id.tv_topic_content);
		coordinatorLayout = getRootView().findViewById(R.id.nested_coordinatorlayout);
		initHeader();
		// For example, channelId 5 gives the key "topic_cache_key5".
		cacheKey = "topic_cache_key" + channelId;
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(this);
		adapter = new ColumnTopicAdapter(context);
		// Two spans, matching the int[2] arrays passed to findFirstVisibleItemPositions in the
		// scroll-to-top methods.
		layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// Attaches the shared behavior to the topic entrance bar; both scroll-to-top methods call
		// show on it.
		behavior = CommonBehavior.from(topEntrance)
			.setGravity(Gravity.BOTTOM)
			.setInChannel(inChannel)
			.setThreshold(100)
			.setDuration(400)
			.setInterpolator(new LinearOutSlowInInterpolator());

		// In a channel, pull-to-refresh is on only while checkChannelEnabled returns false.
		if(inChannel)  refreshLayout.setEnabled(!checkChannelEnabled());
	}
	/**
	 * Packs tab_id, channel_id, is_in_channel and channel_auth into the arguments; getLayoutId
	 * reads is_in_channel back.
	 */
	public static HomeTopicFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
		Bundle args = new Bundle();
		args.putInt("tab_id", tabId);  //模块id
		args.putInt("channel_id", channelId); //频道id
		args.putBoolean("is_in_channel", isInChannel);
		args.putSerializable("channel_auth",channelAuthEntity);
		HomeTopicFragment fragment = new HomeTopicFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public int getLayoutId() {
		// inChannel is read here because this runs before init, and initViews and the listeners
		// depend on it.
		if (getArguments() != null) {
			inChannel = getArguments().getBoolean("is_in_channel", false);
		}
		return R.layout.fragment_home_topic;
	}

	@Override
	public int getContentHeight() {
		// Returns 0 until initViews has found the refresh layout.
		return refreshLayout == null ? 0 : refreshLayout.getMeasuredHeight();
	}

	@Override
	public FloatEntrance getFloatEntrance() {
		// bindEntity assigns this from the page-one ext data.
		return floatEntrance;
	}

	@Override
	public void onModuleChanged(Module module) {

	}

	@Override
	public String getShareUrl() {
		return shareUrl;
	}
	/**
	 * Click action for the float button outside a channel; it uses the share values bindEntity
	 * stored.
	 */
	private void shareDefault() {
		share(shareUrl, shareTitle, shareModel);
	}
	@Override
	public void scrollToTopAndRefresh() {
		// Works only when no refresh is already showing. It turns the spinner on and, 500 ms
		// later, resets paging and reloads; a second call inside that window does nothing more,
		// since isRefreshing is then true.
		try {
			scrollToTop();
			if(behavior!=null) behavior.show();
			if (refreshLayout != null && !refreshLayout.isRefreshing()) {
				refreshLayout.setRefreshing(true);
				refreshLayout.postDelayed(new Runnable() {
					@Override
					public void run() {
						refreshLayout.setRefreshing(true);
						resetPaging();
						loadData();
					}
				}, 500);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void scrollToTop() {
		if(recyclerView != null){
			// position[0] is the first visible item in column 0; past item 11 the list first jumps
			// to 11, then to 0.
			int[] position = layoutManager.findFirstVisibleItemPositions(new int[2]);
			if (position[0] > 11) {
				recyclerView.scrollToPosition(11);
			}
			recyclerView.scrollToPosition(0);
		}
	}

	/**
	 * Reads page and cursors at call time, so callers set them first (resetPaging for a restart).
	 * The select_name preference defaults to an empty string.
	 */
	public void loadData() {
		loading = true;
		String selectName = PreferenceStore.getInstance().getString("select_name", "");
		 call = ApiClient.getInstance().create(TopicApi.class).getTopicList(channelId, tabId, page, cursors, selectName, ValueUtils.INSTANCE.getExtraParam());
		call.enqueue(new JsonCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
			@Override
			public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int what) {
				// A failure replaces the content with a failed view whose click retries with the
				// same page and cursor.
				try {
					if (refreshLayout.isRefreshing()) {
						refreshLayout.setRefreshing(false);
					}
					uiStateHelper.showFailed(false,what);
					uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							uiStateHelper.showLoading(false);
							loadData();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> o, int what) {
				try {
					// Code 1211 shows the pai_topic_error text as an empty view. Other codes show
					// a failed view only on page one, so a failed later page leaves the list as it
					// is.
					if (what == 1211) {
						uiStateHelper.showEmpty(getString(R.string.pai_topic_error),false);
					} else {
						if (page == 1) {
							uiStateHelper.showFailed(false, o.getRet());
							uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									uiStateHelper.showLoading(false);
									loadData();
								}
							});
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}


			@Override
			public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> o) {
				try {
					uiStateHelper.dismissLoadingView();
					if (refreshLayout.isRefreshing()) {
						refreshLayout.setRefreshing(false);
					}
					if (o.getData() != null) {

						// hasModuleData decides both the footer state (1104 or 1105) and whether
						// the load-more listener may ask for another page.
						if (o.getData().hasModuleData()) {
							adapter.setFooterState(1104);
							hasMore = true;
						} else {
							adapter.setFooterState(1105);
							hasMore = false;
						}
						//首页无模块数据时，显示空界面
						if (page == 1 && !o.getData().hasModuleData() && o.getData().getExt() != null && o.getData().getExt().getTopic() != null) {
							if(inChannel){
								if(!checkChannelEnabled()) uiStateHelper.showEmpty(false);
							} else {
								uiStateHelper.showEmpty(false);
							}
							return;
						}
						cursors = o.getData().getCursors();
						// Network data is bound with isCache true, so a first page also replaces
						// the cache entry.
						handleEntity(HomeTopicFragment.this,o.getData(),true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onAfter() {
				try {
					// Clears loading once the request ends, so isLoading lets later load-more
					// requests through.
					loading = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Page one replaces the adapter data and refreshes header, share and float settings; later
	 * pages are appended. A null argument shows the empty view instead.
	 */
	private void bindEntity(ModuleDataEntity.DataEntity data, boolean isCache) {
		if (data != null) {
			if (page == 1) {

				ModuleDataEntity.DataEntity.ExtEntity ext = data.getExt();
				if (ext != null) {
					ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topic = ext.getTopic();
					if (topic != null) {
						// A show_entrance value of 1 shows the entrance bar and pads the list top
						// by 70 dp so the first rows start below it; any other value hides the bar
						// and removes that padding.
						if(topic.getShow_entrance()==1){
							topEntrance.setVisibility(View.VISIBLE);
							recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 70), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
						}else {
							topEntrance.setVisibility(View.GONE);
							recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtil.dp2px(context, 0), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
						}
						ImageLoader.INSTANCE.loadImage(topicIcon, topic.getIcon(), ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_f2f2f2).build());
						topicName.setText(topic.getName());
						topicContent.setText(topic.getJoin_img_numStr());

						// Opens PaiTagActivity for this topic, passing its id as a string extra
						// named tag_id.
						topEntrance.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(HomeTopicFragment.this.getContext(),
										PaiTagActivity.class);
								intent.putExtra("tag_id", topic.getId()+"");
								startActivity(intent);
							}
						});

					}
				}
				adapter.setData(data);
				if(data.getExt()!=null){
					floatEntrance = FloatButtonHelper.createFloatEntrance(data.getExt().getFloat_btn(), context);
					// Missing share URL and title become empty strings rather than null.
					shareUrl = StringUtils.isEmpty(data.getExt().getShare_url()) ? "" : data.getExt().getShare_url();
					shareTitle = StringUtils.isEmpty(data.getExt().getShare_title()) ? "" : data.getExt().getShare_title();
					shareModel = data.getExt().getShare_model();

					// In a channel, the share settings are posted as a ShareEvent only when
					// showFloatEntrance is set, with channelAuth's float entrance used if ext gave
					// none. Outside a channel, the float button is shown in floatContainer.
					if(inChannel){
						if(showFloatEntrance){
							if(floatEntrance==null) floatEntrance=channelAuth.getFloatEntrance();
							MyApplication.getBus().post(new ShareEvent(floatEntrance,shareUrl,shareTitle,shareModel,channelAuth));
						}
					}else {
						FloatButtonHelper.showFloatButton(floatEntrance, () -> shareDefault(),floatContainer);
					}
				}

				// Only page one is written, so the cache holds at most the first page of the list.
				if (isCache) {
					cache.put(cacheKey, data);
				}
			} else {
				adapter.addData(data);
			}
			// For example, binding page 1 leaves page at 2, so the next load-more requests page 2.
			page++;
		} else {
			uiStateHelper.showEmpty(false);
		}
	}
	@Override
	public void onRefresh() {
		// Pull-to-refresh starts again from page one with the "0" cursor, dropping a running call.
		resetPaging();
		loadData();
	}

	private void resetPaging() {
		page = 1;
		cursors = "0";
		if (call != null) {
			call.cancel();
		}
	}

	/**
	 * Bus handler: shows the spinner, then restarts loading the same way a pull does.
	 */
	public void onEvent(RefreshEvent event) {
		refreshLayout.setRefreshing(true);
		onRefresh();
	}

	@Override
	public View getHeaderView() {
		return null;
	}

	@Override
	public void clearCache() {
		if (cache != null) {
			cache.remove(cacheKey);
		}
	}

	public void onEvent(TagEvent event){
		// Reacts only in a channel whose auth tag equals the event's tag, restarting from the top.
		if(inChannel && channelAuth!=null){
			if(event.getTag().equals(channelAuth.getTag())){
				resetPaging();
				scrollToTop();
				loadData();
			}
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in init.
		MyApplication.getBus().unregister(this);
	}
	@Override
	public void smoothScrollToTopAndRefresh() {
		// Animated counterpart of scrollToTopAndRefresh that does nothing when recyclerView is
		// null; past item 11 it targets item 11 before item 0.
		try {
			if(recyclerView != null){
				int[] position = layoutManager.findFirstVisibleItemPositions(new int[2]);
				if (position[0] > 11) {
					recyclerView.smoothScrollToPosition(11);
				}
				recyclerView.smoothScrollToPosition(0);
				if(behavior!=null) behavior.show();
				if (refreshLayout != null && !refreshLayout.isRefreshing()) {
					refreshLayout.setRefreshing(true);
					refreshLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							refreshLayout.setRefreshing(true);
							resetPaging();
							loadData();
						}
					}, 500);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void initHeader() {
		
	}

	@Override
	public void onUserVisible() {
		super.onUserVisible();

	}
}
