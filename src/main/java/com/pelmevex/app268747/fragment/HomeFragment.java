/*
 * Loads the main channel's columns on lazy load and turns them into tabbed pages.
 * HomeColumnPagerAdapter builds the pages, QFSlidingTabLayout follows the pager, and a
 * HomePWMoreAdapter grid inside rl_channel lists the same columns. showPage keeps the shown
 * position in shownPosition and tells the adapter when a page is hidden or shown; switches by
 * swipe, tab or panel all reach it through onPageSelected, and the first page reaches it once the
 * columns arrive. A failed load shows a failed view whose tap loads again.
 */
package com.pelmevex.app268747.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseColumnFragment;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.entity.ChannelModuleEntity;
import com.pelmevex.app268747.fragment.adapter.HomeColumnPagerAdapter;
import com.pelmevex.app268747.fragment.adapter.HomePWMoreAdapter;
import com.pelmevex.app268747.util.ValueUtils;
import com.pelmevex.app268747.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app268747.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import app.api.ChannelApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;

import retrofit2.Call;

/**
 * The home page of the main screen: the columns of the main channel (home/channel with no cid)
 * as tabs over a pager of their pages, and the "more columns" panel (crossButton) that lists them
 * all to jump to one. Tapping the shown tab again takes its page to the top and reloads it.
 */
public class HomeFragment extends BaseLazyFragment {

    /**
     * These view fields are never assigned in this class, so they must be set before initView
     * runs, which uses viewPager, tabLayout, rl_channel and crossButton.
     */
    public NoHScrollFixedViewPager viewPager;
    public QFSlidingTabLayout tabLayout;
    public RelativeLayout rlTab;
    public CrossAnimationButton crossButton;
    public RelativeLayout rl_channel;
    public Button btn_edit;
    public FrameLayout rlTabRight;
    public TextView tv_recommend;
    public TextView tv_msg;
    public MainTabBar mainTabBar;

    private HomeColumnPagerAdapter adapter;
    private HomePWMoreAdapter moreAdapter;
    /**
     * -1 means no page is shown yet, so the first valid showPage always calls onPageShown.
     */
    private int shownPosition = -1;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The child fragment manager ties the column pages to this fragment rather than to the
        // activity.
        adapter = new HomeColumnPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new QFSlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // Only a BaseColumnFragment page is scrolled to the top and refreshed; any other
                // page ignores a reselect.
                Fragment shown = adapter.getItem(position);
                if (shown instanceof BaseColumnFragment) {
                    ((BaseColumnFragment) shown).smoothScrollToTopAndRefresh();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        RecyclerView moreList = rl_channel.findViewById(R.id.rv_more_columns);
        // Four cells per row; the grid gets its adapter only after the columns load.
        moreList.setLayoutManager(new GridLayoutManager(mContext, 4));
        crossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the panel's visibility: a hidden panel opens and a visible one
                // closes.
                showMoreColumns(rl_channel.getVisibility() != View.VISIBLE);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // The loading view stays until loadColumns answers.
        uiStateHelper.showLoading(false);
        loadColumns();
    }

    private void loadColumns() {
        ApiClient.getInstance().create(ChannelApi.class).fetchChannel("", "", ValueUtils.INSTANCE.getExtraParam())
                .enqueue(new JsonCallback<BaseEntity<ChannelModuleEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChannelModuleEntity> response) {
                        ChannelModuleEntity channel = response.getData();
                        // A reply with no data, null columns or zero columns counts as empty, not
                        // failed, and no retry tap is set for it here.
                        if (channel == null || channel.getColumns() == null || channel.getColumns().isEmpty()) {
                            uiStateHelper.showEmpty(false);
                            return;
                        }
                        uiStateHelper.dismissLoadingView();
                        // The tab layout was bound to the pager while it had no pages, so it must
                        // be told to rebuild its tabs after the adapter gets the columns.
                        adapter.setData(null, channel.getColumns());
                        tabLayout.notifyDataSetChanged();
                        // the panel lists the same columns as the tabs
                        moreAdapter = new HomePWMoreAdapter(mContext, adapter.getColumns());
                        // A panel cell's position is the pager position, since both lists come
                        // from the same columns; choosing one switches the page and closes the
                        // panel.
                        moreAdapter.setListener(new HomePWMoreAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                viewPager.setCurrentItem(position);
                                showMoreColumns(false);
                            }
                        });
                        ((RecyclerView) rl_channel.findViewById(R.id.rv_more_columns)).setAdapter(moreAdapter);
                        // The page already current when columns arrive gets no page-change event,
                        // so it is marked shown here; if it is already shownPosition, showPage
                        // does nothing.
                        showPage(viewPager.getCurrentItem());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChannelModuleEntity> response, int ret) {
                        // A non-success reply passes its ret as the code and a transport failure
                        // its HTTP code; both show the same failed view.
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
        // The retry listener is set again on each failure; a tap shows loading and repeats the
        // whole column load.
        uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiStateHelper.showLoading(false);
                loadColumns();
            }
        });
    }

    private void showPage(int position) {
        // Ignores a repeat of the shown page and any position past the column count, e.g. position
        // 0 while the adapter still has 0 columns.
        if (position == shownPosition || position >= adapter.getCount()) {
            return;
        }
        // The old page is told it is hidden only while its position still exists; with
        // shownPosition 3 and only 2 columns after a reload, the hide is skipped.
        if (shownPosition >= 0 && shownPosition < adapter.getCount()) {
            adapter.onPageHidden(shownPosition);
        }
        shownPosition = position;
        adapter.onPageShown(position);
    }

    private void showMoreColumns(boolean show) {
        rl_channel.setVisibility(show ? View.VISIBLE : View.GONE);
        // The button's crossed look follows the panel, whose visibility is what the next tap
        // reads.
        crossButton.setCrossed(show);
    }

    /**
     * The page shown, or null before the columns came.
     */
    public Fragment getCurrentPage() {
        // Also null while the adapter exists but holds no columns, as before the load or after an
        // empty reply.
        return adapter == null || adapter.getCount() == 0 ? null : adapter.getItem(viewPager.getCurrentItem());
    }
}
