/*
 * Serves a fixed list of fragments and a parallel list of titles to a ViewPager, matching each by
 * position.
 */
package com.pelmevex.app268747.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the coupon screens: one fragment per tab, with the tab's title.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public CouponPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the visible page's fragment is resumed; the others stay no
        // further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The given instances are returned as they are; FragmentPagerAdapter asks for a position
        // only when its manager has no fragment there yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must have at least as many entries as fragments, or a position past the end
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
