/*
 * Shows a user profile screen whose content comes from a constant JSON string that getData parses
 * with fastjson, so no server reply is needed to draw it. getData passes the parsed data to the
 * header adapter and to applyExtInfo. applyExtInfo copies ext values into fields such as
 * followState, accountType, tabs and shareInfo. After that, updateVideoHeaderItem chooses between
 * the tab pager and a message panel, and applyTitleStyle sets the title bar look. The click
 * handlers read those shared fields, and the follow path writes followState back and posts bus
 * events. The bus registration made in init is undone in onDestroy.
 */
package com.pelmevex.app268747.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app268747.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.pai.PaiHiEntity;
import com.pelmevex.app268747.fragment.person.AlbumFragment;
import com.pelmevex.app268747.fragment.person.BlendFragment;
import com.pelmevex.app268747.fragment.person.DataListFragment;
import com.pelmevex.app268747.myscrolllayout.ScrollableLayout;
import com.pelmevex.app268747.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app268747.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.im.QfMessage;

import app.api.PaiApi;
import lib.app.main.chat.pai.PaiChatHelper;
import lib.app.main.event.ActiveListFollowEvent;
import lib.app.main.event.FollowStateEvent;
import lib.app.main.event.HeaderItemEvent;
import lib.app.main.event.HeaderRefreshEvent;
import lib.app.main.event.PersonHomeRefreshEvent;
import lib.app.main.event.UserFollowEvent;
import lib.app.main.event.UserNameChangeEvent;
import lib.app.main.event.ZanActiveFollowEvent;
import lib.app.main.event.remark.RemarkNameEvent;
import lib.app.main.im.ImBlacklistHelper;
import lib.app.main.scroll.helper.ScrollableContainer;
import app.dialog.RecommendDialog;
import lib.app.main.widget.dialog.ShareDialog;
import core.base.common.AppConstants;
import lib.base.core.api.BlacklistApiHelper;
import lib.base.core.api.MakeFriendsApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.config.ImConfig;
import lib.common.chat.sender.ImMessageSender;
import lib.base.core.util.FollowTipHelper;
import lib.base.core.util.config.AppConfigManager;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.base.core.widget.share.ShareCallback;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import lib.common.util.ColorUtil;
import common.util.DensityUtil;
import lib.common.util.StringUtils;
import lib.common.util.ToastUtil;
import lib.common.util.drawable.DrawableTintUtil;
import lib.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Profile screen built from a fixed JSON payload rather than a server reply. The payload has no
 * ext user, so userId stays the one of the extra "uid" and the head module of type 140 drives the
 * privacy message.
 */
public class AnonymousPersonHomeActivity extends BaseActivity {

    /**
     * Holds the simple name of PersonHomeActivity, not of this class. The same string is given to
     * RecommendDialog and compared in the PaiGreetEvent handler, so both places must keep using
     * this field.
     */
    private final static String logTag = PersonHomeActivity.class.getSimpleName();
    /**
     * Intent extra key read in init. Its value must be a decimal string because init parses it
     * with Integer.parseInt, and an absent or empty extra gives userId 0.
     */
    public static final String USER_ID = "uid";
    /**
     * Id of the viewed user, taken from the extra and replaced only when ext.user is present. It
     * is sent with the follow, blacklist, gift, chat and greet-list requests and passed to the tab
     * fragments of types 1 to 5.
     */
    private int userId;

    private VirtualLayoutManager layoutManager;
    private UserHeaderDelegateAdapter headerAdapter;

    private String userName;
    private String remarkName;
    private String avatarUrl;
    private Custom2btnDialog confirmDialog;
    /**
     * Tab descriptors from ext. setupViewPager builds one fragment per entry whose type it knows,
     * and an empty list makes updateVideoHeaderItem show the message panel instead of the pager.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private CompanyActivityPagerAdapter pagerAdapter;
    private boolean pageReady = false;
    /**
     * A value of 0 shows the follow button and any other value shows the unfollow button. It is
     * set from ext.is_follow and overwritten by requestFollow after a reply with ret 0.
     */
    private int followState;
    private int beFollowedState;
    private int serviceAccountState;
    /**
     * Set from ext.in_blacklist. showSharePanel passes the result of comparing it with 1 into
     * LocalShareEntity.
     */
    private int inBlacklist;
    // 个人账号为1
    private int accountType;
    // 登录用户ID
    private int loginUid;
    private final static String blacklistKey = "BLACK_LIST";
    private BlacklistApiHelper blacklistApi;
    private String hxId;
    /**
     * Set from ext.in_her_blacklist. A value of 1 makes handleFollowClick show a refusal toast
     * instead of sending any request.
     */
    private int inHerBlacklist = 0;
    /**
     * Once true, updateVideoHeaderItem stops rebuilding the tabs and the message panel. Only the
     * album result sets it, and nothing in this class sets it back to false, so every later reload
     * also skips that step.
     */
    private boolean needsReload = false;
    /**
     * Privacy values copied from ext.home_page_privacy. They stay -1 until applyExtInfo runs, then
     * go to AlbumFragment and to the list events that requestFollow posts.
     */
    private int listHowLong = -1;
    private int listWho = -1;
    private boolean pendingFlag = false;
    /**
     * Parsed data kept after getData so that requestFollow can patch the fan count in top[0] and
     * feed the data to the header adapter again.
     */
    private CompanyActivityEntity.DataEntity pageData;
    /**
     * Value of the enter_type extra. The string enter_jiayou makes setupViewPager open the tab of
     * type 3.
     */
    private String entrySource;
    /**
     * Entry flags and list position from the intent. After a successful follow they decide which
     * list event requestFollow posts, and the zan flag is checked before the two activity-list
     * flags.
     */
    private boolean enterFrom24Active = false;
    private boolean enterFromTotalActive = false;
    private boolean enterFromZanActive = false;
    private int activePosition = -1;

    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.ll_userinfo_operation)
    public LinearLayout ll_userinfo_operation;
    @BindView(R.id.ll_sayhi)
    public LinearLayout ll_sayhi;
    @BindView(R.id.iv_edit)
    public ImageView iv_edit;
    @BindView(R.id.ll_userinfo_edit)
    public LinearLayout ll_userinfo_edit;
    @BindView(R.id.tv_edit)
    public TextView tv_edit;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.tabs)
    public PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.ll_follow_operation)
    public LinearLayout ll_follow_operation;
    @BindView(R.id.ll_unfollow_operation)
    public LinearLayout ll_unfollow_operation;
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;
    @BindView(R.id.ll_like)
    public LinearLayout llLike;
    @BindView(R.id.tv_chat)
    public TextView tvChat;
    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;
    /**
     * Share block from ext. It is null in the fixed payload, so showSharePanel shows its loading
     * toast and returns.
     */
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    /**
     * Share panel used by showSharePanel and by the follow and blacklist callbacks, which keep its
     * followed state in step through setFollowed.
     */
    private ShareDialog shareHelper;

    private ProgressDialog blacklistDialog;
    private ProgressDialog followDialog;
    private ProgressDialog loadingDialog;
    /**
     * Set before each blacklist request and read by its callbacks to build the final toast.
     * blacklistMessage holds whatever text the last callback wrote, and onAfter shows it.
     */
    private String blacklistActionText = "";
    private String blacklistMessage = "";
    /**
     * Popup holding a single unfollow view. It is created once in initUnfollowPopup and placed
     * above the unfollow button by showUnfollowPopup.
     */
    private PopupWindow unfollowPopup;
    private View unfollowView;

    public static final int REQUEST_CODE_LIST = 291;
    /**
     * Request code whose RESULT_OK result reloads the page in onActivityResult.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    /**
     * Created on the first greeting list and reused after that. The PaiGreetEvent handler closes
     * it if it is open.
     */
    private RecommendDialog greetDialog;
    private GiftDialog giftDialog;
    private String placeholderId = "";
    private String avatarPath = "";
    private int gender;
    private int joinMeetState;
    /**
     * Stays -1 unless a tab of type 3 is built. If there are several such tabs it ends up holding
     * the index of the last one.
     */
    private int jiayouTabIndex = -1;//加油入口要选中的tab


    /**
     * The steps must run in this order. The layout must be set before ButterKnife.bind, bind must
     * come before init() because init uses the bound RecyclerView and views, and init must come
     * before getData because getData fills the header adapter that init creates. getData also runs
     * before setupScrollListener, so accountType already has its payload value when the first
     * scroll arrives.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setupScrollListener();
        // The more icon is hidden only after getData has run applyTitleStyle, which also sets its
        // tinted drawable.
        icon_more.setVisibility(View.GONE);
    }

    /**
     * Overridden with an empty body. The title and status bar styling are set by applyTitleStyle
     * and applyExtInfo instead.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // needsReload is set before getData, so the reload refreshes the header and
                    // ext fields but leaves the current pager and message panel as they are.
                    needsReload = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Scans the head modules for the first one of type 140 and converts its data to NoDataEntity,
     * then, unless needsReload is set, shows either the tab pager or the message panel. With the
     * fixed payload, tabs is empty and head holds one type 140 module, so the else branch runs.
     * The pager is hidden, ll_blacklist is shown, the user info rows are hidden, and the panel
     * takes its image from the entity's type and its text from the entity's text.
     */
    private void updateVideoHeaderItem(CompanyActivityEntity.DataEntity dataEntityModule) {
        List<ModuleItemEntity> headModules = dataEntityModule.getHead();
        NoDataEntity noDataEntity = null;
        if (headModules != null) {
            if (headModules.size() > 0) {
                for (int i = 0; i < headModules.size(); i++) {
                    ModuleItemEntity m = headModules.get(i);
                    if (m.getType() == 140) {
                        //个人主页隐私权限提示信息
                        noDataEntity = getInfoFlowEntity(m.getData(), NoDataEntity.class);
                        break;
                    }
                }
            }
        }

        if (!needsReload) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupViewPager();
                hideUserInfoViews();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                ll_userinfo_edit.setVisibility(View.GONE);
                if (noDataEntity != null) {
                    hideUserInfoViews();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    ll_userinfo_operation.setVisibility(View.GONE);
                    ll_sayhi.setVisibility(View.GONE);
                }
                // With no tabs the outer layout's scrolling is turned off. Only the pager branch
                // keeps the setCanScroll(true) made in init(Bundle).
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so the bus stops delivering events to this screen once
        // it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Keeps the title bar and the header adapter showing the same user name.
     */
    public void onEvent(UserNameChangeEvent event) {
        tv_title_username.setText(event.getUserName());
        headerAdapter.setUserName(event.getUserName());
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

    public void onEvent(PaiGreetEvent event) {
        // Any greet event closes an open greet dialog, even when its tag does not match and no
        // greeting is sent.
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        ToastUtil.e(logTag, "PaiGreetEvent");
        // The greet is sent only when the event came from this screen's RecommendDialog, which is
        // tagged with logTag.
        if (event.getTag().equals(logTag)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(HeaderItemEvent event) {
        headerAdapter.updateHeaderItem(event.getData());
    }

    /**
     * Rebuilds the pager from the current tabs first and then reloads. This matters after an album
     * result, because getData itself no longer rebuilds tabs once needsReload is true.
     */
    public void onEvent(PersonHomeRefreshEvent event) {
        setupViewPager();
        getData();

    }

    /**
     * The pager is rebuilt on every gift result, while the page data is reloaded only when
     * getIsSuccess returns 1.
     */
    public void onEvent(GiftResultEvent event) {
        setupViewPager();
        if (event.getIsSuccess() == 1) {
            getData();
        }

    }

    /**
     * A non-empty remark is shown inside full-width parentheses, but this branch does not make the
     * view visible; that happens in updateTitleAlpha. An empty remark hides the view and clears
     * its text.
     */
    public void onEvent(RemarkNameEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }


    /**
     * Reads the intent extras into fields, sets up the header RecyclerView with a vlayout
     * VirtualLayoutManager and UserHeaderDelegateAdapter, and prepares the dialogs and the
     * unfollow popup. The isRegistered check stops a second call from registering on the bus
     * twice.
     */
    private void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        userName = getIntent().getStringExtra("username");
        // If the extra is missing, concatenation yields the four-letter text null, so avatarPath
        // is never a null reference.
        avatarPath = "" + getIntent().getStringExtra("avatar");
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        entrySource = getIntent().getStringExtra("enter_type");
        // An empty or absent uid gives 0. Any other text must be a valid int, or Integer.parseInt
        // throws NumberFormatException and init stops at this point.
        userId = StringUtils.isEmpty(getIntent().getStringExtra(USER_ID)) ? 0 : Integer.parseInt(getIntent().getStringExtra(USER_ID));
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        // Id of the logged-in user. showSharePanel compares it with userId to decide whether the
        // share panel offers reporting.
        loginUid = UserManager.getInstance().getUid();
        placeholderId = StringUtils.isEmpty(null) ? "0" : null;
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);
        // The change animation duration is set to 0, so updates to header items are applied
        // without a change animation.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        /** 自定义分割线 **/
        ModuleDivider divider = new ModuleDivider(mContext, headerAdapter.getAdapters());
        rv_header.addItemDecoration(divider);
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        ll_sayhi.setVisibility(View.GONE);
        // Spinner shared by the add and remove blacklist requests. Touching outside does not close
        // it, so it stays until the request's onAfter dismisses it.
        blacklistDialog = ProgressDialogs.create(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);
        initUnfollowPopup();
        tv_edit.setTextColor(ConfigHelper.getColorMainInt(mContext));
        iv_edit.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.edit_info), ConfigHelper.getColorMainInt(mContext)));
        setUniversalTitle(tv_title_username);
        // A hide-gift config value of 1 hides the like button, and any other value shows it.
        if (AppConfigManager.getInstance().getHideGift() == 1) {
            llLike.setVisibility(View.GONE);
        } else {
            llLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One ButterKnife click target maps each listed id to one action. The chat, gift, follow and
     * edit actions check login first and open the login screen when the user is not logged in.
     */
    @OnClick({R.id.tv_chat_operation, R.id.ll_follow_operation, R.id.ll_userinfo_edit, R.id.ll_sayhi, R.id.ll_like,
            R.id.ll_unfollow_operation, R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showSharePanel();
                break;
            case R.id.tv_chat_operation:
                openChat();
                break;
            case R.id.ll_like:
                openGiftDialog();
                break;
            case R.id.ll_follow_operation:
                handleFollowClick();
                break;
            case R.id.ll_unfollow_operation:
                showUnfollowPopup();
                break;
            case R.id.ll_userinfo_edit:
                openPersonInfo();
                break;
            case R.id.ll_sayhi:
                loadPaiHi();
                break;
        }

    }


    /**
     * Creates the follow progress dialog if needed, plus a focusable popup whose whole content
     * view acts as the unfollow button. A tap while logged in sets the dialog message, closes the
     * popup and calls requestFollow(0).
     */
    private void initUnfollowPopup() {
        if (followDialog == null) {
            followDialog = ProgressDialogs.create(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(dw);
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    requestFollow(0);
                } else {
                    startLoginActivity();
                }
            }
        });
    }

    /**
     * userId is passed as a string, and the name and avatar come from fields. avatarUrl is set
     * only when ext.user exists, so with the fixed payload it is null here.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatarUrl);
            startActivity(intent);
        } else {
            startLoginActivity();
        }
    }

    /**
     * Opens the gift dialog with a type 4 source whose receiver and target are both userId. The
     * field is cleared right after show, so each tap creates a new GiftDialog.
     */
    private void openGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftEntity = new GiftSourceEntity();
            giftEntity.setType(4);
            giftEntity.setToUid(userId);
            giftEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftEntity);
            giftDialog = null;
        } else {
            startLoginActivity();
        }
    }

    /**
     * Sends a follow request with state 1 unless the viewed user has blacklisted the viewer.
     * followDialog is not null here because initUnfollowPopup created it during init.
     */
    private void handleFollowClick() {
        if (UserManager.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                requestFollow(1);
            }
        } else {
            startLoginActivity();
        }
    }

    /**
     * Measures the popup content without limits to get its size, then places it over the unfollow
     * button using the button's window coordinates. For example, a button at x 100, a screen width
     * of 1080 and a popup width of 200 give x = 100 + (540 - 200) / 2 = 270. The y value is the
     * button's top minus the popup height, which puts the popup above the button.
     */
    private void showUnfollowPopup() {
        int[] location = new int[2];
        ll_unfollow_operation.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        unfollowView.measure(w, h);
        int height = unfollowView.getMeasuredHeight();
        int widht = unfollowView.getMeasuredWidth();
        int SCREENWIDTH = AppConstants.screenWidth;
        int popWindow_location_x = location[0] + (SCREENWIDTH / 2 - widht) / 2;
        ToastUtil.e("location", "location[0]===>" + location[0] + "\n" + "location[1]===>" + location[1]
                + "\n" + "SCREENWIDTH===>" + SCREENWIDTH + "\n" + "popWindow_location_x===>" + popWindow_location_x + "\n" + "popWindow_height===>" + height + "\n" + "popWindow_widht===>" + widht);
        unfollowPopup.showAtLocation(scrollableLayout, Gravity.NO_GRAVITY, popWindow_location_x, location[1] - height);
        unfollowPopup.showAsDropDown(ll_unfollow_operation);
    }

    /**
     * Shows a spinner, fetches the greeting options for userId and opens RecommendDialog with
     * them. A null or empty list shows the server's text as a toast instead, and onAfter closes
     * the spinner.
     */
    private void loadPaiHi() {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogs.create(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setMessage("正在加载中...");
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        ApiClient.getInstance().create(PaiApi.class).getHiList(userId).enqueue(new JsonCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> result) {
                if (result.getData() != null && result.getData().size() > 0) {
                    if (greetDialog == null) {
                        greetDialog = new RecommendDialog(mContext, logTag);
                    }
                    greetDialog.showHiList(userId, result.getData());
                } else {
                    Toast.makeText(mContext, result.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> result, int id) {
                switch (id) {
                    case 1560:
                        break;
                    case 1561:
                        break;
                    default:

                        break;
                }
            }

            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Users with joinMeetState 1 go to the edit screen with type 3, and everyone else goes to the
     * detail screen. Neither intent carries userId.
     */
    private void openPersonInfo() {
        if (UserManager.getInstance().isLogin()) {
            if (joinMeetState == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            startLoginActivity();
        }
    }

    /**
     * Finds the login screen by a class-name string, so renaming that class will not cause a
     * compile error here. The intent also carries PERSON_HOME set to 1.
     */
    private void startLoginActivity() {
        Intent intent = new Intent().setClassName(mContext, "com.pelmevex.app268747.activity.LoginActivity");
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    private void hideUserInfoViews() {
        ll_userinfo_operation.setVisibility(View.GONE);
        ll_userinfo_edit.setVisibility(View.GONE);
    }

    /**
     * Shows exactly one of the follow and unfollow buttons, chosen only by whether followState is
     * 0.
     */
    private void updateFollowButtons() {
        if (followState == 0) {
            ll_follow_operation.setVisibility(View.VISIBLE);
            ll_unfollow_operation.setVisibility(View.GONE);
        } else {
            ll_follow_operation.setVisibility(View.GONE);
            ll_unfollow_operation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For personal accounts, the title background and text fade in with y / h; for example, y 60
     * of h 120 gives 0.5. At exactly 1 the divider appears and applyIconTint(0) switches the icons
     * to the dark tint, and below 1 they stay white. Other accounts only fade the title text over
     * the first 200 px; for example, y 50 gives 0.25.
     */
    private void setupScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int h) {
                if (accountType == 1) {
                    //个人
                    float radio = (float) y / h;
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), radio));
                    updateTitleAlpha(radio);
                    if (radio == 1f)
                    {
                        divider_bottom.setVisibility(View.VISIBLE);
                        applyIconTint(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        applyIconTint(1);
                    }
                } else {

                    //企业

                    if (y <= 200) {
                        updateTitleAlpha(y / (200f));
                    }
                }
            }
        });
    }

    /**
     * Sets the remark and name text again on each call, so scrolling keeps the title current. It
     * then tints both title views with color_333333 at the given alpha.
     */
    private void updateTitleAlpha(float radio) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), radio));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), radio));
    }

    /**
     * Personal pages get a transparent title bar with no divider, and the scroll layout is told
     * the 50 dp toolbar height. Other pages get a white bar with a divider, and the scroll layout
     * is moved 50 dp down through its top margin.
     */
    private void applyTitleStyle(int accountType) {
        if (accountType == 1) {
            applyIconTint(accountType);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 50));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            applyIconTint(accountType);
            ((RelativeLayout.LayoutParams) scrollableLayout.getLayoutParams()).topMargin = DensityUtil.dp2px(this, 50);
        }
    }

    /**
     * A value of 1 tints the back and more icons white, and any other value tints them
     * color_666666. The scroll listener passes 1 or 0 based on scroll position, not account type.
     */
    private void applyIconTint(int accountType) {
        if (accountType == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Builds share data from shareInfo with fallbacks. An empty title becomes userName plus
     * personal-page or company-page wording chosen by accountType, and an empty content uses the
     * share_default_content string. The report type is 1 for personal accounts and 2 otherwise.
     */
    private void showSharePanel() {
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareInfo.getTitle();
        if (StringUtils.isEmpty(title)) {
            if (accountType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        String content = shareInfo.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareInfo.getUrl();
        String pic = shareInfo.getPic();
        // The flags are computed only when the helper is first built. Blacklist and unfollow need
        // a viewer other than the viewed user, unfollow also needs followState 1, and report
        // compares userId with loginUid.
        if (shareHelper == null) {
            shareHelper = new ShareDialog.Builder(mContext, 2)
                    .setShowBlacklist(UserManager.getInstance().getUid() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != userId && followState == 1)
                    .setShowReport(userId != loginUid)
                    .build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(accountType);
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId),
                inBlacklist == 1,
                remarkName,
                userName, null);
        localShareEntity.setReportBelongId(userId);
        if (accountType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        shareHelper.showShare(shareEntity, localShareEntity, null);
        // The callback is set again each time the panel opens. Removal from the blacklist runs at
        // once, while adding asks for confirmation in confirmDialog first.
        shareHelper.setShareCallback(new ShareCallback() {

            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    startLoginActivity();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showInfo(userName, "确定", "取消");
                // Both button listeners are replaced every time the confirmation dialog is shown,
                // so the confirm button always acts on the current userId.
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blacklistUser(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    startLoginActivity();
                    return;
                }
                blacklistUser(1, String.valueOf(userId));
            }
        });
    }

    /**
     * Parses the constant payload, copies the ext fields, and then either fills the header or
     * loads a web view depending on is_user. At the end it passes the username and avatar held in
     * fields to the header adapter; with the fixed payload these come from the intent extras.
     */
    private void getData() {
        String json = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\"," +
                "\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\"," +
                "\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}}," +
                "\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"title\":\"\",\"sub_title\":\"\"," +
                "\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}]" +
                ",\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";
        CompanyActivityEntity companyActivityEntity = JSON.parseObject(json, CompanyActivityEntity.class);
        pageData = companyActivityEntity.getData();
        CompanyActivityEntity.ExtItemEntity extData = pageData.getExt();
        //大部分字段在这个ext里面
        try {
            // The payload's ext.user is null, so this block is skipped and userId and hxId keep
            // their previous values (userId from the extra).
            if (extData.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = extData.getUser();
                userId = user.getUser_id();
                hxId = user.getHx_id() == null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //is_user不为1时直接加载webview
        if (pageData.getExt().getIs_user() != 1) {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment
                    .newInstance(pageData.getExt().getShare().getUrl(), "", true));
        } else {
            // applyExtInfo must run before updateVideoHeaderItem, which reads the tabs it sets,
            // and before applyTitleStyle, which reads accountType.
            headerAdapter.setData(pageData);
            applyExtInfo(extData);
            updateVideoHeaderItem(pageData);
            applyTitleStyle(accountType);
        }
        //用户注销
        try {
            // A logged-off user loses the operation and greet rows. The payload's is_logoff is 0,
            // so nothing changes here.
            if (pageData.getExt().getIs_logoff() == 1) {
                ll_userinfo_operation.setVisibility(View.GONE);
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerAdapter.setUserName(userName);
        headerAdapter.setAvatar(avatarPath);
    }

    /**
     * Copies ext values into the shared fields. Name, avatar and remark change only when ext.user
     * exists, so with the fixed payload they keep their earlier values. Follow state, tabs and
     * blacklist flags become 0 or empty, and the privacy values become 0.
     */
    private void applyExtInfo(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext == null) {
            return;
        }
        inHerBlacklist = ext.getIn_her_blacklist();
        tabs = ext.getTabs();
        followState = ext.getIs_follow();
        beFollowedState = ext.getIs_be_followed();
        serviceAccountState = ext.getIs_service_account();
        accountType = ext.getIs_user();
        if (ext.getUser() != null) {
            userName = ext.getUser().getUsername();
            avatarUrl = ext.getUser().getAvatar();
            remarkName = ext.getRemark_name();
            tv_title_username.setText(userName);
            updateTitleAlpha(0);
        }
        joinMeetState = ext.getIs_join_meet();
        // home_page_privacy is read without a null check, so ext must contain it; the fixed
        // payload does.
        PrivacyEntity privacy = ext.getHome_page_privacy();
        listHowLong = privacy.getUser_list_how_long();
        listWho = privacy.getUser_list_who();

        shareInfo = ext.getShare();
        inBlacklist = ext.getIn_blacklist();
        // Personal accounts get a black root background and the dark status bar mode, and other
        // accounts get white and the light mode.
        if (accountType == 1) {
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            StatusBarUtil.setDarkMode(this);
        } else {
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtil.setLightMode(this);
        }
    }

    /**
     * Module data arrives as a fastjson JSONObject, which is turned back into text and parsed into
     * the requested class. Data of any other type raises a ClassCastException, which is caught and
     * returns null, and callers treat null as no entity.
     */
    private <T> T getInfoFlowEntity(Object obj, Class<T> clazz) {
        T info = null;
        try {
            String data = ((JSONObject) obj).toJSONString();
            info = JSON.parseObject(data, clazz);
        } catch (ClassCastException e) {
            info = null;
        }
        return info;
    }

    /**
     * Type 1 removes the user from the blacklist and type 0 adds them, first on the server and
     * then in the IM blacklist keyed by hxId; adding also marks the share panel as not followed.
     * The share button stays unclickable until onAfter turns it back on and shows the message set
     * by onFail, onSuc or onOtherRet. Any other type keeps the previous action text.
     */
    private void blacklistUser(final int type, final String userId) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApiHelper();
        }
        if (type == 1) {
            blacklistActionText = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            blacklistActionText = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistApi.setBlacklist(String.valueOf(type), userId, new JsonCallback<BaseEntity<Void>>() {
            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int id) {
                blacklistMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onSuc(BaseEntity<Void> result) {

                // If the IM update throws, the message uses the failure wording even though the
                // server call reached onSuc.
                try {
                    if (type == 1) {
                        ImBlacklistHelper.removeFromBlacklist(hxId);
                    } else if (type == 0) {
                        ImBlacklistHelper.addToBlacklist(hxId);
                        if (shareHelper != null) {
                            shareHelper.setFollowed(false);
                        }
                    }
                    blacklistMessage = blacklistActionText + "成功";
                } catch (Exception e) {
                    blacklistMessage = blacklistActionText + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int id) {
                blacklistMessage = "" + result.getText();
            }

            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, blacklistMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * State 1 follows and state 0 unfollows. All three follow controls are disabled until onAfter,
     * so repeated taps do not start a second request while one is pending.
     */
    private void requestFollow(final int state) {
        ll_follow_operation.setEnabled(false);
        ll_unfollow_operation.setEnabled(false);
        unfollowView.setEnabled(false);

        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }

        ApiClient.getInstance().create(MakeFriendsApi.class).followUser(new String(userId + ""), state).enqueue(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                // Only ret 0 counts as success. The share panel, followState and buttons are
                // updated, FollowStateEvent and UserFollowEvent are posted, and list screens get a
                // position-specific event chosen by the entry flags.
                if (data.getRet() == 0) {
                    if (shareHelper != null) {
                        shareHelper.setFollowed(state == 1);
                    }
                    followState = state;
                    MyApplication.getBus().post(new FollowStateEvent(String.valueOf(userId), state));
                    // 更新关注状态
                    updateFollowButtons();
                    if (enterFromZanActive) {
                        ZanActiveFollowEvent zanActiveOperationEvent = new ZanActiveFollowEvent();
                        zanActiveOperationEvent.setPosition(activePosition);
                        zanActiveOperationEvent.setFollowState(state);
                        zanActiveOperationEvent.setFromZanActive(enterFromZanActive);
                        zanActiveOperationEvent.setBeFollowed(beFollowedState);
                        zanActiveOperationEvent.setListHowLong(listHowLong);
                        zanActiveOperationEvent.setListWho(listWho);
                        MyApplication.getBus().post(zanActiveOperationEvent);
                    } else if (enterFrom24Active || enterFromTotalActive) {
                        ActiveListFollowEvent event = new ActiveListFollowEvent();
                        event.setPosition(activePosition);
                        event.setFrom24Active(enterFrom24Active);
                        event.setFromTotalActive(enterFromTotalActive);
                        event.setFollowState(state);
                        event.setBeFollowed(beFollowedState);
                        event.setListHowLong(listHowLong);
                        event.setListWho(listWho);
                        MyApplication.getBus().post(event);
                    }
                    // The follow tip appears only after a successful follow, not after an
                    // unfollow.
                    if (state == 1) {
                        FollowTipHelper.INSTANCE.showTip(mContext, 2);
                    }
                    MyApplication.getBus().post(new UserFollowEvent(userId, state));
                }
            }

            @Override
            public void onAfter() {
                ll_follow_operation.setEnabled(true);
                ll_unfollow_operation.setEnabled(true);
                unfollowView.setEnabled(true);
                if (followDialog != null && followDialog.isShowing()) {
                    followDialog.dismiss();
                }
                // This step is in onAfter, outside the ret 0 check. The first top module is
                // converted to PersonHeadItemEntity, its fan count is parsed, moved by one and
                // written back; for example, fans 12 becomes 13 after a follow and 11 after an
                // unfollow. A non-numeric count or a missing module throws, and the catch leaves
                // the header unchanged.
                try {
                    List<ModuleItemEntity> modules = pageData.getTop();
                    ModuleItemEntity itemEntity = pageData.getTop().get(0);
                    PersonHeadItemEntity entity = getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                    int num = Integer.parseInt(entity.getFans());
                    entity.setFans(state == 0 ? (num - 1) + "" : (num + 1) + "");
                    // JSON.parse turns the entity text back into fastjson's JSONObject, so a later
                    // getInfoFlowEntity cast on this module still succeeds.
                    itemEntity.setData(JSON.parse(JSON.toJSONString(entity)));
                    modules.set(0, itemEntity);
                    pageData.setTop(modules);
                    headerAdapter.setData(pageData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int id) {

            }
        });
    }

    /**
     * Creates one fragment per tab by type: 1, 4 and 5 give BlendFragment with that type, 2 gives
     * the album, 3 gives the data list, and 6 gives a web view for the tab's URL. Each fragment is
     * cast to ScrollableContainer when it becomes the current page, so every type used here must
     * implement it. A null tabs list is replaced with an empty one, which gives an empty pager.
     */
    private void setupViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                //相册
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, listWho, listHowLong, followState, beFollowedState));
                    break;
                //资料
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    jiayouTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // The scroll layout must know which child list scrolls. The first page is set here,
            // and onPageSelected updates it on every tab change.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableContainer) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Entering with enter_jiayou jumps to the type 3 tab if one exists; otherwise the first
        // page stays selected.
        if(TextUtils.equals("enter_jiayou", entrySource) && jiayouTabIndex != -1){
            mViewPager.setCurrentItem(jiayouTabIndex);
        }
    }

    /**
     * Sends the chosen greeting. With IM type 1 the reply goes to PaiChatHelper; otherwise a
     * non-empty message in the reply is sent through ImMessageSender, whose callbacks do nothing.
     * The success toast appears after every onSuc reply, whichever path ran.
     */
    private void sendGreet(int uid, int notifyText_id) {
        ApiClient.getInstance().create(PaiApi.class).sayHi(uid, notifyText_id).enqueue(new JsonCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {

                if (ImConfig.imType == 1) {
                    PaiChatHelper.handleGreetResult(data.getData());
                } else {
                    PaiChatEntity.PaiChatData paiChatData = data.getData();
                    if (paiChatData != null) {
                        if (paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                            ImMessageSender.INSTANCE.sendGreetMessage(paiChatData, new ImMessageSender.SendCallback() {
                                @Override
                                public void onSuccess(@org.jetbrains.annotations.NotNull QfMessage qfmessage) {

                                }

                                @Override
                                public void onFailure(@org.jetbrains.annotations.NotNull QfMessage qfmessage, int i, @org.jetbrains.annotations.NotNull String resultMessage) {

                                }
                            });
                        }
                    }

                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int id) {

            }

            @Override
            public void onAfter() {
            }
        });
    }


    /**
     * Reads the say_hi value from the config's global chat icon settings. A missing global_icon or
     * chat gives 0, and any exception along the chain is caught and also gives 0.
     */
    public int getSayHi(Context context) {
        int say_hi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    say_hi = chat.getSay_hi();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return say_hi;
    }
}
