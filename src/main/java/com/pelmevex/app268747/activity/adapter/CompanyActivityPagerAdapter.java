/*
 * Gives a pager one fragment per tab and uses the tab's text as the page title. The page count
 * follows tabs, so fragments must hold a fragment for each tab index, in the same order.
 */
package com.pelmevex.app268747.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {


    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs;
    private List<Fragment> fragments;

    public CompanyActivityPagerAdapter(@NonNull FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<Fragment> fragments) {
        super(fm);
        this.tabs = tabs;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getText();
    }

}
