/*
 * Shows one user's profile page and the actions a viewer can take on it: follow, unfollow, chat,
 * greet, send a gift, share, and add or remove a blacklist entry. init(Bundle) binds the views and
 * calls the private init(), which resolves the target uid from a VIEW link or from intent extras
 * and sets up the header adapter, dialogs and unfollow popup; it then calls getData() to load the
 * profile. On success the response is kept in dataEntity, and bindExtInfo copies the ext block
 * into fields. bindData then chooses between a tabbed pager, a no-data panel or neither; pages
 * whose is_user is not 1 get a web fragment instead. Fields such as userId, isFollow and
 * remarkName are shared by click handlers, bus events and network callbacks, and the bus
 * registration made in init() is released in onDestroy.
 */
package com.pelmevex.app268747.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.pelmevex.app268747.entity.my.ResultUserCheckRelationEntity;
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
import lib.app.main.im.ImBlacklistHelper;
import lib.app.main.event.FollowStateEvent;
import lib.app.main.event.UserFollowEvent;
import lib.app.main.event.ZanActiveFollowEvent;
import lib.app.main.event.HeaderItemEvent;
import lib.app.main.event.HeaderRefreshEvent;
import lib.app.main.event.PersonHomeRefreshEvent;
import lib.app.main.event.ActiveListFollowEvent;
import lib.app.main.event.UserNameChangeEvent;
import lib.app.main.event.remark.RemarkNameEvent;
import lib.app.main.chat.pai.PaiChatHelper;
import lib.app.main.scroll.helper.ScrollableContainer;
import app.dialog.RecommendDialog;
import lib.app.main.widget.dialog.ShareDialog;
import core.base.common.AppConstants;
import lib.base.core.api.BlacklistApiHelper;
import lib.base.core.api.MakeFriendsApi;
import lib.base.core.callback.JsonCallback;
import lib.common.chat.sender.ImMessageSender;
import lib.base.core.config.ImConfig;
import core.base.common.util.ErrorPages;
import core.base.common.util.RelationHolder;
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
import retrofit2.Call;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity for mContext, mLoadingView, setSlideBack, setUniversalTitle and
 * loadRootFragment, none of which are declared here. The public onEvent overloads are reached
 * through the bus that init() registers.
 */
public class PersonHomeActivity extends BaseActivity {
    private static final String TAG = PersonHomeActivity.class.getSimpleName();
    private static final String BLACK_LIST_KEY = "BLACK_LIST";
    /**
     * onActivityResult reloads the profile only when a RESULT_OK result arrives with this request
     * code.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.tv_edit)
    public TextView tv_edit;
    @BindView(R.id.iv_edit)
    public ImageView iv_edit;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;
    @BindView(R.id.tabs)
    public PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    @BindView(R.id.ll_sayhi)
    public LinearLayout ll_sayhi;
    @BindView(R.id.iv_sayhi)
    public ImageView iv_sayhi;
    @BindView(R.id.ll_userinfo_operation)
    public LinearLayout ll_userinfo_operation;
    @BindView(R.id.ll_userinfo_edit)
    public LinearLayout ll_userinfo_edit;
    @BindView(R.id.ll_follow_operation)
    public LinearLayout ll_follow_operation;
    @BindView(R.id.ll_unfollow_operation)
    public LinearLayout ll_unfollow_operation;
    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.tv_chat)
    public TextView tvChat;
    @BindView(R.id.ll_like)
    public LinearLayout llLike;

    private RelationHolder<ResultUserCheckRelationEntity> relationHolder;
    /**
     * 1 for a personal user page and any other value for the enterprise-style page that the share
     * title also distinguishes. It is set by bindExtInfo and read by the scroll listener, the
     * share dialog and the colour logic, so it stays 0 until the first load succeeds.
     */
    private int isUser;
    /**
     * Comes from the link's enter_type query parameter or the enter_type extra. The value
     * "enter_jiayou" makes initViewPager open on the type-3 data-list tab.
     */
    private String enterType;
    private ProgressDialog blacklistDialog;
    private PopupWindow unfollowPopup;
    private View unfollowView;
    private ProgressDialog followDialog;
    private ProgressDialog sayHiDialog;
    private BlacklistApiHelper blacklistApi;
    private String username;
    private String remarkName;
    private String avatarUrl;
    private int inBlacklist;
    private int myUid;
    private int isJoinMeet;
    /**
     * Privacy values from home_page_privacy. Both are -1 until loaded, and both are passed to
     * AlbumFragment and copied into the follow events posted after a follow change.
     */
    private int userListWho = -1;
    private int userListHowLong = -1;

    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    /**
     * 1 when the shown user has blacklisted the viewer. In that case onFollowClick shows a refusal
     * toast and sends no request.
     */
    private int inHerBlacklist = 0;
    /**
     * 0 means the viewer does not follow this user, and any other value shows the unfollow button.
     * changeFollowStatus updates it only when the server returns ret 0.
     */
    private int isFollow;
    private int isBeFollowed;
    private int isServiceAccount;

    private VirtualLayoutManager layoutManager;
    private UserHeaderDelegateAdapter headerAdapter;
    private CompanyActivityPagerAdapter pagerAdapter;
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;
    private ShareDialog shareDialog;
    /**
     * Numeric id of the shown user, taken from the profile response. It stays 0 until getData
     * succeeds, so any comparison with myUid made before that compares against 0.
     */
    private int userId;
    private CompanyActivityEntity.DataEntity dataEntity;
    /**
     * Uid string sent to getUserHome. When no uid was resolved it is "0", and init(Bundle) then
     * shows the empty view without sending any request.
     */
    private String targetUid; // 目标id
    /**
     * Set when REQUEST_ALBUM_CODE returns. While it is true, bindData leaves the tabs, pager and
     * action buttons as they are, so the reload after an edit refreshes the header without
     * rebuilding the pager.
     */
    private boolean editReturned = false;
    /**
     * Pager index of the type-3 tab, or -1 when there is none. Only the enter_jiayou entry uses
     * it, to jump to that page.
     */
    private int dataListIndex = -1;
    /**
     * IM id of the shown user, or "" when the response carries none. updateBlacklist passes it to
     * ImBlacklistHelper after the server call succeeds.
     */
    private String hxId;
    private RecommendDialog paiHiDialog;
    private GiftDialog giftDialog;
    private Custom2btnDialog confirmDialog;
    /**
     * actionName and toastMessage are shared between updateBlacklist's callbacks. The start of
     * updateBlacklist sets actionName, one of onSuc, onFail or onOtherRet sets toastMessage, and
     * onAfter shows it.
     */
    private String actionName = "";
    private String toastMessage = "";
    /**
     * True when a link opened this page as the task root, or when the isGoToMain extra is true.
     */
    private boolean fromTaskRoot = false;
    /**
     * These flags record which active list opened this page, and activePosition is the row there.
     * After a follow change they decide which list event is posted so that list can update the
     * row.
     */
    private boolean enterFromZanActive = false;
    private boolean enterFrom24Active = false;
    private boolean enterFromTotalActive = false;
    private int activePosition = -1;

    @Override
    public void setAppTheme() {

    }

    /**
     * Order matters here. ButterKnife.bind must run before init(), which touches bound views, and
     * init() must run before the targetUid check because init() is where targetUid is set.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        setSlideBack();
        ButterKnife.bind(this);
        init();
        // bindData may turn scrolling off again when the profile has no tabs.
        scrollableLayout.setCanScroll(true);
        if (!TextUtils.isEmpty(targetUid) && !targetUid.equals("0")) {
            mLoadingView.showLoading(false);
            getData();
        } else {
            mLoadingView.showEmpty(false);
        }
        initScrollListener();
    }

    /**
     * Any resultCode other than RESULT_OK is ignored. editReturned is set before getData so that
     * bindData, running in the response, skips rebuilding the tabs and buttons.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                editReturned = true;
                getData(); // 重新刷新
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * One handler for every bound click, dispatched on the view id. tv_chat_operation and
     * rl_finish have no BindView fields and are wired only through this annotation.
     */
    @OnClick({R.id.ll_userinfo_edit, R.id.ll_follow_operation, R.id.rl_share, R.id.tv_chat_operation, R.id.rl_finish, R.id.ll_sayhi, R.id.ll_unfollow_operation, R.id.ll_like})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.ll_follow_operation:
                onFollowClick();
                break;
            case R.id.ll_unfollow_operation:
                showUnfollowPopup();
                break;
            case R.id.ll_userinfo_edit:
                editUserInfo();
                break;
            case R.id.tv_chat_operation:
                openChat();
                break;
            case R.id.ll_sayhi:
                sayHi();
                break;
            case R.id.ll_like:
                showGiftDialog();
                break;
        }
    }

    /**
     * Builds a gift source of type 4 that names userId as both receiver and target. The field is
     * cleared right after show, so every tap creates a new GiftDialog; guests are sent to login
     * instead.
     */
    private void showGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.show(getSupportFragmentManager(), giftSourceEntity);
            giftDialog = null;
        } else {
            goLogin();
        }
    }

    /**
     * The progress text is set here because changeFollowStatus only shows the dialog. followDialog
     * is created in initUnfollowPopup, which init() runs, so it exists before any click can
     * arrive.
     */
    private void onFollowClick() {
        if (UserManager.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
                return;
            } else {
                followDialog.setMessage("正在关注...");
                changeFollowStatus(1);
            }
        } else {
            goLogin();
            return;
        }
    }

    /**
     * status 1 follows and 0 unfollows. The follow button, unfollow button and popup view stay
     * disabled until onAfter, so repeated taps cannot start overlapping requests. A dialog that is
     * already showing is dismissed and then shown again.
     */
    private void changeFollowStatus(final int status) {
        ll_follow_operation.setEnabled(false);
        ll_unfollow_operation.setEnabled(false);
        unfollowView.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        // userId is sent as a string. onSuc applies the change only when ret is 0, and onFail and
        // onOtherRet do nothing, so on any failure the page state stays as it was.
        ApiClient.getInstance().create(MakeFriendsApi.class).followUser(userId + "", status).enqueue(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    if (shareDialog != null) {
                        shareDialog.setFollowed(status == 1);
                    }
                    // Local state changes only after the server accepts: isFollow first, then the
                    // buttons through updateFollowButtons, which reads isFollow.
                    isFollow = status;
                    // Keyed by the uid as a string, so other screens showing this user can update
                    // their follow state.
                    MyApplication.getBus().post(new FollowStateEvent(String.valueOf(userId), status));
                    updateFollowButtons();
                    // At most one list event is posted, chosen by entry source. The zan-active
                    // flag takes precedence over the 24 and total active flags, and a page opened
                    // from anywhere else posts neither.
                    if (enterFromZanActive) {
                        ZanActiveFollowEvent followEvent = new ZanActiveFollowEvent();
                        followEvent.setPosition(activePosition);
                        followEvent.setFollowState(status);
                        followEvent.setFromZanActive(enterFromZanActive);
                        followEvent.setBeFollowed(isBeFollowed);
                        followEvent.setListHowLong(userListHowLong);
                        followEvent.setListWho(userListWho);
                        MyApplication.getBus().post(followEvent);
                    } else {
                        if (enterFrom24Active || enterFromTotalActive) {
                            ActiveListFollowEvent r = new ActiveListFollowEvent();
                            r.setPosition(activePosition);
                            r.setFrom24Active(enterFrom24Active);
                            r.setFromTotalActive(enterFromTotalActive);
                            r.setFollowState(status);
                            r.setBeFollowed(isBeFollowed);
                            r.setListHowLong(userListHowLong);
                            r.setListWho(userListWho);
                            MyApplication.getBus().post(r);
                        }
                    }
                    // The follow tip appears only for a new follow, never for an unfollow.
                    if (status == 1) {
                        FollowTipHelper.INSTANCE.showTip(mContext, 2);
                    }
                    // Posted for every accepted change, whatever screen opened this page.
                    UserFollowEvent followResultEvent = new UserFollowEvent(userId, status);
                    MyApplication.getBus().post(followResultEvent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }

            // Re-enables the three views disabled at the start and closes the progress dialog.
            @Override
            public void onAfter() {
                ll_follow_operation.setEnabled(true);
                ll_unfollow_operation.setEnabled(true);
                unfollowView.setEnabled(true);
                if (followDialog != null && followDialog.isShowing()) {
                    followDialog.dismiss();
                }
                // Adjusts the fans count in the first top module locally instead of reloading the
                // profile. For example, a count of "10" becomes "11" after status 1 and "9" after
                // status 0. A missing top list, a non-numeric count or a null entity falls into
                // the catch and leaves the header unchanged.
                try {
                    List<ModuleItemEntity> topList = dataEntity.getTop();
                    ModuleItemEntity moduleItemEntity = dataEntity.getTop().get(0);
                    PersonHeadItemEntity persFeadItemEntity = getInfoFlowEntity(moduleItemEntity.getData(), PersonHeadItemEntity.class);
                    int fans = Integer.parseInt(persFeadItemEntity.getFans());
                    fans = status == 0 ? fans - 1 : fans + 1;
                    persFeadItemEntity.setFans(fans + "");
                    // Round-trips through JSON so the module data is again a fastjson object,
                    // which is the shape getInfoFlowEntity casts to JSONObject on the next read.
                    Object object = JSON.parse(JSON.toJSONString(persFeadItemEntity));
                    moduleItemEntity.setData(object);
                    topList.set(0, moduleItemEntity);
                    dataEntity.setTop(topList);
                    headerAdapter.setData(dataEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When isJoinMeet is 1 the viewer goes to EditPersonInfoActivity with type 3; otherwise to
     * PersonDetailActivity. Guests are sent to login.
     */
    private void editUserInfo() {
        if (UserManager.getInstance().isLogin()) {
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            goLogin();
        }
    }

    private void showUnfollowPopup() {
        int[] location = new int[2];
        ll_unfollow_operation.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
        // UNSPECIFIED specs with size 0 measure the popup content at its natural size before it is
        // shown, so its width and height are known for positioning.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        unfollowView.measure(w, h);
        int pop_height = unfollowView.getMeasuredHeight();
        int pop_width = unfollowView.getMeasuredWidth();
        int SCREENWIDTH = AppConstants.screenWidth;
        // The popup is centred within half the screen width, measured from the button's left edge.
        // With a 1080 px screen, a 200 px popup and the button at x 540, x = (540 - 200) / 2 + 540
        // = 710.
        int popWindow_location_x = (SCREENWIDTH / 2 - pop_width) / 2 + location[0];
        ToastUtil.e("location", "location[0]===>" + location[0] + "\n"
                + "location[1]===>" + location[1] + "\n"
                + "SCREENWIDTH===>" + SCREENWIDTH + "\n"
                + "popWindow_location_x===>" + popWindow_location_x + "\n"
                + "popWindow_height===>" + pop_height + "\n"
                + "popWindow_widht===>" + pop_width);
        // y = button top minus popup height, so the popup sits directly above the button. The
        // coordinates are the window coordinates from getLocationInWindow.
        unfollowPopup.showAtLocation(scrollableLayout, Gravity.NO_GRAVITY, popWindow_location_x, location[1] - pop_height);
        unfollowPopup.showAsDropDown(ll_unfollow_operation);
    }

    /**
     * Passes the uid, nickname and avatar from the last loaded profile, so before getData succeeds
     * the uid sent is "0" and the name and avatar are null.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent chat = new Intent(mContext, ChatActivity.class);
            chat.putExtra("uid", userId + "");
            chat.putExtra("nickname", username);
            chat.putExtra("headimagename", avatarUrl);
            startActivity(chat);
        } else {
            goLogin();
        }
    }

    //打招呼
    private void sayHi() {
        // The spinner dialog is created once and reused on later taps.
        if (sayHiDialog == null) {
            sayHiDialog = ProgressDialogs.create(this);
            sayHiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            sayHiDialog.setMessage("正在加载中...");
        }
        if (sayHiDialog != null) {
            sayHiDialog.show();
        }
        // Fetches the greeting choices for userId. A non-empty list opens a RecommendDialog tagged
        // with TAG, and onEvent(PaiGreetEvent) acts only on events whose tag equals that same TAG.
        ApiClient.getInstance().create(PaiApi.class).getHiList(userId).enqueue(new JsonCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> paiHiEntity) {
                if (paiHiEntity.getData() != null && paiHiEntity.getData().size() > 0) {
                    if (paiHiDialog == null) {
                        paiHiDialog = new RecommendDialog(mContext, TAG);
                    }
                    paiHiDialog.showHiList(userId, paiHiEntity.getData());
                } else {
                    // A null or empty list shows the server text instead; the concatenation turns
                    // a null text into the string "null" rather than passing null to Toast.
                    Toast.makeText(mContext, paiHiEntity.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {

                switch (ret) {
                    case 1560:

                        break;
                    case 1561:

                        break;
                }
            }

            @Override
            public void onAfter() {
                // The spinner is closed here whatever the result, including for the ignored ret
                // codes.
                if (sayHiDialog != null && sayHiDialog.isShowing()) {
                    sayHiDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init(), so the bus holds no reference to the activity
        // after it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Replaces one header item with the event's data without reloading the profile.
     */
    public void onEvent(HeaderItemEvent entity) {
        headerAdapter.updateHeaderItem(entity.getData());
    }

    /**
     * The pager is rebuilt from the current tabs for any gift result, but the profile is reloaded
     * only when isSuccess is 1.
     */
    public void onEvent(GiftResultEvent event) {
        initViewPager(); // 列表重新刷
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Rebuilds the pager from the tabs already held, shows the loading view, then fetches the
     * profile again.
     */
    public void onEvent(PersonHomeRefreshEvent event) {
        initViewPager(); // 列表重新刷, 实时刷新数据
        mLoadingView.showLoading(false);
        getData();
    }

    public void onEvent(UserNameChangeEvent usernameEvent) {
        tv_title_username.setText(usernameEvent.getUserName());
        headerAdapter.setUserName(usernameEvent.getUserName());
    }

    /**
     * The greeting dialog is closed for every event. The greeting is sent only when the tag
     * matches TAG, so choices made in dialogs opened by other screens are not sent from here.
     */
    public void onEvent(PaiGreetEvent event) {
        if (paiHiDialog != null && paiHiDialog.isShowing()) {
            paiHiDialog.dismiss();
        }
        ToastUtil.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendPaiChat(event.getUid(), event.getNotifytext_id());
        }

    }

    /**
     * A non-empty remark is shown inside full-width parentheses, and an empty or null one clears
     * and hides the label. The header adapter receives the remark in both cases.
     */
    public void onEvent(RemarkNameEvent remarkEvent) {
        remarkName = remarkEvent.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

    /**
     * Sends the chosen greeting text id for uid to the server. The reply's data carries the
     * message that is then sent over IM.
     */
    private void sendPaiChat(int uid, int notify_text_id) {
        ApiClient.getInstance().create(PaiApi.class).sayHi(uid, notify_text_id).enqueue(new JsonCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> result) {
                // With Hyphenate IM (im type 1) PaiChatHelper sends the greeting. Otherwise the
                // message is sent only when it has text. The success toast is shown in both cases.
                if (ImConfig.imType == 1) {
                    PaiChatHelper.handleGreetResult(result.getData());
                } else {
                    PaiChatEntity.PaiChatData data = result.getData();
                    if (data != null && data.getMessage() != null && data.getMessage().length() > 0) {
                        ImMessageSender.INSTANCE.sendGreetMessage(data, new ImMessageSender.SendCallback() {
                            @Override
                            public void onSuccess(@NotNull QfMessage qfMessage) {

                            }

                            @Override
                            public void onFailure(@NotNull QfMessage qfMessage, int i, @NotNull String s) {

                            }
                        });
                    }
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Opens the login activity by its class name string, so renaming that class is not caught at
     * compile time. The intent carries PERSON_HOME set to 1.
     */
    private void goLogin() {
        Intent login = new Intent().setClassName(mContext, "com.pelmevex.app268747.activity.LoginActivity");
        login.putExtra("PERSON_HOME", 1);
        mContext.startActivity(login);
    }

    /**
     * Also creates followDialog, which onFollowClick and changeFollowStatus need, so it must run
     * before any follow click. The popup is focusable and gets a transparent background drawable,
     * which lets Android dismiss it on an outside touch.
     */
    private void initUnfollowPopup() {
        if (followDialog == null) {
            followDialog = ProgressDialogs.create(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        unfollowPopup = new PopupWindow(unfollowView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowView);
        unfollowPopup.setTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(colorDrawable);
        // A tap anywhere on the popup unfollows: it sets the progress text, closes the popup, then
        // calls changeFollowStatus(0). Guests are sent to login instead.
        unfollowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    changeFollowStatus(0);
                } else {
                    goLogin();
                    return;
                }
            }
        });
    }

    /**
     * Builds one fragment per tab, in list order, from the tab type. Types 1, 4 and 5 all use
     * BlendFragment with the type passed through, 2 is the album, 3 is the data list and 6 is a
     * web page for the tab url. Any other type adds no fragment.
     */
    private void initViewPager() {
        // bindExtInfo copies tabs straight from the server, so the list can be null when the
        // response has none.
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    BlendFragment blendFragment = BlendFragment.newInstance(userId, 1);
                    fragments.add(blendFragment);
                    break;
                case 2: //相册
                    // The album receives the privacy values and follow flags as they are at build
                    // time. A later follow change does not reach an existing album page until the
                    // pager is rebuilt.
                    AlbumFragment albumFragment = AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed);
                    fragments.add(albumFragment);
                    break;
                case 3: //加油贴资料页
                    DataListFragment dataListFragment = DataListFragment.newInstance(userId);
                    fragments.add(dataListFragment);
                    // If several tabs have type 3, the last one's index is kept.
                    dataListIndex = i;
                    break;
                case 4:
                    BlendFragment blendFragmentVote = BlendFragment.newInstance(userId, 4);
                    fragments.add(blendFragmentVote);
                    break;
                case 5:
                    BlendFragment blendFragmentVideo = BlendFragment.newInstance(userId, 5);
                    fragments.add(blendFragmentVideo);
                    break;
                case 6: //链接
                    SystemWebViewFragment webViewFragment = SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true);
                    fragments.add(webViewFragment);
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one stay alive, so moving between nearby
        // tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // The scrollable layout needs the current page's scroll view to coordinate scrolling with
        // the header. Every fragment created above is cast to ScrollableContainer.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableContainer) fragments.get(0));
        }
        // The listener goes on the tab strip after setViewPager, and its onPageSelected keeps the
        // scroll helper pointed at the selected page's fragment.
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageSelected(int position) {
                //切换Tab的时候，需要将当前的fragment告诉Helper，方便Helper
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableContainer) fragments.get(position));
            }
        });
        // Entries with enter_type "enter_jiayou" open on the type-3 tab when one exists; otherwise
        // the pager stays on page 0.
        if ("enter_jiayou".equals(enterType)) {
            if (dataListIndex != -1)
                mViewPager.setCurrentItem(dataListIndex);
        }
    }

    /**
     * On the viewer's own page the follow and chat row is replaced by the edit button. Service
     * accounts get the chat label "消息" and all others "聊天".
     */
    private void updateOperationButtons() {
        if (myUid == userId) {
            ll_userinfo_operation.setVisibility(View.GONE);
            ll_userinfo_edit.setVisibility(View.VISIBLE);
        } else {
            ll_userinfo_operation.setVisibility(View.VISIBLE);
            updateFollowButtons();
        }
        if (isServiceAccount == 1) {
            tvChat.setText("消息");
        } else {
            tvChat.setText("聊天");
        }
    }

    /**
     * Copies the ext block into fields read by click handlers, the share dialog and the scroll
     * code; a null ext leaves every field unchanged. home_page_privacy must be present, because
     * its getters are called without a null check.
     */
    private void bindExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            isUser = extItemEntity.getIs_user();
            if (extItemEntity.getUser() != null) {
                username = extItemEntity.getUser().getUsername();
                avatarUrl = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(username);
                // The title starts fully transparent (alpha 0), and the scroll listener fades it
                // in.
                updateTitleAlpha(0f);
            }
            isJoinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            userListHowLong = privacyEntity.getUser_list_how_long();
            userListWho = privacyEntity.getUser_list_who();
            shareInfo = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();
            // Personal pages get a black root background and StatusBarUtil.setDarkMode; all other
            // pages get white and setLightMode.
            if (isUser == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setDarkMode(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setLightMode(this);
            }
        }
    }

    /**
     * isFollow 0 shows the follow button; any other value shows the unfollow button, and the two
     * are never visible together.
     */
    private void updateFollowButtons() {
        if (isFollow == 0) {
            ll_follow_operation.setVisibility(View.VISIBLE);
            ll_unfollow_operation.setVisibility(View.GONE);
        } else {
            ll_follow_operation.setVisibility(View.GONE);
            ll_unfollow_operation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the say_hi switch from the skin config path other_setting, global_icon, chat. A
     * missing level returns 0, and any exception on the way, such as a null config, is caught and
     * also returns 0. Callers show the greeting button only when the result is 1.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
            return sayHi;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void init() {
        // The isRegistered check keeps a second call from registering the same activity twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String mUserId = null;
        // A VIEW intent means a link opened the page, and the uid comes from its query. With no
        // uid, a logged-in user gets their own page, and a guest is sent to login while this
        // activity finishes.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) { // 通过外部程序打开APP
            try {
                Uri data1 = getIntent().getData();
                if (data1 != null) {
                    mUserId = data1.getQueryParameter("uid"); // 获取userId
                    if (mUserId == null) {
                        if (UserManager.getInstance().isLogin()) {
                            mUserId = UserManager.getInstance().getUid() + "";
                        } else {
                            startActivity(new Intent().setClassName(mContext, "com.pelmevex.app268747.activity.LoginActivity"));
                            finish();
                        }
                    }
                    // 跳加油贴
                    enterType = data1.getQueryParameter("enter_type");
                    boolean taskRoot = isTaskRoot();
                    if (taskRoot) {
                        fromTaskRoot = true;
                    } else {
                        fromTaskRoot = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while reading the link forces uid "0", so init(Bundle) shows the
                // empty view.
                mUserId = "0";
            }
        } else {
            // A normal launch takes the uid from the "uid" extra, read only when the intent has
            // extras, along with the isGoToMain and enter_type values.
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    mUserId = getIntent().getStringExtra("uid");
                }
                fromTaskRoot = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");
            }
        }
        // These entry-source extras are read for both launch paths; a link intent normally lacks
        // them, so they fall back to false and -1.
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        myUid = UserManager.getInstance().getUid();
        // A null or empty uid becomes "0", the value that init(Bundle) treats as having no target.
        targetUid = !StringUtils.isEmpty(mUserId) ? mUserId : "0";
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);
        // A zero change duration applies header updates from setData without the default change
        // animation.
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        // The divider decoration is built from the header adapter's sub-adapters, so the adapter
        // must exist before the decoration is added.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        if (myUid == userId) {
            ll_sayhi.setVisibility(View.GONE);
        } else {
            // The greeting button follows the config switch; bindData sets this visibility again
            // once the profile is loaded.
            if (getSayHi(mContext) == 1) {
                ll_sayhi.setVisibility(View.VISIBLE);
            } else {
                ll_sayhi.setVisibility(View.GONE);
            }
        }
        blacklistDialog = ProgressDialogs.create(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The blacklist progress dialog cannot be dismissed by touching outside it while the
        // request runs.
        blacklistDialog.setCanceledOnTouchOutside(false);
        initUnfollowPopup();
        // The edit label and icon are tinted with the configured main colour.
        tv_edit.setTextColor(ConfigHelper.getColorMainInt(mContext));
        iv_edit.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.edit_info), ConfigHelper.getColorMainInt(mContext)));
        setUniversalTitle(tv_title_username);
        // When the hide-gift config is 1 the gift button is hidden.
        if (AppConfigManager.getInstance().getHideGift() == 1) {
            llLike.setVisibility(View.GONE);
        } else {
            llLike.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the profile for targetUid, and the outcome drives mLoadingView. The loading view is
     * dismissed when data arrives, switches to empty for a null payload, and shows a failed view
     * for network or server errors.
     */
    private void getData() {
        mLoadingView.reset();
        ApiClient.getInstance().create(MakeFriendsApi.class).getUserHome(targetUid + "").enqueue(new JsonCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> data) {
                if (data.getData() != null) {
                    dataEntity = data.getData();
                    CompanyActivityEntity.ExtItemEntity ext = data.getData().getExt();

                    // userId and hxId are taken before any binding, because bindData, the share
                    // dialog and the follow and blacklist calls all read userId.
                    try {
                        if (ext.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                            userId = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When is_user is 1, the order matters: bindData and updateLayoutForState read
                    // fields that bindExtInfo sets. Any other value shows the share url in a web
                    // fragment inside fl_shop_container instead of the native page.
                    if (data.getData().getExt().getIs_user() == 1) {
                        headerAdapter.setData(data.getData());
                        bindExtInfo(ext);
                        bindData(data.getData());

                        // 更新布局
                        updateLayoutForState(isUser);
                    } else {
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(data.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, fragment);
                    }
                    try {
                        // 用户注销状态
                        if (data.getData().getExt().getIs_logoff() == 1) {
                            ll_userinfo_operation.setVisibility(View.GONE);
                            ll_sayhi.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showEmpty(false);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, final int httpCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, httpCode);
                    // The failed view's button closes the page instead of retrying; the text comes
                    // from ErrorPages.getFinishText.
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, ErrorPages.getFinishText(PersonHomeActivity.this));
                }
            }

            @Override
            public void onOtherRet(final BaseEntity<CompanyActivityEntity.DataEntity> data, final int ret) {
                // Same as onFail, but shows the server's text instead of the HTTP code.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, data.getText());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, ErrorPages.getFinishText(PersonHomeActivity.this));
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Finds the first type 140 head module and converts it to NoDataEntity, which decides what the
     * no-tabs branch shows. The whole layout step is skipped after an edit returns (editReturned).
     */
    private void bindData(CompanyActivityEntity.DataEntity dataEntity) {
        //根据页面状态模块展示无数据页面
        List<ModuleItemEntity> allModules = dataEntity.getHead();
        NoDataEntity noDataModuleEntity = null;
        if (allModules != null && allModules.size() > 0) {
            for (int i = 0; i < allModules.size(); i++) {
                ModuleItemEntity recommendEntity = allModules.get(i);
                int type = recommendEntity.getType();
                if (type == 140) {//无数据模块
                    noDataModuleEntity = (NoDataEntity) getInfoFlowEntity(recommendEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        if (!editReturned) {
            // With tabs: the pager replaces the blacklist panel, the action row and greeting
            // button are shown for other users, and the pager is rebuilt before the follow buttons
            // are set.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (myUid == userId) {
                    ll_sayhi.setVisibility(View.GONE);
                } else {
                    if (ll_userinfo_operation.getVisibility() == View.GONE) {
                        ll_userinfo_operation.setVisibility(View.VISIBLE);
                    }
                    if (getSayHi(mContext) == 1) {
                        ll_sayhi.setVisibility(View.VISIBLE);
                    } else {
                        ll_sayhi.setVisibility(View.GONE);
                    }
                }
                initViewPager();
                updateOperationButtons();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                ll_userinfo_edit.setVisibility(View.GONE);
                ll_sayhi.setVisibility(View.GONE);
                if (noDataModuleEntity != null) {
                    ll_userinfo_operation.setVisibility(View.VISIBLE);
                    if (getSayHi(mContext) == 1) {
                        ll_sayhi.setVisibility(View.VISIBLE);
                    } else {
                        ll_sayhi.setVisibility(View.GONE);
                    }
                    updateOperationButtons();
                    // The panel image is chosen by NoDataEntity.getImg from the module's type.
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataModuleEntity.getType()));
                    tv_black_msg.setText(noDataModuleEntity.getText());
                } else {
                    ll_userinfo_operation.setVisibility(View.GONE);
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Converts a fastjson JSONObject to classType by serialising it and parsing it again. A
     * non-JSONObject value returns null, while a null object throws NullPointerException, which
     * this method does not catch.
     */
    private <T> T getInfoFlowEntity(Object object, Class<T> classType) {
        try {
            String data = ((JSONObject) object).toJSONString();
            T t = JSON.parseObject(data, classType);
            return t;
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * status 1 removes userId from the blacklist and 0 adds it; the same number is sent as a
     * string. Any other value keeps the previous actionName and dialog text.
     */
    private void updateBlacklist(final int status, String userId) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApiHelper();
        }
        if (status == 1) {
            actionName = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (status == 0) {
            actionName = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        // rl_share stays unclickable until onAfter, so the share dialog cannot be reopened to
        // start a second request while this one runs.
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistApi.setBlacklist(String.valueOf(status), userId, new JsonCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                // After the server succeeds, the IM-side blacklist for hxId is updated too. An
                // exception there changes the toast to the failure message even though the server
                // call succeeded.
                try {
                    if (status == 1) {
                        ImBlacklistHelper.removeFromBlacklist(hxId);
                    } else if (status == 0) {
                        ImBlacklistHelper.addToBlacklist(hxId);

                        if (shareDialog != null) {
                            shareDialog.setFollowed(false);
                        }
                    }
                    toastMessage = actionName + "成功";
                } catch (Exception e) {
                    toastMessage = actionName + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                toastMessage = data.getText() + "";
            }

            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                // Shows whichever message the earlier callback set, so there is exactly one toast
                // per request.
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Re-applies the remark and username text on every call, then tints both with the color_333333
     * resource at the given alpha. The scroll listener passes values between 0 (invisible) and 1
     * (opaque).
     */
    private void updateTitleAlpha(final float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    private void initScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // isUser is read at scroll time, so before the profile loads it is 0 and the fade
                // path below runs.
                if (isUser == 1) {
                    // f is the scroll fraction: currentY 150 of maxY 300 gives 0.5, a half-opaque
                    // white bar and half-visible title text.
                    float f = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), f));
                    updateTitleAlpha(f);
                    // Only when currentY reaches maxY (f exactly 1.0) does the divider appear and
                    // the icons switch to grey through updateIconColors(0); below that they are
                    // white.
                    if (f == 1.0f) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateIconColors(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateIconColors(1);
                    }
                } else {
                    // Non-user pages fade the title in over the first 200 px, so currentY 100
                    // gives alpha 0.5. Past 200 no update is made, so the alpha stays at the last
                    // value set.
                    if (currentY <= 200) {
                        updateTitleAlpha(currentY / 200f);
                    }
                }
            }
        });
    }

    /**
     * Personal pages get a transparent title bar over the header and a 50 dp toolbar height on the
     * scroll layout. Other pages get an opaque white bar and a 50 dp top margin that puts the
     * scroll layout below it.
     */
    private void updateLayoutForState(int isUser) {
        if (isUser == 1) {
            updateIconColors(isUser);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 50));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateIconColors(isUser);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollableLayout.getLayoutParams();
            params.topMargin = DensityUtil.dp2px(this, 50);
        }
    }

    /**
     * 1 tints both title icons white, and any other value tints them with the color_666666
     * resource.
     */
    private void updateIconColors(int isUser) {
        if (isUser == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    private void showShareDialog() {
        // shareInfo is null until the profile loads, so a tap before then only shows a loading
        // toast.
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareInfo.getTitle();
        // An empty server title falls back to a generated one that uses username and the page kind
        // from isUser.
        if (StringUtils.isEmpty(title)) {
            if (isUser == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }

        String description = shareInfo.getContent();
        if (StringUtils.isEmpty(description)) {
            description = getString(R.string.share_default_content);
        }
        String shareUrl = shareInfo.getUrl();
        String shareImage = shareInfo.getPic();

        // The dialog is built only once, so its blacklist, unfollow and report options reflect
        // isFollow and userId at the first open. Later follow changes reach it only through
        // setFollowed.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 9)
                    .setShowBlacklist(UserManager.getInstance().getUid() != userId)
                    .setShowUnfollow(UserManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowReport(userId != myUid)
                    .setReportAuthor(AppConfigManager.getInstance().getShareAuthor() == 1)
                    .build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, shareUrl, description, shareImage, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatarUrl);
        shareEntity.setIsUser(isUser);

        // Carries the share url, the current blacklist state, the remark and the username, which
        // the dialog's local actions read.
        LocalShareEntity localShareEntity = new LocalShareEntity(shareUrl, 9, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        localShareEntity.setReportBelongId(userId);
        // Report type 1 marks a personal page and 2 any other page; the reported uid is always
        // userId.
        if (isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId); // 设置被举报人id
        if (AppConfigManager.getInstance().getShareAuthor() == 1) {
            localShareEntity.setAuthorId(userId);
        }

        shareDialog.showShare(shareEntity, localShareEntity, null);
        // A new callback is set on every open, replacing the previous one. Adding to the blacklist
        // needs login and a confirmation, while removing goes straight to updateBlacklist(1).
        shareDialog.setShareCallback(new ShareCallback() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    goLogin();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showInfo(username, "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    goLogin();
                    return;
                }
                updateBlacklist(1, String.valueOf(userId));
            }
        });
    }
}
