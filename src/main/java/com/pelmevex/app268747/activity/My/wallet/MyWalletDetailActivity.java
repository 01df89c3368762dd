/*
 * Shows the signed-in user's wallet: balance, gold, reward amount, an optional rebate row and a
 * tips banner, with buttons that open other screens or web pages. init inflates and binds the
 * views, sends a logged-out user to login, then asks AppConfigManager for base settings.
 * onBaseSettingReceived calls getData once settings arrive, and getData's success callback fills
 * every section and stores the URLs and values that onClick later reads. Pull-to-refresh, payment
 * events from the bus, result code 109 and the retry tap on a failed load all call getData again,
 * while onResume retries only from the loading view's failed state.
 */
package com.pelmevex.app268747.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.BindPhoneActivity;
import com.pelmevex.app268747.activity.My.RedPacketListActivity;
import com.pelmevex.app268747.activity.VerifySetPayPwdActivity;
import com.pelmevex.app268747.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.SpanUtils;

import core.app.main.util.AgreementNavigator;
import module.app.core.api.WalletDetailApi;
import module.app.core.event.pay.PayRefreshEvent;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.util.config.BaseSettingListener;
import lib.base.core.util.LoginFeatureHelper;
import h.k0.c.j.UserManager;
import common.util.DensityUtil;
import com.wangjing.utilslibrary.ClickUtil;
import lib.common.util.ToastUtil;
import lib.common.util.StringUtils;
import lib.common.net.ApiClient;

import retrofit2.Call;

/**
 * Acts as its own click listener for every tappable view, dispatching on view id, and as the
 * BaseSettingListener passed to requestBaseSetting.
 */
public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    private static final String TAG = MyWalletDetailActivity.class.getSimpleName();
    /**
     * These URLs are null until the first successful load and are overwritten on each reload;
     * onClick hands them to openUrl.
     */
    private String goldUrl;
    private String storeUrl;
    private String recordUrl;
    private String encourageDesc;
    /**
     * True only when an ACTION_VIEW intent opened this activity as the root of its task;
     * onBackPressed then goes to the main screen instead of just finishing.
     */
    private boolean launchedAsTaskRoot = false;
    private int tipsType;
    /**
     * Created once in showTips and reused for every later tips text, so reloads do not build a new
     * span.
     */
    public ForegroundColorSpan highlightSpan;
    /**
     * Raw balance string from the last successful load, sent as the withdrawal_number extra; null
     * before any load succeeds.
     */
    private String balanceValue;
    private BaseSettingDataEntity settingData;

    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;
    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public LinearLayout tipsLayout;
    public TextView consumptionDetailText;
    public TextView rewardDetailText;
    public TextView assetDetailText;
    private String transferUrl;
    /**
     * Data from the last successful response; the amount views and the asset-detail link read its
     * gold name.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletDetail;
    public TextView goldCenterText;
    public TextView goldMallText;
    public TextView balanceText;
    public TextView goldText;
    public TextView balanceAltText;
    public TextView goldAltText;
    public TextView tipsText;
    public TextView goldTitleText;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;
    public TextView titleView;
    public TextView goldTitleAltText;
    private String storedValue;
    private String cachedValue;
    private String cachedText;

    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout walletLayout;

    public RelativeLayout jingliGoldLayout;
    public TextView jiangliGoldText;
    public Button cashWithdrawButton;
    public ImageView jiangliQuestionIcon;
    /**
     * Set only when a response has open_tbk equal to 1, and kept from an earlier load if a later
     * one does not set it.
     */
    private String rebateUrl;

    public ConstraintLayout contextForBindVerify;

    public TextView rebateText;

    public TextView rebateDescText;

    /**
     * Sends a view-triggered close through onBackPressed so the task-root check applies.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // findViews must run before the toolbar call, initView and bindClickListeners, since all
        // of them dereference the fields it fills.
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registered here and unregistered in onDestroy; the early finish for a logged-out user
        // still reaches onDestroy, so the pair stays balanced.
        MyApplication.getBus().register(this);
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        this.initView();
        bindClickListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            // This login check sits inside the loading-view branch, so it runs only when
            // mLoadingView is non-null; a logged-out user gets the login screen, opened by class
            // name, and this activity finishes before any settings request.
            if (!UserManager.getInstance().isLogin()) {  // 未登录，去登录
                startActivity(new Intent().setClassName(mContext, "com.pelmevex.app268747.activity.LoginActivity"));
                finish();
                return;
            }
        }
        // isTaskRoot is sampled only for ACTION_VIEW intents; any other launch leaves the flag
        // false.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            launchedAsTaskRoot = isTaskRoot();
        }
        // Data is not fetched here: the settings result arrives in onBaseSettingReceived, which
        // calls getData on success.
        AppConfigManager.getInstance().requestBaseSetting(this);
    }

    /**
     * The amount texts are not bound here; getData's success callback attaches them, so they stay
     * inert until data exists.
     */
    private void bindClickListeners() {
        this.withdrawalButton.setOnClickListener(this);
        this.rechargeButton.setOnClickListener(this);
        this.purchaseButton.setOnClickListener(this);
        this.goldCenterLayout.setOnClickListener(this);
        this.goldMallLayout.setOnClickListener(this);
        this.assetDetailText.setOnClickListener(this);
        this.consumptionDetailText.setOnClickListener(this);
        this.rewardDetailText.setOnClickListener(this);
        this.redPacketRecordLayout.setOnClickListener(this);
        this.cashWithdrawButton.setOnClickListener(this);
        this.jiangliQuestionIcon.setOnClickListener(this);
        this.contextForBindVerify.setOnClickListener(this);
    }

    private void findViews() {
        this.toolbar = findViewById(R.id.tool_bar);
        this.swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        this.withdrawalButton = findViewById(R.id.btn_withdrawal);
        this.rechargeButton = findViewById(R.id.btn_recharge);
        this.purchaseButton = findViewById(R.id.btn_purchase);
        this.goldCenterLayout = findViewById(R.id.ll_gold_center);
        this.goldMallLayout = findViewById(R.id.ll_gold_mall);
        this.tipsLayout = findViewById(R.id.ll_tips);
        this.balanceLayout = findViewById(R.id.rl_balance);
        this.goldLayout = findViewById(R.id.rl_gold);
        this.walletLayout = findViewById(R.id.rl_wallet);
        this.consumptionDetailText = findViewById(R.id.tv_consumption_detail);
        this.rewardDetailText = findViewById(R.id.tv_reward_detail);
        this.assetDetailText = findViewById(R.id.tv_asset_detail);
        this.goldCenterText = findViewById(R.id.tv_gold_center);
        this.goldMallText = findViewById(R.id.tv_gold_mall);
        this.balanceText = findViewById(R.id.tv_balance);
        this.goldText = findViewById(R.id.tv_gold);
        this.balanceAltText = findViewById(R.id.tv_balance1);
        this.goldAltText = findViewById(R.id.tv_gold1);
        this.tipsText = findViewById(R.id.tv_tips);
        this.goldTitleText = findViewById(R.id.tv_gold_title);
        this.goldTitleAltText = findViewById(R.id.tv_gold_title1);
        this.redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        this.bottomLayout = findViewById(R.id.ll_bottom);
        this.titleView = findViewById(R.id.tv_title);

        this.jingliGoldLayout=findViewById(R.id.rl_jingli_gold);
        this.jiangliGoldText = findViewById(R.id.tv_jiangli_gold);
        this.cashWithdrawButton = findViewById(R.id.btn_tixian);
        this.jiangliQuestionIcon = findViewById(R.id.tv_jiangli_question);

        this.contextForBindVerify = findViewById(R.id.cl_rebate);

        this.rebateText = findViewById(R.id.tv_rebate);

        this.rebateDescText = findViewById(R.id.des_rebate);
    }

    /**
     * A null or empty URL shows a network error toast instead of navigating; any other text goes
     * to AgreementNavigator unchanged.
     */
    private void openUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            AgreementNavigator.open(mContext, url, null);
        } else
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the tips text with an optional highlight and puts a tap action on the whole tips row;
     * both depend on tips_type.
     */
    private void showTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        if (highlightSpan == null) {
            highlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = data.getTips_type();
        String tips = data.getTips();
        // Span offsets are found by lastIndexOf on the tips text; if the marker phrase is absent,
        // start is -1 and the text is shown without a highlight.
        SpannableString ssb = new SpannableString(tips);
        switch (data.getTips_type()) {
            case 1:
                // The span end adds the marker's length of 5 characters. For the tips 请先绑定手机号 the
                // marker starts at index 2, so characters 2 up to 7 are colored.
                int start = tips.lastIndexOf("绑定手机号");

                if (start >= 0) {
                    ssb.setSpan(highlightSpan, start, start + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            case 2:
                // Same pattern with a 3-character marker: in 请去设置, lastIndexOf gives 1 and the
                // span covers indices 1 up to 4.
                int start2 = data.getTips().lastIndexOf("去设置");
                if (start2 >= 0) {
                    ssb.setSpan(highlightSpan, start2, start2 + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            // Type 3 keeps plain text and, in the listener below, does nothing on tap.
            case 3:
                break;
            default:
                // Unknown types still show the text, plus a toast carrying the type number.
                Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsText.setText(ssb);
        // The listener captures this call's data, so each reload replaces it with one bound to the
        // latest tips type.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1:
                        // With one-click login enabled, the phone step goes through
                        // OneClickVerifyPhoneActivity with a comeType extra; otherwise the bind
                        // screen opens. Both use request code 100, but onActivityResult branches
                        // only on the result code.
                        if (LoginFeatureHelper.isOneClickLoginEnabled(mContext)) {
                            Intent intent = new Intent(
                                    mContext,
                                    OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        // Type 2 follows the same split as type 1, but leads to setting a payment
                        // password.
                        if (LoginFeatureHelper.isOneClickLoginEnabled(mContext)) {
                            Intent intent = new Intent(
                                    mContext,
                                    OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(
                                            mContext,
                                            VerifySetPayPwdActivity.class),
                                    100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + data.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    private void getData() {
        // Each call issues a new request; nothing here cancels or merges an earlier one still in
        // flight.
        ApiClient.getInstance().create(WalletDetailApi.class).getWalletDetail().enqueue(new JsonCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int errCode) {
                // Network failures switch the loading view to its failed state with the error code
                // and make its retry tap call getData again.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errCode);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> baseEntity, int ret) {
                if (mLoadingView != null) {
                    // Non-success server replies take the same path, showing the ret code carried
                    // in the entity.
                    mLoadingView.showFailed(baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // onAfter stops the pull-to-refresh spinner whatever the outcome, since it is not
                // tied to success or failure.
                if (MyWalletDetailActivity.this.swipeRefreshLayout != null) {
                    if (MyWalletDetailActivity.this.swipeRefreshLayout.isRefreshing()) {
                        MyWalletDetailActivity.this.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> entity) {
                if (mLoadingView != null) {
                    // The loading view is dismissed even when the data is null; in that case every
                    // update below is skipped and the screen keeps what it showed before.
                    mLoadingView.dismissLoadingView();
                }
                if (entity.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData data = entity.getData();
                    // walletDetail and encourageDesc are replaced on each successful load.
                    walletDetail = entity.getData();
                    encourageDesc = data.getEncourage_desc();

                    //jiangli楼层
                    jiangliGoldText.setText(new SpanUtils().append(data.getEncourage_coin()).append("元").setFontSize(12, true).create());


                    // 小提示
                    if (TextUtils.isEmpty(data.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        // Null or empty tips hide the row; otherwise showTips fills it.
                        showTips(data);
                    }
                    // 商城名称
                    if (!TextUtils.isEmpty(data.getGold_store_name())) {
                        // Replaces the gold name plus 商城 label set in initView only when the
                        // server sends a store name.
                        goldMallText.setText(data.getGold_store_name());
                    }

                    // 链接跳转
                    goldUrl = data.getGold_url();
                    storeUrl = data.getStore_url();
                    transferUrl=data.getEncourage_transfer_url();

                    // 显示与隐藏控制
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);

                    // jinbi楼层
                    goldTitleText.setText(data.getGold_name());

                    // 余额楼层
                    SpannableStringBuilder b = new SpanUtils().append(data.getBalance()).append("元").setFontSize(12, true).create();
                    balanceText.setText(b);

                    // 金币楼层
                    SpannableStringBuilder b1 = new SpanUtils().append(data.getGold()).append("个").setFontSize(12, true).create();
                    goldText.setText(b1);

                    // Kept as the raw string for the withdrawal extra, separate from the styled
                    // text.
                    balanceValue = data.getBalance();
                    // 逻辑和样式控制
                    if (data.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }

                    if (data.getCash()==0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }

                    if (data.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // 奖励提现链接为空时隐藏提现按钮
                    if (StringUtils.isEmpty(data.getEncourage_transfer_url())) {
                        cashWithdrawButton.setVisibility(View.GONE);
                    } else {
                        // Unlike the flags above, this button's visibility is set both ways on
                        // every load.
                        cashWithdrawButton.setVisibility(View.VISIBLE);
                    }

                    // Listeners are attached on every success; setting the same listener again
                    // just replaces it.
                    balanceText.setOnClickListener(MyWalletDetailActivity.this);
                    goldText.setOnClickListener(MyWalletDetailActivity.this);
                    balanceAltText.setOnClickListener(MyWalletDetailActivity.this);
                    goldAltText.setOnClickListener(MyWalletDetailActivity.this);
                    jiangliGoldText.setOnClickListener(MyWalletDetailActivity.this);
                    // 是否展示商城入口（1：显示）
                    if (data.getShow_store_entry() == 1) {
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }

                    // recordUrl may be null; the consumption link then shows the network toast
                    // through openUrl.
                    recordUrl = data.getRecord();

                    // The rebate row is shown and filled only when open_tbk is 1: the label joins
                    // tbk_name with 收益, and a profit of 1.5 reads 今日预估收益：1.5元.
                    if (1==data.getOpen_tbk()){
                        contextForBindVerify.setVisibility(View.VISIBLE);
                    rebateText.setText(data.getTbk_name()+"收益");
                    rebateDescText.setText("今日预估收益："+data.getTbk_today_profit()+"元");
                        rebateUrl=data.getTbk_url();
                    }

                }
            }
        });
    }

    private void initView() {
        // Four platform colors cycle in the refresh spinner; each pull calls getData, whose
        // onAfter stops it.
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                });
        // Initial labels come from the configured gold name; onResume rebuilds them after settings
        // load.
        goldMallText.setText(
                AppConfigManager.getInstance()
                        .getGoldName()
                        .concat("商城"));
        goldCenterText.setText(
                AppConfigManager.getInstance()
                        .getGoldName()
                        .concat("中心"));
        final float width = DensityUtil.getScreenWidth(mContext);
        // The width is a fixed fraction of the screen: with a reported width of 1080 it becomes
        // 1080 / 2.7 = 400.
        balanceAltText.setWidth((int) (width / 2.7f));
        setUniversalTitle(titleView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming retries only when the loading view is in its failed state and the user is
        // logged in; a screen that loaded fine is not refreshed here.
        if (mLoadingView != null) {
            if (mLoadingView.isFailed())
                if (UserManager.getInstance().isLogin()) { // 登录，请求数据
                    mLoadingView.showLoading(false);
                    // With settings already loaded, the labels are rebuilt and data fetched
                    // directly; otherwise settings are requested again and onBaseSettingReceived
                    // carries on.
                    if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
                        goldMallText.setText(
                                AppConfigManager.getInstance()
                                        .getGoldName()
                                        .concat("商城"));
                        goldCenterText.setText(
                                AppConfigManager.getInstance()
                                        .getGoldName()
                                        .concat("中心"));
                        this.getData();
                    } else {
                        AppConfigManager.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Cases guarded by ClickUtil.isFastClick return early on a fast repeat tap; the detail
        // links, red packet record, question icon and rebate row have no such guard.
        switch (v.getId()) {
            case com.pelmevex.app268747.R.id.ll_gold_center: // 跳转到：金币中心H5
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Appending an empty string means openUrl never receives null here.
                openUrl(goldUrl + "");
                break;
            case com.pelmevex.app268747.R.id.ll_gold_mall: // 跳转到：金币商城H5
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(storeUrl + "");
                break;
            case com.pelmevex.app268747.R.id.btn_withdrawal://余额提现
                if (ClickUtil.isFastClick()) {
                    return;
                }
                intent = new Intent(this, MyWalletWithdrawalActivity.class);
                // balanceValue is the string from the last successful load, null if none has
                // succeeded.
                intent.putExtra("withdrawal_number", balanceValue);
                startActivity(intent);
                break;
            case com.pelmevex.app268747.R.id.btn_recharge://充值
                if (ClickUtil.isFastClick()) {
                    return;
                }
                this.startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case com.pelmevex.app268747.R.id.btn_purchase://购买
                if (ClickUtil.isFastClick()) {
                    return;
                }
                this.startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            // The first argument picks the detail tab: 0 balance, 1 reward, 2 gold. walletDetail
            // must be non-null, which holds because these views are only clickable after a
            // successful load; tv_asset_detail, bound in init, does nothing before then.
            case com.pelmevex.app268747.R.id.tv_gold:
            case com.pelmevex.app268747.R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(this, 2, walletDetail.getGold_name());
                break;
            case com.pelmevex.app268747.R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this, 1, walletDetail.getGold_name());
                break;
            case com.pelmevex.app268747.R.id.tv_balance:
            case com.pelmevex.app268747.R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletDetail.getGold_name());
                break;
            case com.pelmevex.app268747.R.id.tv_asset_detail://资产明细
                if (walletDetail == null) {
                    break;
                }
                MyAssetDetailActivity.navToActivity(this, 0, walletDetail.getGold_name());
                break;
            case com.pelmevex.app268747.R.id.tv_reward_detail://奖励明细
                this.startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case com.pelmevex.app268747.R.id.tv_consumption_detail://消费明细
                openUrl(recordUrl);
                break;

            case com.pelmevex.app268747.R.id.cl_red_packet_record:
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_jiangli_question:

                // The explanation dialog appears only when the response carried a non-empty
                // encourage_desc; its text is left-aligned and the single confirm button closes
                // it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentTextView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                break;
            case R.id.btn_tixian:  //奖励提现
                if (ClickUtil.isFastClick()) {
                    return;
                }
                openUrl(transferUrl);
                break;

            case R.id.cl_rebate:
                // rebateUrl is null until a load with open_tbk equal to 1, so before then openUrl
                // shows the error toast.
                openUrl(rebateUrl);
                break;
        }
    }

    /**
     * Left empty, so this activity applies no theme of its own through this hook.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, a plain finish would leave nothing
        // behind it, so finishAndGoToMain is used instead.
        if (launchedAsTaskRoot)
            finishAndGoToMain();
        else
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in init.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code, not the request code 100 used by the tips actions: 108
        // hides the tips row, 109 reloads the wallet, and any other code is ignored.
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                getData();
                break;
            default:
                break;
        }
    }

    /**
     * Receives this event from the bus registered in init and reloads the wallet so the amounts
     * reflect the payment.
     */
    public void onEvent(PayResultEvent event) {
        ToastUtil.e(TAG, "onEvent---PayResultEvent");
        getData();
    }

    /**
     * Same reload for the refresh event.
     */
    public void onEvent(PayRefreshEvent event) {
        ToastUtil.e(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onBaseSettingReceived(boolean succeed) {
        ToastUtil.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + succeed);
        if (succeed) {
            if (UserManager.getInstance().isLogin()) { // 登录，请求数据
                getData();
            }
        } else {
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppConfigManager.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                            }
                        });
            }
        }
    }

}
