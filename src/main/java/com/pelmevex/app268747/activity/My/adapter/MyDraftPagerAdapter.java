/*
 * Fixes the draft pager's tab titles and passes them, together with the caller's fragments, to
 * CouponPagerAdapter.
 */
package com.pelmevex.app268747.activity.My.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app268747.activity.adapter.CouponPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The three draft tabs: waiting to be sent, uploading, failed.
 */
public class MyDraftPagerAdapter extends CouponPagerAdapter {

    /**
     * Only the fragments come from the caller. The three titles are always these, in this order.
     */
    public MyDraftPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, Arrays.asList("待发送", "上传中", "发送失败"));
    }
}
