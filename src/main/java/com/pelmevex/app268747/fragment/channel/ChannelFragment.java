/*
 * Fetches one channel from ChannelApi and turns its column list into tabs over a ViewPager, each
 * page a column fragment built by FragmentFactory with this channel's id and auth. Loading runs
 * from the base fragment's lazy-load hook, and uiStateHelper shows the loading, empty or failed
 * state, a tap on the failed state repeating the same request. From initView until onDestroy the
 * fragment is on the app bus for ShareEvent; an event counts only when its channel auth equals
 * this channel's, and then a float button opens the share dialog. refresh forwards to the column
 * page now shown.
 */
package com.pelmevex.app268747.fragment.channel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseColumnFragment;
import com.pelmevex.app268747.base.BaseHomeFragment;
import com.pelmevex.app268747.entity.ChannelModuleEntity;
import com.pelmevex.app268747.util.ValueUtils;
import com.pelmevex.app268747.wedgit.FragmentItemIdStatePagerAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import app.api.ChannelApi;
import common.app.main.util.FragmentFactory;
import core.app.main.util.floatbutton.FloatButtonHelper;
import lib.app.common.event.channel.ShareEvent;
import lib.app.main.widget.dialog.ShareDialog;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A channel: its columns (home/channel by cid) as tabs over a pager of column pages, each told
 * it is in this channel; the float entrance and share data that the shown column hands over
 * (ShareEvent) show as the channel's float button.
 */
public class ChannelFragment extends BaseHomeFragment {

    /**
     * The share type given both to the dialog builder and to each ShareEntity.
     */
    private static final int SHARE_TYPE_CHANNEL = 5;

    private String cid;
    private String pageTitle;
    private Toolbar toolbar;
    private QFSlidingTabLayout tabLayout;
    private androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Filled only from a successful response; the pager and tabs read it, so it has to change
     * before their notify calls.
     */
    private final List<ColumnEditEntity> columns = new ArrayList<>();
    /**
     * Null until the first successful load; column fragments take its channel id.
     */
    private ChannelModuleEntity channel;
    /**
     * Null until the first successful load, and onEvent drops events until then.
     */
    private ChannelAuthEntity auth;
    private ColumnPagerAdapter pagerAdapter;
    /**
     * Built on the first share and reused afterwards.
     */
    private ShareDialog shareDialog;

    /**
     * @param cid       the channel (empty: the main channel)
     * @param inHomeTab a tab of the main screen (false: a screen of its own, with a back button)
     * @param pageTitle the title (empty: the channel's own)
     * @param lazyLoad  load when first shown (false: at once)
     */
    public static ChannelFragment newInstance(String cid, boolean inHomeTab, String pageTitle, boolean lazyLoad) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putBoolean("in_home_tab", inHomeTab);
        args.putString("page_title", pageTitle);
        ChannelFragment fragment = new ChannelFragment();
        fragment.setArguments(args);
        // Lazy loading is set on the instance, not stored in the arguments.
        fragment.setLazyLoadEnabled(lazyLoad);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments cid and pageTitle stay null and the home-tab flag is left as the base
        // fragment has it.
        if (getArguments() != null) {
            cid = getArguments().getString("cid");
            pageTitle = getArguments().getString("page_title");
            // A missing flag means the fragment is treated as a home tab.
            setInHomeTab(getArguments().getBoolean("in_home_tab", true));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initView() {
        toolbar = getRootView().findViewById(R.id.toolbar);
        tabLayout = getRootView().findViewById(R.id.tab_channel);
        viewPager = getRootView().findViewById(R.id.vp_channel);
        // Empty until a response may supply the channel's own title.
        toolbar.setTitle(StringUtils.isEmpty(pageTitle) ? "" : pageTitle);
        // Only a standalone screen gets a back button, which goes through the activity's back
        // handling.
        if (!isInHomeTab()) {
            toolbar.setNavigationIcon(R.drawable.base_back);
            toolbar.setNavigationContentDescription(R.string.back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().onBackPressed();
                }
            });
        }
        pagerAdapter = new ColumnPagerAdapter();
        // Set while columns is still empty, so the pager starts with no pages.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // The check avoids a second registration if initView runs again before onDestroy.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public void onLazyLoad() {
        uiStateHelper.showLoading(false);
        loadChannel();
    }

    private void loadChannel() {
        // cid is sent as given, and the second argument is always empty.
        ApiClient.getInstance().create(ChannelApi.class).fetchChannel(cid, "", ValueUtils.INSTANCE.getExtraParam())
                .enqueue(new JsonCallback<BaseEntity<ChannelModuleEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> response) {
                        channel = response.getData();
                        // No channel or no columns shows the empty state and leaves columns, auth
                        // and the tabs as they were.
                        if (channel == null || channel.getColumns() == null || channel.getColumns().isEmpty()) {
                            uiStateHelper.showEmpty(false);
                            return;
                        }
                        uiStateHelper.dismissLoadingView();
                        // A title passed in wins over the channel's own.
                        if (StringUtils.isEmpty(pageTitle) && channel.getTitle() != null) {
                            toolbar.setTitle(channel.getTitle());
                        }
                        // A channel without auth gets a default entity, so auth is non-null after
                        // any successful load.
                        auth = channel.getAuth() != null ? channel.getAuth() : new ChannelAuthEntity(0, "", 0);
                        // Columns must be replaced before the pager and tab notify calls that read
                        // them.
                        columns.clear();
                        columns.addAll(channel.getColumns());
                        pagerAdapter.notifyDataSetChanged();
                        tabLayout.notifyDataSetChanged();
                        // Tabs show only with two or more columns; a single column shows its page
                        // alone.
                        tabLayout.setVisibility(columns.size() > 1 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> response, int ret) {
                        // onOtherRet passes the response's return code and onFail the HTTP code;
                        // both lead to the failed state.
                        showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChannelModuleEntity>> call, Throwable t, int httpCode) {
                        showFailed(httpCode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void showFailed(int code) {
        uiStateHelper.showFailed(false, code);
        // Set again on every failure; the retry shows loading and repeats the same request.
        uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiStateHelper.showLoading(false);
                loadChannel();
            }
        });
    }

    /**
     * The shown column of this channel hands over its float entrance and share data.
     */
    public void onEvent(final ShareEvent event) {
        // Events from another channel's columns, or arriving before this channel loaded or after
        // its view is gone, are ignored.
        if (getRootView() == null || auth == null || !auth.equals(event.getChannelAuth())) {
            return;
        }
        FloatButtonHelper.showFloatButton(event.getFloatEntrance(), new Runnable() {
            @Override
            public void run() {
                // The share data comes from the event captured when the button was shown.
                share(event.getShareUrl(), event.getShareTitle());
            }
        }, (ViewGroup) getRootView());
    }

    private void share(String url, String title) {
        // Without a URL no dialog opens.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, SHARE_TYPE_CHANNEL).build();
        }
        shareDialog.showShare(new ShareEntity(cid, title, url, "", "", SHARE_TYPE_CHANNEL, 0, 0, 1, url), new LocalShareEntity(url, null), null);
    }

    @Override
    public void refresh() {
        // Before initView or with no columns there is nothing to refresh; getItem returns the
        // cached fragment of the current column, or creates it if none was made yet.
        Fragment shown = pagerAdapter == null || columns.isEmpty() ? null : pagerAdapter.getItem(viewPager.getCurrentItem());
        // Other fragment types are left as they are.
        if (shown instanceof BaseColumnFragment) {
            ((BaseColumnFragment) shown).scrollToTopAndRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    private class ColumnPagerAdapter extends FragmentItemIdStatePagerAdapter {

        /**
         * Fragments made so far, keyed by column id, so getItem returns one instance per column.
         */
        private final java.util.Map<Integer, Fragment> made = new java.util.HashMap<>();

        ColumnPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            ColumnEditEntity column = columns.get(position);
            // A column id seen before reuses its fragment, built with the name, extra and auth it
            // had when first made.
            Fragment fragment = made.get(column.getCol_id());
            if (fragment == null) {
                // channel is non-null here, since columns is only filled from a non-null channel.
                fragment = FragmentFactory.createColumnFragment(column.getCol_type(), column.getCol_id(), column.getCol_name(),
                        column.getCol_extra(), channel.getChannel_id(), true, auth);
                made.put(column.getCol_id(), fragment);
            }
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            // The column id, not the position, ties each page to its saved state, so reordered
            // columns keep their own state.
            return columns.get(position).getCol_id();
        }

        @Override
        public int getCount() {
            return columns.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getCol_name();
        }
    }
}
