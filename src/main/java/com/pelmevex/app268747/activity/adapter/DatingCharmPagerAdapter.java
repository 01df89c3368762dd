package com.pelmevex.app268747.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * The pages of the dating tab screens (rankings, gifts): one given fragment and title each.
 */
public class DatingCharmPagerAdapter extends CouponPagerAdapter {

    public DatingCharmPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Arrays.asList wraps the array without copying, so later changes to its entries change
        // the titles.
        super(fm, fragments, Arrays.asList(titles));
    }
}
