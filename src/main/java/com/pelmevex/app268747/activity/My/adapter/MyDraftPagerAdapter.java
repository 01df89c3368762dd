package com.pelmevex.app268747.activity.My.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The three draft tabs: waiting to be sent, uploading, failed.
 */
public class MyDraftPagerAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"待发送", "上传中", "发送失败"};

    private final List<Fragment> fragments;

    public MyDraftPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
