/*
 * Collects the username, password and gender for a new account, gates it on an optional privacy
 * consent and a server-driven image captcha, then sends the registration and hands off to the
 * avatar upload screen. init waits for the app's base settings before setupForm runs. setupForm
 * reads the intent, selects the default gender, prepares the views and, unless check mode is 1,
 * fetches a captcha. The captcha request and the register call share the sessKey field: each
 * captcha response replaces it, and submit sends it back with the typed code. The Next button runs
 * validateAndSubmit, which calls submit only after every local check passes. A failed registration
 * refreshes the captcha, while a successful one stores the account, logs in and opens
 * RegistUploadAvatarActivity.
 */
package com.pelmevex.app268747.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.api.UserApi;
import core.app.main.event.CountryChangedEvent;
import core.app.main.util.AgreementNavigator;
import core.app.main.util.EventBusHelper;
import com.pelmevex.app268747.util.LoginHelper;
import lib.app.core.widget.dialog.PrivacyAgreementGate;
import lib.base.core.callback.JsonCallback;
import lib.base.core.security.BlackBoxHelper;
import lib.base.core.util.UserInfoSaver;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.util.config.BaseSettingListener;
import lib.base.core.widget.dialog.ProgressDialogs;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import modules.debug.tools.DebugFunction;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import lib.common.util.StringUtils;
import retrofit2.Call;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements OnFocusChangeListener so the activity itself can run the password check when the
 * password field loses focus.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;


    @BindView(R.id.username)
    public EditText mUsernameEditText;
    @BindView(R.id.password)
    public EditText mPasswordEditText;
    @BindView(R.id.v_username_divider)
    public View v_username_divider;
    @BindView(R.id.v_password_divider)
    public View v_password_divider;
    @BindView(R.id.v_check_divider)
    public View v_check_divider;
    @BindView(R.id.warningview)
    public WarningView mWarningView;

    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;
    @BindView(R.id.icon_regist_baomi_userinfo)
    public ImageView icon_regist_baomi;
    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;
    @BindView(R.id.tv_baomi_label_userinfo)
    public TextView tv_baomi_label;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    @BindView(R.id.ll_tiaokuan)
    public LinearLayout ll_tiaokuan;
    @BindView(R.id.tv_des_privacy_register)
    public TextView tv_des_privacy;
    @BindView(R.id.iv_select_privacy_register)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.et_check)
    public EditText et_check;
    /**
     * Built in initView and shown only around the register request; every response path of that
     * request dismisses it before changing the UI.
     */
    private ProgressDialog progressDialog;
    /**
     * Read from the "regist_key_phone_number" extra in initView, falling back to "" when the
     * intent has no extras; sent as the phone parameter.
     */
    private String phone;
    /**
     * username and password are trimmed snapshots taken by validateAndSubmit, so submit sends
     * exactly what was validated; the plain password is also handed to LoginHelper.saveAccount
     * after success.
     */
    private String username;
    private String password;
    /**
     * Toggled by the privacy icon or set by the consent gate; validateAndSubmit checks it only
     * when hasPrivacyPrompt is true.
     */
    private boolean isPrivacySelected = false;
    /**
     * Loaded from AppConfigManager in setupForm; 1 hides the captcha row and terms and skips the
     * captcha request, while any other value fetches one.
     */
    private int checkMode;
    /**
     * choseGender sets exactly one of these three flags for 0, 1 or 2, and leaves all three
     * untouched for any other value.
     */
    private boolean isMaleSelected = false;
    private boolean isFemaleSelected = false;
    private boolean isSecretSelected = false;
    private boolean isDefaultEnabled = true;
    /**
     * Default 2 matches the choseGender(2) call in setupForm; sent in the register params and
     * forwarded to the avatar screen as "regist_key_gender".
     */
    private int gender = 2;
    /**
     * The open flag from the latest captcha response; only 1 shows the captcha image.
     */
    private int imageVerifyOpen = 0;
    /**
     * Replaced by each captcha response and sent back on the next captcha refresh and in the
     * register params, which ties the typed code to the image the server issued.
     */
    private String sessKey = "";
    /**
     * Copied from the "canStPrivacy" extra; when false the privacy checkbox stays hidden and
     * validateAndSubmit never asks for consent.
     */
    private boolean hasPrivacyPrompt = false;

    /**
     * Views are bound before setupForm because setupForm writes to them. When base settings are
     * not loaded yet, setupForm is deferred to the listener so that getCheckMode reads loaded
     * configuration.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            setupForm();
        } else {
            mLoadingView.showLoading(true);
            AppConfigManager.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isDefault) {
                    mLoadingView.dismissLoadingView();
                    setupForm();
                }
            });
        }
    }

    private void setupForm() {
        if (getIntent() != null) {
            // The assignment inside the condition both stores the extra in hasPrivacyPrompt and
            // chooses the branch; with true, the checkbox shows next to the consent label.
            if (hasPrivacyPrompt = getIntent().getBooleanExtra("canStPrivacy", false)) {
                tv_des_privacy.setText("阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Selecting female here makes the flags and highlighted icons agree with the field default
        // of 2 before the user taps anything.
        choseGender(2);
        initView();
        initListener();
        // Adds a debug entry that forces the terms row visible, for example after check mode 1 has
        // hidden it.
        addDebugFunction(new DebugFunction("显示条款") {

            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        //所有环境下，都需要判断后台配置验证码模式
        //开启状态下，才需要显示验证码
        checkMode = AppConfigManager.getInstance().getCheckMode();
        if (checkMode == 1) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // The loading view stays up until the captcha response arrives.
            // getAllowOpenImageVerify_v5 dismisses it on success or another ret code, or switches
            // it to a failed state with retry.
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the bus holds no reference to the
        // activity after it is destroyed.
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Each gender icon and its label share a case, so tapping either selects the same value: male
     * 1, female 2, the baomi pair 0.
     */
    @OnClick({R.id.tv_male_label, R.id.rl_finish, R.id.icon_regist_male, R.id.tv_female_label, R.id.icon_regist_female, R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo, R.id.btn_next, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                //点击性别男
                choseGender(1);
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                //点击性别女
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                //点击性别保密
                choseGender(0);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_register:
                // Flips the local flag and its icon only; the flag matters to validateAndSubmit
                // only when hasPrivacyPrompt is true.
                if (isPrivacySelected) {
                    isPrivacySelected = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isPrivacySelected = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.btn_next:
                // Next always goes through validation; no click calls submit directly.
                validateAndSubmit();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        Bundle extras;
        // getExtras can return null; the resulting exception is caught and phone becomes "".
        try {
            extras = getIntent().getExtras();
            phone = extras.getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        progressDialog = ProgressDialogs.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Touching outside the dialog cannot dismiss it while the request runs.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 0是保密，1是男性，2是女性
     */
    public void choseGender(int gender) {
        // Stores gender first, even for values other than 0, 1 and 2. Each handled case sets its
        // flag, selected icon and label color, and resets the other two options.
        this.gender = gender;
        switch (gender) {
            case 1:
                isMaleSelected = true;
                isFemaleSelected = false;
                isSecretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 0:
                isFemaleSelected = false;
                isMaleSelected = false;
                isSecretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            case 2:
                isFemaleSelected = true;
                isMaleSelected = false;
                isSecretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
        }

    }

    private void submit() {
        // Read even when the captcha row is hidden, in which case whatever text the field holds is
        // sent as the code.
        final String checkCode = et_check.getText().toString();
        String blackBox = BlackBoxHelper.getBlackBox(getApplicationContext());
        progressDialog.show();

        // The form is disabled before the request so another tap on Next cannot start a second
        // registration while this one is pending.
        setViewEnableStatus(false);
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // Sent Base64-encoded, with encode set to 1 alongside it; for example "abc123" goes out as
        // its Base64 form, not as plain text.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("gender", gender);
        params.put("sessKey", sessKey);
        params.put("phone", phone);
        params.put("needBindThird", 0);
        params.put("code", checkCode);
        params.put("black_box", blackBox);
        params.put("encode", 1);

        ApiClient.getInstance().create(UserApi.class).register(params).enqueue(new JsonCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A ret of 0 with null data shows a toast and returns without logging in or moving
                // on.
                if (entity.getRet() == 0) {
                    if (entity.getData() == null) {
                        Toast.makeText(RegistUserInfoActivity.this.mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    final UserDataEntity userData = entity.getData();
                    // Saves the user data tagged with "phone" before any logout or login step
                    // runs.
                    UserInfoSaver.save(RegistUserInfoActivity.this.mContext, userData, "phone");
                    // An existing session is logged out first. onSuccess and onFailure run the
                    // same hand-off, so a failed logout does not block the new account.
                    if (UserManager.getInstance().isLogin()) {
                        LoginHelper.logout(new LoginHelper.LogoutCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {
                                // Order matters: store the account with the plain password, finish
                                // the login, fetch the IM account for the new user id, then open
                                // the avatar screen with the chosen gender and close this one.
                                LoginHelper.saveAccount(userData, password);
                                LoginHelper.finishLogin(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                Intent intent = new Intent(RegistUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onFailure(String error) {
                                LoginHelper.saveAccount(userData, password);
                                LoginHelper.finishLogin(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                Intent intent = new Intent(RegistUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                                intent.putExtra("regist_key_gender", gender);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } else {
                        LoginHelper.saveAccount(userData, password);
                        LoginHelper.finishLogin(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        Intent intent = new Intent(RegistUserInfoActivity.this.mContext, RegistUploadAvatarActivity.class);
                        intent.putExtra("regist_key_gender", gender);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int id) {

                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A network failure dismisses the dialog and re-enables the form so the user
                    // can try again with the same input.
                    setViewEnableStatus(true);
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int id) {
                progressDialog.dismiss();
                // Code 10004 shows a dialog saying the verification code has expired. Confirming
                // posts CountryChangedEvent on the app bus and closes this screen so the user can
                // go back and get a new code.
                if (id == 10004) {
                    final Custom2btnDialog retryDialog = new Custom2btnDialog(RegistUserInfoActivity.this.mContext);
                    retryDialog.showInfo("验证码已失效，请返回重新获取", "返回去获取");
                    retryDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            retryDialog.dismiss();
                            MyApplication.getBus().post(new CountryChangedEvent());
                            finish();
                        }
                    });
                } else {
                    //提交失败后重新获取图形验证码
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }
        });
    }

    /**
     * Checks run in order, and the first failure shows its warning and stops. Examples: "abc" is
     * too short, "12345678" is all digits, "abcdefgh" is all letters, a 17-character value is too
     * long, and "abc12345" passes. The value is trimmed first, so " abc12 " is checked as "abc12",
     * which is 5 characters and too short.
     */
    private void validateAndSubmit() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();

            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!(isFemaleSelected || isMaleSelected || isSecretSelected)) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
            } else if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
            } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
            } else if (hasPrivacyPrompt && !isPrivacySelected) {
                PrivacyAgreementGate privacyAgreementGate = new PrivacyAgreementGate(mContext);
                // When consent is accepted, the callback marks it selected, updates the icon and
                // restarts validation from the top. That run re-reads the fields and now reaches
                // submit.
                privacyAgreementGate.show(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        isPrivacySelected = true;
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                        validateAndSubmit();
                        return null;
                    }
                });
            } else {
                submit();
            }
        } catch (Exception e) {
            // Any exception during validation is printed and nothing is submitted.
            e.printStackTrace();
        }
    }

    /**
     * Disabled by submit and re-enabled by onFail and by other ret codes except 10004. Success
     * never re-enables the form because this screen finishes.
     */
    private void setViewEnableStatus(boolean isEnable) {
        mUsernameEditText.setEnabled(isEnable);
        mPasswordEditText.setEnabled(isEnable);

        icon_regist_female.setEnabled(isEnable);
        icon_regist_male.setEnabled(isEnable);
        tv_service.setEnabled(isEnable);
        btn_next.setEnabled(isEnable);
    }

    /**
     * The parameter shadows the field. setupForm passes the initial value, while refreshes and
     * retries pass the stored key. Each success overwrites the field, which submit later sends.
     */
    private void getAllowOpenImageVerify_v5(final String sessKey) {
        //展示图形验证码，但是暂不提交任何信息
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(params).enqueue(new JsonCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    //通用的sessKey
                    RegistUserInfoActivity.this.sessKey = entity.getData().getSessKey();
                    imageVerifyOpen = entity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        //base64编码转Bitmap
                        byte[] bytes = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image requests a new captcha with the newest stored key. The
                        // listener is set again on each response that shows an image.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //刷新验证码也只是单纯的图形验证码刷新，不扯其他的
                                getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                            }
                        });
                    } else {
                        //暂时不需要弹出验证码
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            // Shows the failed state with a retry handler that refreshes the captcha using the
            // stored key.
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int id) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(id);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //在图形验证这里就失败，并且重试，就只单纯的刷新图形验证码
                                getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int id) {
                // Other ret codes only clear the loading view, so the captcha row keeps the
                // visibility setupForm gave it.
                mLoadingView.dismissLoadingView();
            }

        });

    }

    /**
     * Runs when the password field loses focus. It stays silent for an empty field or when
     * StringUtils.isPasswordValid accepts the value. It only shows a hint; the checks that block
     * registration live in validateAndSubmit.
     */
    private void validatePassword() {
        String pwd = mPasswordEditText.getText().toString().trim();
        if (StringUtils.isEmpty(pwd) || StringUtils.isPasswordValid(pwd)) {
            return;
        }
        mWarningView.showWarning(getString(R.string.warn_password));
    }

    private void initListener() {

        // A view keeps only its most recent focus listener. The anonymous listeners set below
        // replace these, and the password one forwards to onFocusChange so the check on losing
        // focus still runs.
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Highlights the username divider while that field has focus and restores the unselected
        // color when it loses focus.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Runs the activity-level handler first so validatePassword fires on losing focus
                // before the divider color changes.
                RegistUserInfoActivity.this.onFocusChange(view, hasFocus);
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        // Gives the captcha field the same divider highlighting as the username and password
        // fields.
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            switch (view.getId()) {
                case R.id.password:
                    validatePassword();
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Left empty so that no theme is applied to this screen here.
     */
    @Override
    public void setAppTheme() {
    }

}
