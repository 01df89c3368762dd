/*
 * Password login screen for the app, with third-party platform login, a saved-account dropdown and
 * a privacy-agreement gate. initData waits until the app's base settings are loaded, then
 * initLoginViews and initUiLogin build the dialogs, listeners and prefilled fields from the
 * fragment arguments and the stored accounts. Every login path, whether the login button, the
 * keyboard action or a platform button, first passes the privacyRequired/privacyAgreed check; if
 * that fails, checkPrivacyThenLogin shows a gate and resumes the same path once the user agrees.
 * Password logins go through submitCredentials to requestPasswordLogin. Platform logins return
 * through the bus event onEvent and go to requestThirdPartyLogin. Both paths end in
 * goToMainOrFinish, which closes the host activity.
 */
package com.pelmevex.app268747.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app268747.activity.login.LoginSmsActivity;
import com.pelmevex.app268747.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app268747.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app268747.js.system.SystemCookieUtil;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.ClearableEditText;
import com.pelmevex.app268747.wedgit.WarningView;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import app.api.UserApi;
import core.app.main.event.RefreshEvent;
import lib.app.core.account.AccountHelper;
import core.app.main.util.AgreementNavigator;
import lib.app.core.util.BackgroundImageLoader;
import lib.app.core.util.ShareLoginHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import lib.app.core.widget.dialog.AccountDialog;
import lib.app.core.widget.dialog.PrivacyAgreementGate;
import lib.base.core.callback.JsonCallback;
import lib.base.core.push.PushManager;
import lib.base.core.security.BlackBoxHelper;
import core.base.main.util.LoadingStyles;
import lib.base.core.util.LoginFeatureHelper;
import lib.base.core.util.UserInfoSaver;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.util.config.BaseSettingListener;
import com.pelmevex.app268747.util.LoginHelper;
import lib.base.core.widget.dialog.ProgressDialogs;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import lib.kit.util.FeatureFlags;
import common.app.core.event.AccountRemoveEvent;
import common.util.DensityUtil;
import h.k0.i.ContextProvider;
import lib.common.util.StringUtils;
import lib.common.util.ToastUtil;
import lib.common.util.drawable.DrawableTintUtil;
import lib.common.util.prefs.PreferenceStore;

import retrofit2.Call;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Registers itself on the app bus so it can receive web third-party login results; it handles
 * clicks on its own views through one switch on view id.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.regist)
    public TextView tvRegister;
    @BindView(R.id.forget)
    public TextView tvForget;


    /**
     * Layout variant read in getLayoutId; "1" selects the layout without a background and the
     * untinted icon set. The dropdown, dismiss and privacy handlers read this field, not the local
     * of the same name in initLoginViews.
     */
    private String loginStyle;
    @BindView(R.id.username)
    public ClearableEditText etUserName;


    @BindView(R.id.password)
    public ClearableEditText etPassword;
    @BindView(R.id.btn_weixin)
    public ImageView btnWeixin;

    @BindView(R.id.image_dropdown)
    public ImageView imageDropdown;
    @BindView(R.id.rl_drop)
    public RelativeLayout rlDrop;
    @BindView(R.id.linear_name)
    public LinearLayout linearName;
    @BindView(R.id.btn_qq)
    public ImageView btnQq;
    @BindView(R.id.con)
    public RelativeLayout rlThirdloginTip;
    @BindView(R.id.btn_weibo)
    public ImageView btnWeibo;
    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.warningview)
    public WarningView warningView;

    @BindView(R.id.tv_sms_login)
    public TextView tvSmsLogin;//短信登录或者一键登录
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    public VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    public VariableStateButton tvService;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    @BindView(R.id.ll_input_password)
    public LinearLayout llInputPassword;
    @BindView(R.id.giv_bg)
    public ImageView givBg;

    @BindView(R.id.ll_third)
    public LinearLayout llThird;
    /**
     * Underline views under the two inputs. They are looked up only for login style "1", and the
     * focus listeners that recolor them are only attached in that style.
     */
    public View usernameDivider;
    public View passwordDivider;
    /**
     * Spinner shown while a third-party login request is running. It is created in initUiLogin and
     * dismissed in that request's onAfter.
     */
    private ProgressDialog authDialog;
    /**
     * Spinner shown while a password login is running. It is dismissed on every success, failure
     * and non-zero-ret branch of requestPasswordLogin.
     */
    private ProgressDialog loginDialog;
    /**
     * Saved-account popup. It exists only when initUiLogin found at least one stored account,
     * which is why the rl_drop click checks it for null.
     */
    private PopupWindow dropDownPopup;
    /**
     * Set after the first rejected password login shows a Snackbar. From then on, each rejection
     * shows the dialog that offers SMS login instead.
     */
    private boolean loginErrorShown = false;

    private Custom2btnDialog loginFailDialog;
    /**
     * When true (the argument default), the first stored account's name and password are prefilled
     * into the inputs.
     */
    private boolean fillAccount = true;
    /**
     * Read from the "canStPrivacy" argument, default true. When false, the privacy checkbox is
     * hidden and no login path asks for agreement.
     */
    private boolean privacyRequired = false;
    /**
     * Set by tapping the checkbox or by accepting the PrivacyAgreementGate. Tapping the checkbox
     * again clears it.
     */
    private boolean privacyAgreed = false;

    /**
     * Single toast reused for every web authorization event. requestThirdPartyLogin cancels it in
     * onAfter.
     */
    private Toast authToast;
    private LoginHelper loginHelper;

    public LoginFragment() {

    }

    /**
     * Builds the fragment with a caller-supplied bundle. The bundle may carry fill_account,
     * username and canStPrivacy, and is later reused when switching to OneClickLoginFragment.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    public void initData() {
        // If settings are already cached the views are built at once. Otherwise a loading view
        // with a back bar is shown until the settings request calls back.
        boolean isLoad = AppConfigManager.getInstance().isBaseSettingLoaded();
        if (isLoad) {
            initLoginViews();
        } else {
            uiStateHelper.setBackBar(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lets the user leave while settings load. goToMainOrFinish only opens the
                    // main tab screen when someone is already logged in.
                    goToMainOrFinish();
                }
            }, LoadingStyles.forContext(getActivity()));
            uiStateHelper.showLoading(false);
            AppConfigManager.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean b) {
                    uiStateHelper.dismissLoadingView();
                    uiStateHelper.removeBackBar();
                    initLoginViews();
                }
            });
        }
    }

    /**
     * 初始化控件
     */
    private void initLoginViews() {
        // Local copy that shadows the field of the same name. It is only used for the divider
        // lookup and the initial checkbox icon.
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameDivider = rootView.findViewById(R.id.v_edit_username);
            passwordDivider = rootView.findViewById(R.id.v_edit_pwd);
        }
        // Bus registration happens only after settings have loaded; onDestroy unregisters. Until
        // then onEvent receives nothing.
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            // In the non-"1" style the unchecked icon is tinted white. The same tint call is
            // repeated wherever the icon changes, so the style stays consistent.
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        // Without arguments nothing below runs. Then the dialogs, click listeners, prefill and
        // dropdown are never set up, and the privacy flags keep their field defaults.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            privacyRequired = getArguments().getBoolean("canStPrivacy", true);
            if (LoginFeatureHelper.isOneClickLoginEnabled(context)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // Runs before the username argument is applied. An explicit username therefore
            // replaces the stored-account prefill and blanks its password; for example, a saved
            // "alice" with a password, given the argument "bob", ends as "bob" with an empty
            // password.
            initUiLogin();
            BackgroundImageLoader.load(givBg);
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            if (privacyRequired) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            updateAccountHint();
        }
    }


    /**
     * 用户登录
     */
    private void attemptLogin() {
        // The empty checks use trimmed values, so input made only of spaces is rejected. The
        // untrimmed field text is what gets submitted.
        final String username = etUserName.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (privacyRequired && !privacyAgreed) {
            // Defers the login to the agreement gate. Its callback sets privacyAgreed and, for
            // type "account", repeats the blocked-account check and the submit.
            checkPrivacyThenLogin("account");
        } else {
            // When the account helper reports the name as blocked, nothing is sent from here and
            // the inputs stay enabled.
            if (!AccountHelper.isBlockedAccount(context, username)) {
                // Locks the inputs and platform buttons during the request. The failure branches
                // of requestPasswordLogin unlock them; the success branch leaves the screen
                // instead.
                setInputsEnabled(false);
                submitCredentials(etUserName.getText().toString(), etPassword.getText().toString());
            }
        }
    }

    private void submitCredentials(String username, String password) {
        // Value from the security helper, passed unchanged to the server as the black_box
        // parameter.
        String blackBox = BlackBoxHelper.getBlackBox(getContext());
        ToastUtil.e("LoginFragment", blackBox);
        // loginDialog is created in initUiLogin, so this path relies on initialization having run
        // with arguments present.
        loginDialog.show();
        requestPasswordLogin(username, password, blackBox);

    }

    /**
     * 跳转至首页
     */
    private void goToMainOrFinish() {
        // Any exception here is caught and printed, so a navigation failure never crashes the
        // login callback that triggered it.
        try {
            // The main tab screen is started only for a logged-in user. The host is finished in
            // both cases once the fragment is attached.
            if (ContextProvider.isLoggedIn()) {
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
            }
            if (isAdded()) {
                // LoginActivity has its own finishActivity; any other host is finished directly.
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化登录界面样式
     */
    private void initUiLogin() {
        authDialog = ProgressDialogs.create(context);
        authDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authDialog.setMessage("授权成功，正在登录...");
        loginDialog = ProgressDialogs.create(context);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("登录中...");
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden when the screen opens, even though the username field
            // may take focus.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (LoginFeatureHelper.isForgetPasswordEnabled(context)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        //根据编译第三方登录的按钮显示出来
        boolean hasQQ = FeatureFlags.isEnabled(R.string.has_qq);
        boolean hasWeixin = FeatureFlags.isEnabled(R.string.has_weixin);
        boolean hasWeibo = FeatureFlags.isEnabled(R.string.has_weibo);
        // When no platform flag is enabled, the divider tip and the whole button row are hidden.
        // Otherwise each button is shown or hidden by its own flag.
        if (!hasQQ && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }

        bindClickListeners();
        // Computes the initial clickability from whatever text the inputs already hold before the
        // prefill below. The text watchers registered just above keep it current afterwards.
        updateLoginButtonState();
        //查看是否有已经登录过的账号
        final List<UserLoginEntity> listUserLogin = AccountHelper.getLoginAccounts();
        // Removes the currently logged-in user from the switch list. For example, stored uids [7,
        // 12, 30] with current uid 12 give pos 1 and leave [7, 30]; if a uid appeared twice, only
        // the last index found would be removed.
        if (UserManager.getInstance().isLogin()) {
            int pos = -1;
            for (int i = 0; i < listUserLogin.size(); i++) {
                if (listUserLogin.get(i).getUid() == UserManager.getInstance().getUid()) {
                    pos = i;
                }
            }
            if (pos >= 0) {
                listUserLogin.remove(pos);
            }
        }

        // With no other stored accounts the dropdown arrow is hidden and dropDownPopup stays null.
        if (listUserLogin == null || listUserLogin.size() <= 0) {
            rlDrop.setVisibility(View.GONE);
        } else {
            if (fillAccount) {
                UserLoginEntity loginEntity = listUserLogin.get(0);
                etUserName.setText(loginEntity.getUserName());
                etUserName.setSelection(loginEntity.getUserName().length());
                // Accounts flagged as having no stored password get an empty password field rather
                // than a decoded one.
                if (AccountHelper.hasNoPassword(loginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(loginEntity.getDecodeUserPassword());
                    if (loginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(loginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // Builds the popup now; the rl_drop click only shows or hides this one instance.
            showAccountDropDown(listUserLogin);
        }
    }

    /**
     * 添加按钮事件监听
     */
    private void bindClickListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any editor action on the password field (done, go, enter) tries to log in. Returning
        // false leaves the default IME handling in place.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int id, KeyEvent key) {
                attemptLogin();
                return false;
            }
        });
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                // Clearing the username also clears the password, so the password of a previously
                // selected account is not left beside a new name.
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the username by typing also empties the password. That change fires the
                // password watcher, which recomputes the button state a second time.
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButtonState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // Focus highlighting of the underlines exists only in style "1", the only style in which
        // the divider views are looked up.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * Builds the saved-account popup around the given list. The handlers read and change this same
     * list, so deleting an entry shortens the list that later clicks index into.
     */
    private void showAccountDropDown(final List<UserLoginEntity> listDir) {
        final LoginDropDownAdapter mAdapter = new LoginDropDownAdapter(context, listDir);

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.pop_loginlist, null, false);
        ListView lvDir = (ListView) contentView.findViewById(R.id.id_list_dir);
        lvDir.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoginDropDownAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                UserLoginEntity entity = listDir.get(pos);
                etUserName.setText(entity.getUserName());
                etUserName.setSelection(entity.getUserName().length());
                // A stored account without a password cannot be signed in from the list; the user
                // gets a notice that the account info has expired and must type the password.
                if (AccountHelper.hasNoPassword(entity.getUid())) {
                    etPassword.setText("");
                    //弹窗提示
                    AccountDialog accountDialog = AccountDialog.create(context);
                    accountDialog.setTitle("安全提示").setContent("账号信息已失效，请重新登录").setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content)).setConfirmText("确定").setConfirmColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    accountDialog.show();
                    accountDialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            accountDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(entity.getDecodeUserPassword());
                    if (entity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(entity.getDecodeUserPassword().length());
                    }
                }
                // The popup closes after any pick, whether or not the password could be filled.
                dropDownPopup.dismiss();
            }
        });
        mAdapter.setOnItemDeleteListener(new LoginDropDownAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int pos) {
                final String userName = listDir.get(pos).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(context);
                dialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                dialog.getContentTextView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
                dialog.getCancelButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getConfirmButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the account being deleted is the one currently typed in, both inputs
                        // are cleared so its credentials do not stay on screen.
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        // The removal event and the store deletion both read listDir.get(pos)
                        // before listDir.remove(pos). Reversing that order would act on the
                        // neighbouring account.
                        AccountRemoveEvent removedEvent = new AccountRemoveEvent();
                        removedEvent.setUid(listDir.get(pos).getUid());
                        MyApplication.getBus().post(removedEvent);

                        AccountHelper.removeAccount(listDir.get(pos).getUid());
                        listDir.remove(pos);
                        dropDownPopup.dismiss();
                        // Once the last entry is deleted the arrow is hidden. The popup object
                        // stays, but it can no longer be opened.
                        if (listDir.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });

        // More than four accounts get a fixed 200dp scrolling popup; for example, 5 accounts give
        // 200dp and 3 accounts wrap their content. The final true makes the popup focusable.
        if (listDir.size() > 4) {
            dropDownPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 200f), true);
        } else {
            dropDownPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }

        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        // 设置弹窗背景
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable drawable = new ColorDrawable(0xc6c2c2);
        dropDownPopup.setBackgroundDrawable(drawable);
        // Resets the arrow to its collapsed icon however the popup closes, including an outside
        // tap or item selection.
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    private void requestPasswordLogin(final String username, final String password, String blackBox) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is sent Base64-encoded and encode=1 is set alongside. With Base64.DEFAULT a
        // line break is appended; for example, "abc" becomes "YWJj\n".
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("black_box", blackBox);
        params.put("encode", 1);
        Call<BaseEntity<UserDataEntity>> call = ApiClient.getInstance().create(UserApi.class).login(params);
        call.enqueue(new JsonCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // The flag is written immediately, before the delayed block. It stays set even if
                // the later saving steps throw.
                PreferenceStore.getInstance().putBoolean("is_logined", true);
                // The follow-up runs 1000 ms later on the UI thread through the login button's
                // handler. The spinner stays up for at least that long.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserDataEntity userDataEntity = entity.getData();
                            UserInfoSaver.save(context, userDataEntity, "password");
                            // Binds push delivery to the user id, turned into a string by
                            // concatenating it with an empty string.
                            PushManager.getInstance().setAlias(UserManager.getInstance().getUid() + "");
                            AppConfigManager.getInstance().reload();
                            SystemCookieUtil.removeCookie();
                            // When UserManager already reports a session, the account helper's
                            // logout runs first. Both its failure and success callbacks save the
                            // same account, session and profile, fetch the IM account, dismiss the
                            // spinner and navigate, so the login completes either way.
                            if (UserManager.getInstance().isLogin()) {
                                //登录IM
                                AccountHelper.logout(new AccountHelper.LogoutCallback() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onFailure(String failReason) {
                                        // Stores the password as typed, unencoded, with the
                                        // account, so the dropdown can prefill it later.
                                        AccountHelper.saveAccount(userDataEntity, password);
                                        AccountHelper.saveSession(null, userDataEntity.getUser_id());
                                        AccountHelper.saveUserInfo(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        loginDialog.dismiss();
                                        //跳转到首页
                                        goToMainOrFinish();
                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountHelper.saveSession(null, userDataEntity.getUser_id());
                                        AccountHelper.saveAccount(userDataEntity, password);
                                        AccountHelper.saveUserInfo(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        loginDialog.dismiss();
                                        //跳转到首页
                                        goToMainOrFinish();
                                    }
                                });
                            } else {
                                // Without an existing session the account is saved directly, with
                                // the same steps as in the logout callbacks.
                                AccountHelper.saveAccount(userDataEntity, password);
                                AccountHelper.saveSession(null, userDataEntity.getUser_id());
                                AccountHelper.saveUserInfo(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                loginDialog.dismiss();
                                //跳转到首页
                                goToMainOrFinish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                // Network-level failure: unlocks the inputs and hides the spinner without showing
                // a message here.
                setInputsEnabled(true);
                loginDialog.dismiss();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int errorType) {
                // Server rejections are handled after the same 1000 ms delay as success, on the UI
                // thread.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Return codes 4 and 5 only unlock the inputs and hide the spinner,
                            // with no message from this fragment.
                            if (entity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            } else {
                                // Any other code shows a centered Snackbar with the server text
                                // the first time. From the second rejection on, the dialog
                                // offering SMS login is shown.
                                if (loginErrorShown) {
                                    showLoginFailDialog(entity.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, "" + entity.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarTextGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    loginErrorShown = true;
                                }
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
    }


    //第三方授权登录
    private void thirdAuthorizeLogin(String type, String openId, String unionId, String username) {
        // Thin wrapper kept as the entry point from onEvent; it forwards the web authorization
        // result unchanged.
        requestThirdPartyLogin(type, openId, unionId, username);
    }

    /**
     * 设置是否可以输入
     *
     * @param isEdit true:可以输入 false:不可输入
     */
    private void setInputsEnabled(boolean isEdit) {
        // The login button is not touched here; its clickability follows only the input contents
        // through updateLoginButtonState.
        try {
            if (isEdit) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button accepts taps only when both inputs are non-empty. Untrimmed text is checked, so
     * spaces alone enable it and attemptLogin then shows the warning.
     */
    private void updateLoginButtonState() {
        String name = etUserName.getText().toString();
        String pwd = etPassword.getText().toString();
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    private void setSnackbarTextGravity(Snackbar snackbar, int gravity) {
        // Reaches into the Material Snackbar view by the library's snackbar_text id to center the
        // message.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setGravity(gravity);
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.rl_drop:
                ToastUtil.e("linear_dropdown", "linear_dropdown");
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        // Opens the list 15dp below the username field and flips the arrow; a
                        // second tap closes it, and the dismiss listener restores the arrow.
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtil.dp2px(context, 15f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.btn_qq://qq登录
                // Each platform button is gated the same way. The type string passed here selects
                // which platform checkPrivacyThenLogin starts after agreement.
                if (privacyRequired && !privacyAgreed) {
                    checkPrivacyThenLogin("qq");
                } else {
                    // The helper is started with this fragment's activity; its result comes back
                    // through the bus as a Webview_ThirdWebLoginEvent handled in onEvent.
                    new ShareLoginHelper(SHARE_MEDIA.QQ, context, true, getActivity()).login();
                }
                break;
            case R.id.btn_weibo:
                if (privacyRequired && !privacyAgreed) {
                    checkPrivacyThenLogin("weibo");
                } else {
                    new ShareLoginHelper(SHARE_MEDIA.SINA, context, true, getActivity()).login();
                }
                break;
            case R.id.btn_weixin:
                if (privacyRequired && !privacyAgreed) {
                    checkPrivacyThenLogin("wechat");
                } else {
                    new ShareLoginHelper(SHARE_MEDIA.WEIXIN, context, true, getActivity()).login();
                }
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.regist://注册
                // Opening registration is skipped when the account helper reports registration as
                // disabled.
                if(!AccountHelper.isRegisterDisabled(context)){
                    LoginFeatureHelper.openRegister(context);
                }
                break;

            case R.id.forget://忘记密码
                LoginFeatureHelper.openForgetPassword(context);
                break;
            case R.id.tv_sms_login:
                if (LoginFeatureHelper.isOneClickLoginEnabled(context)) {
                    // Writes comeType into the fragment's own argument bundle, then hands that
                    // same bundle to the replacement fragment.
                    getArguments().putString("comeType","pwd");
                    replaceFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    // Without one-click login, the SMS login screen replaces this one and the host
                    // activity is finished.
                    startActivity(new Intent(context, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.tv_privacy://隐私政策
                AgreementNavigator.openPrivacyPolicy(context);
                break;
            case R.id.tv_service://服务协议
                AgreementNavigator.openServiceAgreement(context);
                break;
            case R.id.iv_select_privacy_login:
                //隐私政策选中状态
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initLoginViews, which happens only after settings have
        // loaded.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Also stores the style in the field, which the click, dismiss and gate handlers read
        // later.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    /**
     * Bus callback for web third-party authorization. Only events whose fromType is "from_login"
     * are acted on, so results meant for other screens are ignored.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            // This local hides the username field; here it is the platform nickname from the
            // event.
            String etUserName = event.getUsername();
            ToastUtil.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openId + "; unionId: " + unionId + "; etUserName: " + etUserName);
            // The toast is created once and reused. requestThirdPartyLogin cancels it in onAfter,
            // which assumes this method has run first.
            if (authToast == null) {
                authToast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            authToast.show();
            thirdAuthorizeLogin(type, openId, unionId, etUserName);
        }
    }

    private void updateAccountHint() {
        // Account type 0 uses the login_account_hint string; any other value uses the
        // login_account_no_phone_hint string.
        if (AppConfigManager.getInstance().getLoginAccountType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * A single dialog instance is reused. Its message and both button listeners are set again on
     * every call.
     */
    private void showLoginFailDialog(final String msg) {
        if (loginFailDialog == null) {
            loginFailDialog = new Custom2btnDialog(context);
        }
        loginFailDialog.showInfo("登录失败，尝试短信快捷登录\n" + msg, "确定", "取消");
        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });
        loginFailDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SMS login without finishing this screen, so back returns to the password
                // form.
                Intent intent = new Intent(context, LoginSmsActivity.class);
                startActivity(intent);
                loginFailDialog.dismiss();
            }
        });
    }

    /**
     * Shows the agreement gate. Its callback runs only when the user accepts, and then continues
     * the action the user started.
     */
    private void checkPrivacyThenLogin(final String type) {
        PrivacyAgreementGate privacyAgreementGate = new PrivacyAgreementGate(context);
        privacyAgreementGate.show(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyAgreed = true;
                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                }
                // "qq", "weibo" and "wechat" start the matching platform login. Any other type,
                // including "account", falls to the password submit.
                if(type.equals("qq")){
                    new ShareLoginHelper(SHARE_MEDIA.QQ, context, true, getActivity()).login();
                }else if(type.equals("weibo")){
                    new ShareLoginHelper(SHARE_MEDIA.SINA, context, true, getActivity()).login();
                }else if(type.equals("wechat")){
                    new ShareLoginHelper(SHARE_MEDIA.WEIXIN, context, true, getActivity()).login();
                }
                else {
                    // The fields are read again at this point, after the gate closes, so their
                    // current contents are what gets submitted.
                    if (!AccountHelper.isBlockedAccount(context, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        submitCredentials(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }

    private void requestThirdPartyLogin(final String type, final String openId, final String unionId, final String username) {
        // Locks the inputs and shows the authorization spinner unless it is already visible.
        // onAfter undoes both.
        setInputsEnabled(false);
        if (authDialog != null && !authDialog.isShowing()) {
            authDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("nickname", username);
        Call<BaseEntity<UserDataEntity>> thirdCall = ApiClient.getInstance().create(UserApi.class).thirdLogin(params);
        thirdCall.enqueue(new JsonCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Only ret 0 counts as success. Cached config, cookies, the parent forum list
                    // and the user manager are reset before the new session is saved with the
                    // platform type.
                    if (entity.getRet() == 0) {
                        AppConfigManager.getInstance().reload();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().clear();
                        UserDataEntity userDataEntity = entity.getData();
                        AccountHelper.saveSession(type, userDataEntity.getUser_id());
                        AccountHelper.saveUserInfo(userDataEntity);
                        // Navigation happens before the RefreshEvent is posted, so bus listeners
                        // refresh while the host activity is finishing.
                        goToMainOrFinish();
                        RefreshEvent event = new RefreshEvent();
                        MyApplication.getBus().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int errorType) {
                // Code 1008 sends the user to finish account setup with the server nickname and
                // the platform ids. A bind-phone type of 1 opens the phone binding screen; any
                // other value opens the user info screen with comeType "phone".
                if (entity.getRet() == 1008) {
                    Intent intent;
                    String name = entity.getData().getNickname();
                    if (AppConfigManager.getInstance().getBindPhoneType() == 1) {
                        intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", name);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                    context.startActivity(intent);
                }
            }

            @Override
            public void onAfter() {
                // The cleanup sits in onAfter rather than in the success or failure handlers. It
                // unlocks the inputs, hides the spinner and cancels the authorization toast.
                try {
                    setInputsEnabled(true);
                    if (authDialog != null && authDialog.isShowing()) {
                        authDialog.dismiss();
                    }
                    authToast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
