/*
 * Shows the stored login accounts in a swipeable list and lets the user delete one through a swipe
 * menu. init binds the views, registers this screen on the app event bus, builds the adapter and
 * layout manager from the stored accounts, and only then wires the list. Deleting the selected row
 * runs a full logout that clears config and cookies, then restarts MainTabActivity. Deleting any
 * other row only drops its database row and list entry. Bus events reload, remove or update
 * adapter entries until onDestroy unregisters.
 */
package com.pelmevex.app268747.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Setting.adapter.AccountManagerAdapter;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import lib.app.core.account.AccountHelper;
import common.app.core.event.AccountRemoveEvent;
import common.app.core.event.AccountUpdateEvent;
import core.app.main.event.RefreshEvent;
import common.app.core.feature.session.SessionRefresher;
import lib.common.db.DbManager;
import h.k0.c.j.UserManager;
import common.util.DensityUtil;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.widget.dialog.ProgressDialogs;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

import java.util.List;

public class ManagerAccountActivity extends BaseActivity implements SwipeMenuItemClickListener {


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public SwipeMenuRecyclerView recyclerView;

    public AccountManagerAdapter adapter;
    public LinearLayoutManager layoutManager;
    private ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {

    }

    /**
     * Reads adapter and layoutManager, which loadAccounts creates, so it must run after
     * loadAccounts or the list would get null.
     */
    private void initView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(this);
        recyclerView.setAdapter(adapter);
        progressDialog = ProgressDialogs.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在退出登录");
    }

    private void loadAccounts() {
        adapter = new AccountManagerAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        List<UserLoginEntity> accounts = AccountHelper.getLoginAccounts();
        // If the current uid has no stored account, the current user's data is saved when present
        // and the list is read again so that user appears; with no user data, the re-read returns
        // the same list.
        if (AccountHelper.findAccount(UserManager.getInstance().getUid()) == null) {
            if (UserManager.getInstance().getUserData() != null) {
                AccountHelper.saveAccount(UserManager.getInstance().getUserData());
            }
            accounts = AccountHelper.getLoginAccounts();
        }
        adapter.setAccounts(accounts);
    }

    /**
     * position is an index into adapter.getAccounts(), one less than the adapter position. The
     * progress dialog is dismissed only on failure; success leaves this screen by restarting
     * MainTabActivity.
     */
    private void logoutAccount(final int position) {
        AccountHelper.logout(new AccountHelper.LogoutCallback() {
            @Override
            public void onStart() {
                progressDialog.show();

            }

            @Override
            public void onSuccess() {
                AppConfigManager.getInstance().clear();
                SystemCookieUtil.removeCookie();
                // The account is looked up by index when the callback fires, so the list must not
                // shift between the click and the success.
                DbManager.getInstance().getUserLoginDao().delete(adapter.getAccounts().get(position));
                Intent i = new Intent(mContext, MainTabActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("restart", true);
                startActivity(i);

            }

            @Override
            public void onFailure(String code) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "退出登录失败……", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the row at adapter position 1 gets a right-side delete item, 70dp wide and full row
     * height; every other row gets no swipe menu.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            switch (position) {
                case 1: {
                    int width = DensityUtil.dp2px(mContext, 70.0F);
                    SwipeMenuItem rightItem = new SwipeMenuItem(mContext)
                            .setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25))).setText("删除").setTextColor(Color.WHITE)
                            .setTextSize(16).setWidth(width).setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(rightItem);
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        MyApplication.getBus().register(this);
        loadAccounts();
        initView();
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge) {
        menuBridge.closeMenu();
        int adapterPosition = menuBridge.getAdapterPosition();
        int menuPosition = menuBridge.getPosition();
        if (menuPosition == 0) {
            int position = adapterPosition - 1;
            if (adapter.getSelectedIndex() == adapterPosition) {
                logoutAccount(position);
            } else {
                DbManager.getInstance().getUserLoginDao().delete(adapter.getAccounts().get(position));
                adapter.getAccounts().remove(position);
                adapter.notifyDataSetChanged();
            }

        }
    }

    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * When the adapter reports an account switch, MainTabActivity is restarted with CLEAR_TOP and
     * the restart extra before this screen finishes.
     */
    @Override
    public void onBackPressed() {

        if(adapter!=null&&adapter.isSwitched()){
            Intent i = new Intent(mContext, MainTabActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.putExtra("restart", true);
            startActivity(i);
        }

        finish();
    }

    /**
     * Replaces the adapter data with the stored accounts as read now.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        List<UserLoginEntity> accounts = AccountHelper.getLoginAccounts();
        adapter.setAccounts(accounts);
    }

    /**
     * Matches the register call in init so the bus stops delivering to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    public void onEventMainThread(AccountRemoveEvent event) {
        // The value passed on is the event's uid.
        int position = event.getUid();
        adapter.removeAccount(position);
    }

    public void onEventMainThread(RefreshEvent event) {
        // Updates the entry for the current user's uid, then triggers a session refresh.
        int position = UserManager.getInstance().getUid();
        adapter.updateAccount(position);
        SessionRefresher.getInstance().refresh();
    }

    public void onEventMainThread(AccountUpdateEvent event) {
        int position = event.getUid();
        adapter.updateAccount(position);
    }
}
