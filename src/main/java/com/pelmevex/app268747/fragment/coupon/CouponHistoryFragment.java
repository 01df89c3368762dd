/*
 * Lists coupons in one past status taken from the "status" argument, asking getCouponList for type
 * 0 and that status, while CouponListFragment does the paging and display.
 */
package com.pelmevex.app268747.fragment.coupon;

import android.os.Bundle;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponEntity;

import api.CouponService;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The user's coupons of one past state: 2 used, 3 deleted, 4 expired (kept in the arguments as
 * "status").
 */
public class CouponHistoryFragment extends CouponListFragment {

    /**
     * The empty constructor lets the system recreate the fragment, and the bundle set by the other
     * constructor is restored with it.
     */
    public CouponHistoryFragment() {
    }

    public CouponHistoryFragment(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    @Override
    protected Call<BaseEntity<CouponEntity>> request(int page) {
        // A missing bundle gives status 0.
        int status = getArguments() == null ? 0 : getArguments().getInt("status");
        return ApiClient.getInstance().create(CouponService.class).getCouponList(0, status, page);
    }
}
