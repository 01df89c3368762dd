/*
 * Shows whether the user holds the meet VIP, its expiry date and the prices to buy it. init sets
 * the layout, registers on the app bus, binds views, prepares the two lists and the back button,
 * then requests the price data. Only a response with ret 0 and non-null data changes the status
 * text and the price list. A PayResultEvent with code 9000 announces a RewardSuccessEvent on the
 * bus and closes the screen.
 */
package com.pelmevex.app268747.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.adapter.PayForPrivilegesAdapter;
import com.pelmevex.app268747.activity.My.adapter.PrivilegesDetailAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.wallet.PrivilegesPayPriceEntity;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import lib.base.core.api.MakeFriendsApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import date.DateUtils;

import java.util.List;

import retrofit2.Call;

public class PayForMakeFriendsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView tvTitile;
    @BindView(R.id.btn_back)
    public RelativeLayout btn_back;

    @BindView(R.id.tv_no_pay_privileges)
    public TextView tv_no_pay_privileges;
    @BindView(R.id.tv_current_validity_time)
    public TextView tv_current_validity_time;
    @BindView(R.id.rv_vip_price)
    public CustomRecyclerView rv_vip_price;
    @BindView(R.id.rv_vip_detail)
    public CustomRecyclerView rv_vip_detail;
    @BindView(R.id.tv_privileges)
    public TextView tv_privileges;

    private List<PrivilegesPayPriceEntity.PriceData> privilegesList;
    private PrivilegesPayPriceEntity.PriceData priceData;
    private PayForPrivilegesAdapter privilegesPriceAdapter;
    private PrivilegesDetailAdapter privilegesDetailAdapter;


    private void initView() {
        privilegesPriceAdapter = new PayForPrivilegesAdapter(mContext);
        privilegesDetailAdapter = new PrivilegesDetailAdapter(mContext);
        rv_vip_price.setLayoutManager(new LinearLayoutManager(mContext));
        // Fixed size lets RecyclerView skip re-measuring itself when adapter items change; nested
        // scrolling is turned off for both lists.
        rv_vip_price.setHasFixedSize(true);
        rv_vip_price.setNestedScrollingEnabled(false);
        rv_vip_price.setAdapter(privilegesPriceAdapter);
        rv_vip_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_vip_detail.setHasFixedSize(true);
        rv_vip_detail.setNestedScrollingEnabled(false);
        rv_vip_detail.setAdapter(privilegesDetailAdapter);
        setUniversalTitle(tvTitile);
        // Routes the custom back button through onBackPressed so it behaves like the system back
        // key.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayForMakeFriendsActivity.this.onBackPressed();
            }
        });

    }

    private void requestPrivileges() {

        ApiClient.getInstance().create(MakeFriendsApi.class).getMeetVipPrice().enqueue(new JsonCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {

            @Override
            public void onSuc(BaseEntity<PrivilegesPayPriceEntity.PriceData> resultDataBaseEntity) {

                // Any other ret value, or null data, leaves the views as the layout defines them.
                if (resultDataBaseEntity.getRet() == 0) {
                    priceData = resultDataBaseEntity.getData();
                    if (priceData != null) {
                        // is_meet_vip 0 shows the not-VIP text and hides the expiry line; any
                        // other value shows the VIP text and the expiry date.
                        if (priceData.getIs_meet_vip() == 0) {
                            tv_no_pay_privileges.setText(getText(R.string.vip_not_afford));
                            tv_current_validity_time.setVisibility(View.GONE);
                        } else {
                            tv_no_pay_privileges.setText(getText(R.string.vip_afford));
                            tv_current_validity_time.setVisibility(View.VISIBLE);
                            // vip_validity_time is scaled by 1000 before formatting as yyyy-MM-dd.
                            // The long literal 1000L makes the product a long, so 3,000,000 gives
                            // 3,000,000,000 rather than overflowing int's limit of 2,147,483,647.
                            tv_current_validity_time.setText("当前有效期至" + DateUtils.formatDate(priceData.getVip_validity_time() * 1000L, "yyyy-MM-dd"));
                        }
                        // The whole price data object goes to the adapter, followed by a full
                        // refresh.
                        privilegesPriceAdapter.setData(priceData);
                        privilegesPriceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PrivilegesPayPriceEntity.PriceData> resultDataBaseEntity, int returnC) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activate_privileges_pay);
        // Registered here and unregistered in onDestroy, so pay results are received only while
        // this screen exists.
        MyApplication.getBus().register(this);
        setSlideBack();
        // Binding must come before initView, which uses every bound list and the back button.
        ButterKnife.bind(this);
        initView();

        requestPrivileges();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEvent(PayResultEvent event) {
        // Other result codes leave the screen open.
        if (event.getResultCode() == 9000) {//成功
            MyApplication.getBus().post(new RewardSuccessEvent());
            finish();
        }
    }

}
