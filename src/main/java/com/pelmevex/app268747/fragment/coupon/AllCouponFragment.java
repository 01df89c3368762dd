package com.pelmevex.app268747.fragment.coupon;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponEntity;

import api.CouponService;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * The user's usable coupons of one group: the int argument "type" (the group's type) and the
 * group's name ("type_name"). A pull on the list also tells the screen (refresh callback), so
 * that it counts the groups again.
 */
public class AllCouponFragment extends CouponListFragment {

    private RefreshCallback refreshCallback;

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    protected Call<BaseEntity<CouponEntity>> request(int page) {
        // Without arguments the type is 0. The status is always 0 here; CouponHistoryFragment does
        // the reverse.
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        return ApiClient.getInstance().create(CouponService.class).getCouponList(type, 0, page);
    }

    @Override
    protected String emptyText() {
        String typeName = getArguments() == null ? null : getArguments().getString("type_name");
        // A missing or empty name leaves the plain empty text.
        return typeName == null || typeName.isEmpty() ? super.emptyText() : typeName + " " + super.emptyText();
    }

    @Override
    protected void refresh() {
        // The list reloads first; the screen is told afterwards so it can count the groups again.
        super.refresh();
        if (refreshCallback != null) {
            // Without a callback, a pull only reloads this list.
            refreshCallback.onRefresh();
        }
    }

    public interface RefreshCallback {
        void onRefresh();
    }
}
