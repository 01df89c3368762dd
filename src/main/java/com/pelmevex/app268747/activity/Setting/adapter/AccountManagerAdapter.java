/*
 * Drives a swipeable account list in which adapter position 0 is an add-account row and positions
 * 1 through n show the saved logins, so account i sits at position i + 1. Tapping the add row logs
 * the current user out through AccountHelper and then opens LoginActivity, or opens LoginActivity
 * directly when nobody is logged in. Tapping another account row shows the shared progressDialog
 * and calls AccountHelper.switchAccount. On success it clears the app config and cookies and
 * requests the base settings again, and selectedIndex moves to the tapped position only when that
 * request reports success. The switched flag records a finished logout or switch.
 */
package com.pelmevex.app268747.activity.Setting.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.js.system.SystemCookieUtil;
import com.greendao.UserLoginEntityDao;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.BaseView;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import lib.app.core.account.AccountHelper;
import lib.app.core.module.session.SessionManager;
import lib.image.loader.ImageLoader;
import lib.base.core.util.LogoutRecordUtils;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.util.config.BaseSettingListener;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.common.db.DbManager;
import h.k0.c.j.UserManager;
import lib.common.util.DebugUtils;
import lib.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerAdapter extends SwipeMenuAdapter {

    /**
     * View types returned by getItemViewType: 0 for the first row only and 1 for every later row.
     */
    public static final int TYPE_ADD_ACCOUNT = 0;
    public static final int TYPE_ACCOUNT = 1;

    /**
     * Adapter position, not list index, of the checked account; it starts at 1, the first account
     * row.
     */
    private int selectedIndex = 1;
    private List<UserLoginEntity> accounts = new ArrayList();
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Set by a finished logout or switch and never reset in this class; callers read it through
     * isSwitched.
     */
    private boolean switched = false;

    /**
     * One non-cancelable dialog is built here and reused; logout changes its message, and each
     * account-row bind sets the switching message again.
     */
    public AccountManagerAdapter(Context context) {
        this.context = context;
        progressDialog = ProgressDialogs.create(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在切换账号");
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        switch (viewType) {
            case TYPE_ACCOUNT:
                return new BaseView(view);
            case TYPE_ADD_ACCOUNT:
                return new BaseView(view);
            default:
                DebugUtils.report("不支持的布局类型");
        }
        return null;
    }

    @Override
    public View onCreateContentView(android.view.ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ACCOUNT:
                return LayoutInflater.from(context).inflate(R.layout.item_choose_account, parent, false);
            case TYPE_ADD_ACCOUNT:
                return LayoutInflater.from(context).inflate(R.layout.item_add_account, parent, false);
            default:
                DebugUtils.report("不支持的布局类型");
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseView viewHolder = (BaseView) holder;
        if (getItemViewType(position) == TYPE_ADD_ACCOUNT) {
            viewHolder.setOnClickListener(R.id.ll_add_account, new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    // When AccountHelper.isIntercepted returns true, the tap does nothing.
                    if (!AccountHelper.isIntercepted(context)) {
                        if (UserManager.getInstance().isLogin()) {
                            // With a user logged in, the add row logs out first; LoginActivity is
                            // then opened from logout's onSuccess instead of here.
                            logout(viewHolder.itemView);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            // Both extras are false here, the same as in logout's onSuccess.
                            intent.putExtra("fill_account", false);
                            intent.putExtra("check_login", false);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else if (getItemViewType(position) == TYPE_ACCOUNT) {
            // Subtracts one for the add row; for example, position 3 shows accounts.get(2).
            UserLoginEntity account = accounts.get(position - 1);
            ImageLoader.INSTANCE.loadAvatar((ImageView) viewHolder.getView(R.id.sdv_head), account.getAvatar());
            viewHolder.setText(R.id.tv_username, account.getUserName());
            // The check mark shows only while someone is logged in and this row is the selected
            // position.
            if (UserManager.getInstance().isLogin() && selectedIndex == position) {
                viewHolder.setVisible(R.id.imv_choose, true);
            } else {
                viewHolder.setGone(R.id.imv_choose, false);
            }
            progressDialog.setMessage("正在切换账号");
            // Each bind creates a new listener that captures this position and account, so a click
            // acts on the data from the latest bind.
            viewHolder.setOnClickListener(R.id.rl_choose_account, new AccountManagerAdapter.AccountClickListener(position, account, viewHolder));
            // The last row, at position accounts.size(), gets the long divider and the others get
            // the short one; for example, with 3 accounts the row at position 3 is last.
            if (position == getItemCount() - 1) {
                viewHolder.setVisible(R.id.divider_long, true);
                viewHolder.setGone(R.id.divider_short, false);
            } else {
                viewHolder.setVisible(R.id.divider_short, true);
                viewHolder.setGone(R.id.divider_long, false);
            }
        }
    }

    private void logout(View view) {
        progressDialog.setMessage("正在退出当前账号");
        progressDialog.show();
        // The uid is recorded before AccountHelper.logout runs, while UserManager still reports
        // the current user.
        LogoutRecordUtils.record(context, UserManager.getInstance().getUid());
        AccountHelper.logout(new AccountHelper.LogoutCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                // Rebinding the rows hides the check mark once UserManager no longer reports a
                // login.
                switched = true;
                notifyDataSetChanged();
                SessionManager.getInstance().clear();
                MyApplication.getBus().post(new LoginOutEvent());
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("fill_account", false);
                intent.putExtra("check_login", false);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(final String message) {
                progressDialog.dismiss();
                // The toast is posted through the clicked view, so it runs on the UI thread
                // whichever thread delivers the failure.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty message gives the plain text; otherwise the message is
                        // appended after a comma.
                        String message1 = TextUtils.isEmpty(message) ? "退出登录失败..." : "退出登录失败," + message;
                        Toast.makeText(context, message1, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<UserLoginEntity> getAccounts() {
        return accounts;
    }

    public boolean isSwitched() {
        return switched;
    }

    /**
     * Replaces the list reference with the caller's list and rebinds; updateAccount and
     * removeAccount then change that same list.
     */
    public void setAccounts(List<UserLoginEntity> accounts) {
        this.accounts.clear();
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD_ACCOUNT;
        } else {
            return TYPE_ACCOUNT;
        }
    }

    /**
     * Looks the account up in the local database by uid; a null result leaves the list and the
     * selection unchanged.
     */
    public void updateAccount(int userId) {
        UserLoginEntity account = DbManager.getInstance().userLoginQuery().where(UserLoginEntityDao.Properties.Uid.eq(userId)).unique();
        if (account != null) {
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getUid() == userId) {
                    // An existing entry is replaced in place and becomes selected at position i +
                    // 1; for example, index 2 selects position 3.
                    accounts.set(i, account);
                    selectedIndex = i + 1;
                    notifyDataSetChanged();
                    return;
                }
            }
            // A new account goes to the front of the list, which is position 1, so selectedIndex
            // becomes 1.
            accounts.add(0, account);
            selectedIndex = 1;
            notifyDataSetChanged();
        }

    }

    /**
     * Removes only the first entry with that uid; when there is no match, nothing changes and no
     * rebind happens.
     */
    public void removeAccount(int userId) {
        int index = -1;
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getUid() == userId) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            accounts.remove(index);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add row, so an empty list still shows one row.
        return accounts.size() + 1;
    }

    /**
     * Holds the row's position, account and holder from the bind that created it; the callbacks
     * below reach the adapter through it.
     */
    private class AccountClickListener implements android.view.View.OnClickListener {

        private final int position;
        private final UserLoginEntity entity;
        private final BaseView holder;
        private final AccountManagerAdapter adapter;

        private AccountClickListener(int position, UserLoginEntity entity, BaseView holder) {
            this.position = position;
            this.entity = entity;
            this.holder = holder;
            this.adapter = AccountManagerAdapter.this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Tapping the row that is already selected does nothing; the dialog is shown only when
            // a switch starts.
            if (adapter.selectedIndex != position) {
                adapter.progressDialog.show();
                AccountHelper.switchAccount(adapter.context, entity, new AccountManagerAdapter.AccountClickListener.SwitchAccountCallback(this));
            }
        }

        /**
         * Each outcome dismisses the shared dialog: onCancel and onFailure do it at once, and
         * onSuccess does it later through SettingReceivedListener.
         */
        private class SwitchAccountCallback implements AccountHelper.SwitchCallback {

            private final AccountManagerAdapter.AccountClickListener clickListener;

            private SwitchAccountCallback(AccountManagerAdapter.AccountClickListener accountClickListener) {
                this.clickListener = accountClickListener;
            }

            @Override
            public void onCancel() {
                clickListener.adapter.progressDialog.dismiss();
            }

            @Override
            public void onSuccess() {
                // Config and cookies are cleared first, then the base settings are requested; the
                // dialog stays up until that request reports back.
                AppConfigManager.getInstance().clear();
                SystemCookieUtil.removeCookie();
                AppConfigManager.getInstance().requestBaseSetting(new AccountManagerAdapter.AccountClickListener.SwitchAccountCallback.SettingReceivedListener(this));
            }

            @Override
            public void onFailure(final String failureMsg) {
                clickListener.adapter.progressDialog.dismiss();
                // An empty failure message dismisses the dialog without a toast.
                if (!StringUtils.isEmpty(failureMsg)) {
                    // Posted through the row's view so the toast runs on the UI thread.
                    clickListener.holder.getConvertView().post(new AccountManagerAdapter.AccountClickListener.SwitchAccountCallback.ToastRunnable(failureMsg));
                }
            }

            class ToastRunnable implements Runnable {

                private final String message;

                ToastRunnable(String message) {
                    this.message = message;
                }

                @Override
                public void run() {
                    Toast.makeText(clickListener.adapter.context, message,
                            Toast.LENGTH_SHORT).show();
                }
            }

            class SettingReceivedListener implements BaseSettingListener {

                /**
                 * The argument is not stored; this inner class reaches clickListener through its
                 * enclosing SwitchAccountCallback instance.
                 */
                public SettingReceivedListener(AccountManagerAdapter.AccountClickListener.SwitchAccountCallback switchAccountCallback) {

                }

                @Override
                public void onBaseSettingReceived(boolean success) {
                    try {


                        // On success the check mark moves to the tapped position and the list
                        // rebinds; otherwise selectedIndex keeps the old position and a toast asks
                        // for a restart.
                        if (success) {
                            clickListener.adapter.switched = true;
                            Toast.makeText(clickListener.adapter.context, "已切换", Toast.LENGTH_SHORT).show();
                            clickListener.adapter.selectedIndex = clickListener.position;
                            clickListener.adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(clickListener.adapter.context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                        }
                        clickListener.adapter.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(clickListener.adapter.context, "用户信息更新失败，请重启app", Toast.LENGTH_SHORT).show();
                        clickListener.adapter.progressDialog.dismiss();
                    }
                }
            }
        }
    }
}
