/*
 * Runs an SMS-code sign-in screen: the user enters a phone number (optionally with a country
 * prefix and an image captcha), requests a text code, then logs in with it. init picks a layout
 * from the skin config, binds views and listeners, then asks AppConfigManager for base settings.
 * onBaseSettingReceived then sets up the country-code views and fetches the image-captcha state,
 * which sets checkMode and sessKey for later requests. Sending a code goes through onSendSmsClick
 * and requestSmsCode, whose success starts a 90-second countdown that locks the get-code button
 * through updateGetMessageButton. Login runs doLogin, then loginBySms, which saves the user,
 * completes the login through LoginHelper and closes the screen with finishActivity.
 */
package com.pelmevex.app268747.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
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

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.login.CountryDetailEntity;
import com.pelmevex.app268747.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import app.api.UserApi;
import core.app.main.util.AgreementNavigator;
import lib.app.core.util.BackgroundImageLoader;
import core.app.main.util.EventBusHelper;
import com.pelmevex.app268747.util.LoginHelper;
import lib.app.core.util.PhoneRules;
import lib.app.core.util.ShareLoginHelper;
import lib.app.core.widget.dialog.PrivacyAgreementGate;
import lib.base.core.callback.JsonCallback;
import lib.base.core.push.PushManager;
import lib.base.core.util.LoginFeatureHelper;
import lib.base.core.util.UserInfoSaver;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.util.config.BaseSettingListener;
import lib.base.core.widget.dialog.ProgressDialogs;
import h.k0.c.j.UserManager;
import lib.common.net.ApiClient;
import h.k0.i.ContextProvider;
import common.util.DensityUtil;
import lib.common.util.StringUtils;
import lib.common.util.drawable.DrawableTintUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Implements OnClickListener so most views share the single onClick switch, and
 * BaseSettingListener so the base-setting request can call onBaseSettingReceived.
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {

    /**
     * These three values are the states that updateGetMessageButton accepts; other callers pass
     * the literals 1, 2 and 3, which map to these constants.
     */
    private static final int STATE_IDLE = 1;      // 默认：可点击
    private static final int STATE_RESEND = 2;    // 重发验证码
    private static final int STATE_COUNTING = 3;  // 倒计时中
    /**
     * Used twice: multiplied by 1000 for the timer length (90 000 ms), and shown directly as the
     * first countdown label.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.btn_login)
    public VariableStateButton btn_login;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Looked up with findViewById only when loginStyle is "1", so they stay null in the other
     * layout; bindListeners touches them only in that same case.
     */
    public View phoneLine, codeImageLine, codeSmsLine;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_check)
    public EditText et_check;
    @BindView(R.id.et_check_sms)
    public EditText et_check_sms;
    @BindView(R.id.tv_get_message)
    public TextView tv_get_message;
    @BindView(R.id.tv_regist_login)
    public TextView registTv;
    @BindView(R.id.tv_regist)
    public TextView tv_regist;
    @BindView(R.id.tv_forget)
    public TextView tv_forget;
    @BindView(R.id.tv_country)
    public TextView tv_country;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_password_login)
    public TextView tv_password_login;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.rl_country)
    public RelativeLayout rl_country;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    @BindView(R.id.rl_check_sms)
    public RelativeLayout rlCheckSms;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    /**
     * Non-null exactly while a countdown is running; updateGetMessageButton ignores every state
     * change while it is set.
     */
    private CountDownTimer countDownTimer;
    private Activity activity;
    private ShareLoginHelper helper;
    /**
     * 0 means no image captcha; 1 means the captcha row is shown and its code is required. The
     * value comes from the server in isAllowOpenImageVerify_v5.
     */
    private int checkMode = 0;//跳过图片验证
    private Context context;
    private ProgressDialog sendingDialog, loginDialog;
    /**
     * Key returned by the captcha request and sent back with sendVerifyCode and with later captcha
     * refreshes. The first captcha request sends an empty key.
     */
    private String sessKey = "";
    /**
     * "1" selects the layout without a background, blue text colours and the focus divider lines.
     * Any other value, including this default, uses the standard layout.
     */
    public String loginStyle = "2";
    /**
     * Read from the "canStPrivacy" intent extra; when true, doLogin will not send the request
     * until privacyChecked is true.
     */
    private boolean privacyRequired = false;
    private boolean privacyChecked = false;


    /**
     * Static bridges that call private members or read fields of the given instance; the anonymous
     * callbacks below reach the activity through them.
     */
    public static void updateLoginButtonState(LoginSmsActivity activity) {
        activity.refreshLoginButton();
    }

    public static Context getContext(LoginSmsActivity activity) {
        return activity.context;
    }

    public static void callFinishActivity(LoginSmsActivity activity) {
        activity.finishActivity();
    }

    public static ProgressDialog getLoginDialog(LoginSmsActivity activity) {
        return activity.loginDialog;
    }

    public static void callSetInputsEnabled(LoginSmsActivity activity, boolean enabled) {
        activity.setInputsEnabled(enabled);
    }

    public static void callGotoRegister(LoginSmsActivity activity, boolean noPassword) {
        activity.gotoRegister(noPassword);
    }

    public static void callDoLogin(LoginSmsActivity activity) {
        activity.doLogin();
    }

    public static LoadingView getLoadingView(LoginSmsActivity activity) {
        return activity.mLoadingView;
    }

    /**
     * Toggles only clickability, not appearance. The phone and SMS code are always required, and
     * the image code is also required when checkMode is 1. Example: phone "13800000000", SMS
     * "1234", empty image code with checkMode 1 gives a non-clickable button.
     */
    private void refreshLoginButton() {

        String phone = et_phone.getText().toString() + "";
        String imgCode = et_check.getText().toString() + "";
        String smsCode = et_check_sms.getText().toString() + "";
        if (checkMode == 0) {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        } else {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode) || StringUtils.isEmpty(imgCode)) {
                btn_login.setClickable(false);
            } else {
                btn_login.setClickable(true);
            }
        }
    }

    /**
     * With country codes on, shows the picker, fills in the configured default country and prefix,
     * caps the phone length with PhoneRules.getMaxLength for that prefix, and adds top margins to
     * the button and title. With them off, hides the picker and caps input at 11 characters; style
     * "1" then shows a fixed "手机号" label where the prefix would be.
     */
    private void initCountryView() {
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfigManager.getInstance().getDefaultCountry());
            tv_phone.setText(AppConfigManager.getInstance().getDefaultCountryCode());
            rl_country.setOnClickListener(this);
            // The cast assumes the login button and the title sit in a LinearLayout in both
            // layouts; any other parent would throw ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            params.setMargins(0, DensityUtil.dp2px(this, 25), 0, 0);
            btn_login.setLayoutParams(params);
            //配置文字格式
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(AppConfigManager.getInstance().getDefaultCountryCode()))};
            et_phone.setFilters(filters);
            //标题的高度
            LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            paramsTitle.setMargins(0, DensityUtil.dp2px(this, 35), 0, 0);
            tvTitle.setLayoutParams(paramsTitle);
        } else {
            rl_country.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            //配置文字格式
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    private void startCountDown() {
        // Counts down 90 000 ms in 1000 ms ticks. onTick shows whole seconds by integer division,
        // so 45 500 ms left shows "45秒后重获".
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before the state update; otherwise updateGetMessageButton would
                // return early and the button would stay unclickable.
                LoginSmsActivity.this.countDownTimer = null;
                LoginSmsActivity.this.updateGetMessageButton(STATE_RESEND);
            }
        };
        countDownTimer.start();
    }

    /**
     * With country codes on, the request phone is the prefix, one space and the number. For
     * example, "+86" and "13800000000" give "+86 13800000000" with intelcode "+86". Otherwise the
     * bare number is sent and intelcode is empty.
     */
    private void doLogin() {
        final String intelcode, phone;
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            intelcode = tv_phone.getText().toString().trim();
            phone = intelcode + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
            intelcode = "";
        }
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            // The prefix and number are checked together. Without country codes,
            // PhoneRules.defaultPrefix stands in for the prefix.
            if (!PhoneRules.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneRules.isValid(PhoneRules.defaultPrefix, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        final String code = et_check_sms.getText().toString();
        // In country mode the combined string always contains the separating space, so this check
        // can fail only when country codes are off.
        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // When LoginHelper.interceptLogin returns true, the attempt ends here and the inputs
        // remain enabled.
        if (LoginHelper.interceptLogin(context, phone))
            return;
        // The privacy dialog calls doLogin again once accepted, so every check above runs again
        // before the request is sent.
        if (privacyRequired && !privacyChecked) {
            showPrivacyDialog();
            return;
        }
        // Inputs are disabled and the dialog shown before the request; loginBySms undoes both on
        // failure or an unexpected ret.
        setInputsEnabled(false);
        loginDialog.show();
        loginBySms(phone, code, intelcode, tv_country.getText().toString());
    }

    /**
     * Posts the phone, the captcha text (null when no image check), type 2 and the current
     * sessKey. onAfter dismisses the sending dialog whatever the outcome. A ret of 0 starts the
     * countdown. Ret 709 opens registration with the phone prefilled. Any other ret refreshes the
     * captcha in image mode and clears the image-code field.
     */
    private void requestSmsCode(String phone, String captcha) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("phone", phone);
        requestParams.put("code", captcha);
        requestParams.put("type", 2);
        requestParams.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class)
                .sendVerifyCode(requestParams)
                .enqueue(new JsonCallback<BaseEntity<String>>() {

                    @Override
                    public void onAfter() {
                        if (sendingDialog != null && sendingDialog.isShowing()) {
                            sendingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        try {
                            if (entity.getRet() == 0) {
                                // 3 is STATE_COUNTING, which disables the button and starts the
                                // timer.
                                LoginSmsActivity.this.updateGetMessageButton(3);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> response, Throwable t, int code) {

                    }


                    @Override
                    public void onOtherRet(BaseEntity<String> data, int ret) {
                        if (ret == 709) {
                            callGotoRegister(LoginSmsActivity.this, true);
                        } else {
                            if (checkMode == 1) {
                                // Fetches a new captcha with the current sessKey and replaces the
                                // image, so the user retries against a new picture.
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                            et_check.setText("");
                        }

                    }
                });
    }

    /**
     * Repeats doLogin's phone validation and builds the same combined "prefix number" string. In
     * image mode it also requires the captcha text before showing the sending dialog.
     */
    private void onSendSmsClick() {
        String tempPhone = "";
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            tempPhone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneRules.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            tempPhone = et_phone.getText().toString().trim();
            if (!PhoneRules.isValid(PhoneRules.defaultPrefix, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String imgCode = null;
        if (checkMode == 1) {
            imgCode = et_check.getText().toString();
            if (StringUtils.isEmpty(imgCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        sendingDialog.show();
        // Clearing the SMS field fires its watcher, which disables the login button until the new
        // code is typed.
        et_check_sms.setText("");
        requestSmsCode(tempPhone, imgCode);
    }

    /**
     * With register mode 1, opens either the one-click or the phone-identification registration
     * screen, and noPassword forwards the typed phone (used after ret 709). Any other mode opens
     * RegistUserInfoActivity with canStPrivacy set to true.
     */
    private void gotoRegister(boolean noPassword) {

        if (AppConfigManager.getInstance().getRegisterMode() == 1) {
            Intent intent;
            if (LoginFeatureHelper.isOneClickLoginEnabled(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (noPassword) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy",true));
        }
    }

    /**
     * Must run after ButterKnife.bind, since it touches bound views. Both dialogs use a spinner
     * style, the login button starts unclickable, and the get-code button starts in the idle
     * state.
     */
    private void initDialogs() {
        btn_login.setClickable(false);
        sendingDialog = ProgressDialogs.create(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        loginDialog = ProgressDialogs.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        updateGetMessageButton(1);
    }


    /**
     * Sends only the phone and code; intelCode and country are applied to the returned user data
     * afterwards. Failure and unexpected ret re-enable inputs and close the dialog. Ret 0 waits
     * 1000 ms on the button's handler before saving the user and finishing.
     */
    private void loginBySms(final String phone, final String verifyCode, final String intelCode, final String country) {

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("phone", phone);
        requestParams.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserApi.class)
                .verifyCodeLogin(requestParams)
                .enqueue(new JsonCallback<BaseEntity<UserDataEntity>>() {

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> response, Throwable t, int code) {
                        callSetInputsEnabled(LoginSmsActivity.this, true);
                        getLoginDialog(LoginSmsActivity.this).dismiss();
                    }


                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                        getLoginDialog(LoginSmsActivity.this).dismiss();
                        callSetInputsEnabled(LoginSmsActivity.this, true);
                    }

                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> dataBaseBlock) {
                        if (dataBaseBlock.getRet() == 0) {
                            if (dataBaseBlock == null)
                                return;
                            LoginSmsActivity.this.btn_login.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UserDataEntity data = dataBaseBlock.getData();
                                    // Without country codes, the country and intelcode are blanked
                                    // so the saved user carries no country data; otherwise the
                                    // values captured at doLogin time are stored.
                                    if (AppConfigManager.getInstance().getOpenCountryCode() != 1) {
                                        data.setCountry("");
                                        data.setIntelcode("");
                                    } else {
                                        data.setCountry(country + "");
                                        data.setIntelcode(intelCode + "");
                                    }
                                    // Saves the user with the "phone" login tag, then sets the
                                    // push alias from the uid UserManager reports at that point.
                                    UserInfoSaver.save(getContext(LoginSmsActivity.this), data, "phone");
                                    PushManager.getInstance().setAlias(String.valueOf(UserManager.getInstance().getUid()));
                                    // logout's success and failure branches both complete
                                    // the login the same way, so a failure in that step does not
                                    // block sign-in.
                                    if (UserManager.getInstance().isLogin()) {
                                        LoginHelper.logout(new LoginHelper.LogoutCallback() {
                                            @Override
                                            public void onSuccess() {
                                                LoginHelper.reportLogin("SMS", data.getUser_id());
                                                LoginHelper.saveAccount(data, null);
                                                LoginHelper.finishLogin(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());
                                                callFinishActivity(LoginSmsActivity.this);
                                                getLoginDialog(LoginSmsActivity.this).dismiss();
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                LoginHelper.saveAccount(data, null);
                                                LoginHelper.reportLogin("SMS", data.getUser_id());
                                                LoginHelper.finishLogin(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());
                                                callFinishActivity(LoginSmsActivity.this);
                                                getLoginDialog(LoginSmsActivity.this).dismiss();
                                            }

                                            @Override
                                            public void onStart() {

                                            }
                                        });
                                    } else {
                                        LoginHelper.saveAccount(data, null);
                                        LoginHelper.reportLogin("SMS", data.getUser_id());
                                        LoginHelper.finishLogin(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        callFinishActivity(LoginSmsActivity.this);
                                        getLoginDialog(LoginSmsActivity.this).dismiss();
                                    }
                                }
                            }, 1000);
                        }
                    }
                });
    }

    /**
     * Toggles the phone and image-code fields and the register and forget links. The SMS-code
     * field and the login button are left as they are. Any exception is printed and swallowed.
     */
    private void setInputsEnabled(boolean enable) {
        try {
            if (enable) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires the click targets to onClick and adds text watchers. A non-empty phone switches the
     * get-code button to the resend look, and an empty one back to idle; these calls are ignored
     * while a countdown runs, so typing cannot unlock the button early.
     */
    private void bindListeners() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    updateGetMessageButton(2);
                } else {
                    updateGetMessageButton(1);
                }
                updateLoginButtonState(LoginSmsActivity.this);
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The image-code watcher bases the get-code state on the phone field, not on its
                // own text.
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    updateGetMessageButton(2);
                } else {
                    updateGetMessageButton(1);
                }
                updateLoginButtonState(LoginSmsActivity.this);
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS field affects only the login button.
                updateLoginButtonState(LoginSmsActivity.this);
            }
        });

        // Divider highlighting exists only in the style "1" layout, the only case where the
        // divider views were found.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeImageLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeImageLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeSmsLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeSmsLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }


    /**
     * Does nothing while countDownTimer is set. States 1 and 2 both make the button clickable with
     * the get-code label and differ only in colour. State 3 disables it, shows the 90-second label
     * and starts the timer. Values outside 1 to 3 change nothing.
     */
    private void updateGetMessageButton(int state) {
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_IDLE:
                tv_get_message.setClickable(true);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_RESEND:
                tv_get_message.setClickable(true);
                tv_get_message.setTextColor(Color.parseColor("#507daf"));
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case STATE_COUNTING:
                tv_get_message.setClickable(false);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.WHITE);
                }
                // The initial label is set here, so the text is correct before the timer's first
                // tick.
                tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
        }
    }


    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * On acceptance, the callback marks privacy as checked, swaps in the selected icon (tinted
     * white outside style "1") and retries doLogin.
     */
    private void showPrivacyDialog() {
        PrivacyAgreementGate gate = new PrivacyAgreementGate(mContext);
        gate.show(() -> {
            privacyChecked = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(getContext(LoginSmsActivity.this), R.mipmap.ic_privacy_selected), ContextCompat.getColor(getContext(LoginSmsActivity.this), R.color.white)));
            }
            callDoLogin(LoginSmsActivity.this);
            return null;
        });
    }

    /**
     * Opens the main tab screen when ContextProvider.shouldOpenMain is true, then returns result
     * code 1001 to the caller before finishing.
     */
    private void finishActivity() {
        if (ContextProvider.shouldOpenMain()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    /**
     * The layout depends on the configured login style; a missing config, or any exception while
     * reading it, falls back to the standard layout. Views are bound, the buses registered, the
     * intent extras applied and the dialogs built before base settings are requested, whose result
     * arrives in onBaseSettingReceived.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (null != login) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneLine = findViewById(R.id.v_edit_num);
                    codeImageLine = findViewById(R.id.v_edit_codeIv);
                    codeSmsLine = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        ButterKnife.bind(this);
        // This MyApplication bus registration, plus the EventBusHelper one in onCreate, are both
        // undone in onDestroy.
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (null != getIntent()) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone))
                et_phone.setText(phone);
                // Read whenever an intent is present; a missing extra defaults to requiring
                // privacy consent.
                privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true);
                if (privacyRequired) {
                    tvDescPrivacy.setText("阅读并同意");
                    iv_privacy.setVisibility(View.VISIBLE);
                } else {
                    iv_privacy.setVisibility(View.GONE);
                }
        }
        bindListeners();
        initDialogs();
        // The loading view stays up until the captcha request's onAfter dismisses it, or until a
        // base-setting failure replaces it with the retry state.
        mLoadingView.showLoading(false);
        BackgroundImageLoader.load(givBg);
        AppConfigManager.getInstance().requestBaseSetting(this);
    }


    /**
     * Posts sessKey and stores the returned key and open flag. When the flag is 1, it shows the
     * captcha row, decodes the base64 image and makes a tap on it fetch a new captcha with the
     * stored key. Exceptions while parsing are printed, and the remaining steps are skipped.
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class)
                .getImageVerifyCode(requestParams)
                .enqueue(new JsonCallback<BaseEntity<ImgVerifyCodeEntity>>() {

                    @Override
                    public void onAfter() {
                        // Runs after every response, including captcha refreshes.
                        getLoadingView(LoginSmsActivity.this).dismissLoadingView();
                    }


                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> dataBaseBlock) {
                        try {
                            LoginSmsActivity.this.sessKey = dataBaseBlock.getData().getSessKey();
                            checkMode = dataBaseBlock.getData().getOpen();
                            if (checkMode == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // Only this exact JPEG data-URI prefix is removed before the
                                // base64 decoding.
                                String base64 = dataBaseBlock.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                                byte[] bitmapArray;
                                bitmapArray = Base64.decode(base64, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                                imv_check.setImageBitmap(bitmap);
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> response, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                    }
                });
    }

    /**
     * Finishes without setting a result, unlike finishActivity, which sets 1001.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuc) {
        if (isSuc) {
            initCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConfigManager.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }

    }

    /**
     * ButterKnife binds the three listed ids to this method; the other cases are reached through
     * the setOnClickListener calls in bindListeners and initCountryView.
     */
    @OnClick({R.id.iv_select_privacy_login, R.id.tv_regist_login, R.id.rl_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_privacy_login:
                // Each tap flips privacyChecked and shows the matching icon, tinted white outside
                // style "1".
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_regist:
                gotoRegister(false);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_regist_login:
                gotoRegister(false);
                break;
            case R.id.tv_forget:
                LoginFeatureHelper.openForgetPassword(this);
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_password_login:
                // Switches to password login, forwarding fill_account (default true) with
                // check_login false and isPwd true, then closes this screen.
                Intent intent = new Intent(this, LoginActivity.class);
                if (null != getIntent()) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_get_message:
                //获取短信验证码
                //先判断手机号
                String phone = et_phone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (checkMode == 1) {
                    //检验图片验证码
                    String imgCode = et_check.getText().toString();
                    if (StringUtils.isEmpty(imgCode)) {
                        Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                onSendSmsClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // helper is dismissed here and in onResume when it is non-null.
        if (helper != null) {
            helper.dismiss();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Receives the selected country from the picker. It updates the labels and the phone length
     * filter set in initCountryView.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String mobile_prefix = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(mobile_prefix);
            // The new length cap comes from PhoneRules.getMaxLength for the chosen prefix and
            // replaces the one set in initCountryView.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(mobile_prefix))};
            et_phone.setFilters(filters);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses helper whenever the screen comes back to the foreground.
        if (helper != null) {
            helper.dismiss();
        }
    }
}
