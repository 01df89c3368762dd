/*
 * Fetches the tribe's tab list once BaseLazyFragment calls onLazyLoad, then fills a state pager
 * whose pages are DangZhiBuChildFragment instances built from each tab id and the tribe id in the
 * same response. The tabs list and tribeId are shared between the load callback and the adapter,
 * which reads them only when asked, so both must be set before the adapter is notified. Loading,
 * empty and failed states go through uiStateHelper, and a tap on the failed view repeats the load.
 */
package com.pelmevex.app268747.fragment.circle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseLazyFragment;
import com.pelmevex.app268747.entity.circle.TribeTabsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import shared.app.api.module.TribeModuleDataApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The party-branch (tribe) page: the tribe's tabs (tribe/tabs, for a topic's tribe or the whole
 * list) over a pager of DangZhiBuChildFragment, one per tab.
 */
public class DangZhiBuFragment extends BaseLazyFragment {

    private final List<TribeTabsEntity.TabEntity> tabs = new ArrayList<>();
    private int tribeId;
    /**
     * Stays null when the arguments carry no "tid", and is then passed to getTribeTabs as null.
     */
    private Integer topicId;
    private QFSlidingTabLayout tabLayout;
    private ViewPager viewPager;

    public static DangZhiBuFragment newInstance(boolean inHomeTab) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setInHomeTab(inHomeTab);
        // The one flag sets both the home-tab mode and lazy loading.
        fragment.setLazyLoadEnabled(inHomeTab);
        return fragment;
    }

    public static DangZhiBuFragment newInstanceForTopic(int topicId, boolean inHomeTab) {
        DangZhiBuFragment fragment = newInstance(inHomeTab);
        Bundle args = new Bundle();
        args.putInt("tid", topicId);
        // newInstance sets no arguments, so this bundle carries only the topic id.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void initView() {
        // containsKey is checked because getInt returns 0 for a missing key, which would turn a
        // page with no topic into topic 0.
        if (getArguments() != null && getArguments().containsKey("tid")) {
            topicId = getArguments().getInt("tid");
        }
        tabLayout = getRootView().findViewById(R.id.tab_tribe);
        viewPager = getRootView().findViewById(R.id.vp_tribe);
        // The adapter reads tabs at call time, so the pager starts with no pages until loadTabs
        // fills the list; only the visible child is resumed.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // tribeId is read when a page is created, which is why onSuc sets it before
                // notifying the adapter.
                return DangZhiBuChildFragment.newInstance(tabs.get(position).getTab_id(), tribeId);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position).getTab_name();
            }
        });
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onLazyLoad() {
        uiStateHelper.showLoading(false);
        loadTabs();
    }

    private void loadTabs() {
        ApiClient.getInstance().create(TribeModuleDataApi.class).getTribeTabs(topicId).enqueue(new JsonCallback<BaseEntity<TribeTabsEntity>>() {
            @Override
            public void onSuc(BaseEntity<TribeTabsEntity> response) {
                TribeTabsEntity tribe = response.getData();
                // A null body, a null tab list or an empty one all show the empty state and leave
                // any earlier tabs in place.
                if (tribe == null || tribe.getTabs() == null || tribe.getTabs().isEmpty()) {
                    uiStateHelper.showEmpty(false);
                    return;
                }
                uiStateHelper.dismissLoadingView();
                // Set before the list and the notify calls so new pages are built with this tribe
                // id.
                tribeId = tribe.getTribe_id();
                tabs.clear();
                tabs.addAll(tribe.getTabs());
                // Both the pager and the tab strip are told, the strip having been linked to the
                // pager in initView.
                viewPager.getAdapter().notifyDataSetChanged();
                tabLayout.notifyDataSetChanged();
            }

            @Override
            public void onOtherRet(BaseEntity<TribeTabsEntity> response, int ret) {
                showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<TribeTabsEntity>> call, Throwable t, int httpCode) {
                showFailed(httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private void showFailed(int code) {
        uiStateHelper.showFailed(false, code);
        // The retry listener is set on each failure and goes back through loadTabs with the
        // loading view shown again.
        uiStateHelper.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uiStateHelper.showLoading(false);
                loadTabs();
            }
        });
    }
}
