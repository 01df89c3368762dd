/*
 * Lets a user who arrives from a third-party login bind a phone number. init binds the views and
 * reads the third-party identity from the intent extras. It then fetches the image-captcha
 * setting, which fills sessKey and openState; openState decides whether an SMS send needs the
 * typed image code first. A successful send starts a 90-second countdown on the resend text, and
 * setGetMessageState ignores all state changes while that timer exists. Next validates the number
 * and SMS code, may ask for privacy consent, then checks the code on the server and on success
 * opens the fill-user-info screen with the phone and the third-party extras.
 */
package com.pelmevex.app268747.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.login.CountryDetailEntity;
import com.pelmevex.app268747.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import lib.app.core.util.PhoneRules;
import core.app.main.util.AgreementNavigator;
import core.app.main.util.EventBusHelper;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.app.core.widget.dialog.PrivacyAgreementGate;
import app.api.UserApi;
import core.app.main.event.CountryChangedEvent;
import lib.base.core.api.FindPwdApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.config.BaseSettingListener;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;
import com.wangjing.utilslibrary.ResourceUtils;
import lib.common.util.StringUtils;
import lib.common.util.prefs.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_PHONE = "phone";
    /**
     * States for setGetMessageState: IDLE and READY both show the same clickable resend text,
     * while COUNTDOWN makes it unclickable and starts the timer.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_READY = 2;
    private static final int STATE_COUNTDOWN = 3;
    /**
     * Trimmed length at which the first phone watcher in initView switches the resend text to
     * READY.
     */
    private static final int PHONE_LENGTH = 11;
    /**
     * CountDownTimer gets this times 1000, so 90000 ms with one tick each 1000 ms.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_check)
    public EditText etCheck;
    @BindView(R.id.et_check_sms)
    public EditText etChecksms;
    @BindView(R.id.tv_sms_code)
    public TextView tvSmsCode;
    @BindView(R.id.tv_get_message)
    public TextView tvGetMessage;
    @BindView(R.id.btn_next)
    public VariableStateButton btnNext;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.tv_bind_account)
    public TextView tvBindAccount;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;
    @BindView(R.id.tv_country_name)
    public TextView tvCountryName;
    @BindView(R.id.country_divider)
    public View countryDivider;
    @BindView(R.id.rl_country)
    public RelativeLayout rlCountry;
    @BindView(R.id.v_phone_divider)
    public View v_phone_divider;
    @BindView(R.id.v_check_divider)
    public View v_check_divider;
    @BindView(R.id.v_sms_divider)
    public View v_sms_divider;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.tv_service)
    public TextView tvService;

    /**
     * Non-null only while a countdown runs; setGetMessageState returns early in that case, so text
     * watchers cannot reset the resend text mid-countdown.
     */
    private CountDownTimer countDownTimer;

    /**
     * Shown before an SMS send and dismissed by BindPhoneCallback.onAfter.
     */
    private ProgressDialog sendingDialog;

    /**
     * Shown while bindPhone checks the SMS code on the server.
     */
    private ProgressDialog requestDialog;

    /**
     * Captcha switch from the last image-captcha response: 1 shows the captcha row and requires
     * the image code before an SMS send, 0 sends without it; it stays 0 until the first response
     * arrives.
     */
    private int openState = 0;
    /**
     * Session key from the last captcha response, sent back with later captcha and SMS-send
     * requests.
     */
    private String sessKey;


    private String unionId;
    private String username;
    private String loginType;
    private String openId;
    private String nickname;
    private String gender;
    private String userIcon;

    /**
     * Consent flag for the privacy agreement; while false, Next shows PrivacyAgreementGate before
     * binding.
     */
    private boolean privacyChecked = false;

    private Custom2btnDialog tipDialog;

    /**
     * Package-level static accessors so BindPhoneCallback and PhoneRegisteredClickListener can
     * reach this activity's private dialogs, state and key.
     */
    static Custom2btnDialog getTipDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.tipDialog;
    }

    static ProgressDialog getSendingDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.sendingDialog;
    }

    /**
     * Called with STATE_COUNTDOWN after a successful send; because it goes through
     * setGetMessageState, a send that succeeds while a timer runs starts no second timer.
     */
    static void applyGetMessageState(ThirdLoginBindPhoneActivity activity, int state) {
        activity.setGetMessageState(state);
    }

    static String getSessKey5(ThirdLoginBindPhoneActivity activity) {
        return activity.sessKey;
    }

    /**
     * ButterKnife.bind must run before initView, which uses the bound views and creates the
     * dialogs the callbacks later use. When base settings are not loaded yet, the captcha request
     * waits for them behind the loading view.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // Guarded so the same instance is not registered twice on the app bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();

        // Third-party identity fields, passed on to BindAccountActivity or
        // ThirdLoginFillUserInfoActivity.
        unionId = getIntent().getStringExtra("third_login_unionId");
        ToastUtil.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");

        ToastUtil.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);
        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            initVerifyState();
        } else {
            mLoadingView.showLoading(true);
            AppConfigManager.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();

                    initVerifyState();
                }
            });
        }
        // The login tip is requested right away, without waiting for base settings or the captcha.
        getTip(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @OnClick({2131299568, 2131296596, 2131299657, 2131299779, 2131300122, 2131300040, 2131297726})
    public void onClick(View view) {
        // One dispatcher for the bound click targets; rl_finish and tv_country_name also get this
        // listener from initView and initCountryView.
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                onNextClicked();
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_bind_account:
                // Forwards the third-party extras to the account-binding screen; the user icon is
                // not included.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            // A phone number is required. With openState 1 the typed image code is required and
            // sent; with openState 0 the SMS field text is sent as code. Any other openState sends
            // nothing.
            case R.id.tv_get_message:
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else if (openState == 1) {
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        sendSmsWithCaptcha();
                    }
                } else if (openState == 0) {
                    sendSmsCode();
                }
                break;
            case R.id.iv_select_privacy_login:
                // Flips the consent flag and swaps its icon to match.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Besides the app bus registered in init, the activity also registers with EventBusHelper;
        // onDestroy releases both.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops onTick and onFinish from touching views after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 选择国家后更新国家名称和区号
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tvCountryName.setText(countryDetailEntity.getCountry());
            // The prefix shown in tvPhone is later prepended, with a space, to the number in
            // sendSmsCode, sendSmsWithCaptcha and onNextClicked.
            final String mobile_prefix = countryDetailEntity.getMobile_prefix();
            tvPhone.setText(mobile_prefix);
            //根据区号限制编辑长度
            final InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(mobile_prefix))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * 刷新图片验证码并清空已输入的验证码
     */
    public void onEvent(CountryChangedEvent countryChangedEvent) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    /**
     * Next becomes clickable only when both the phone and SMS code fields are non-empty, in either
     * captcha mode; the image code is not checked. Prefixing with an empty string turns the text
     * into a String.
     */
    private void updateButtonState() {
        String phone = "" + etPhone.getText().toString();
        String check2 = "" + etChecksms.getText().toString();
        if (openState == 0) {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(check2)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        } else {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(check2)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        }
    }

    /**
     * With country codes on, shows the country row, the default country and its prefix, and caps
     * the number length for that prefix. Otherwise it hides the row, labels tvPhone with a fixed
     * string and caps the length for PhoneRules.defaultPrefix.
     */
    private void initCountryView() {
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppConfigManager.getInstance().getDefaultCountry());
            tvPhone.setText(AppConfigManager.getInstance().getDefaultCountryCode());
            // Tapping the country name goes through onClick to SelectCountryActivity.
            tvCountryName.setOnClickListener(this);
            //根据区号限制编辑长度
            final InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(AppConfigManager.getInstance().getDefaultCountryCode()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getString(R.string.login_sms_account));
            final InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(PhoneRules.defaultPrefix))};
            etPhone.setFilters(filters);
        }
    }

    private void startCountDown() {
        // Each tick shows whole seconds left, e.g. 89400 ms / 1000 gives 89.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before setGetMessageState, which would otherwise return early
                // and leave the countdown text in place.
                countDownTimer = null;
                setGetMessageState(STATE_READY);
            }
        };
        countDownTimer.start();
    }


    /**
     * The first captcha request sends an empty key because sessKey is only assigned from a captcha
     * response. Until that response arrives, openState is 0, so sending takes the path without a
     * captcha.
     */
    private void initVerifyState() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        initPhoneInputHints();
    }

    /**
     * Path without a captcha: the phone is the prefix, a space, then the number when country codes
     * are on, otherwise just the number. The SMS field text is sent as code with smsOnly true, so
     * a failure does not refresh the captcha.
     */
    private void sendSmsCode() {
        String phone;
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }

        String code = etChecksms.getText().toString();
        sendingDialog.show();
        requestSmsCode(phone, code, true);
    }

    /**
     * Captcha path: refuses an empty image code, clears any old SMS code, then sends the image
     * code with smsOnly false, so the callback refreshes the captcha on error.
     */
    private void sendSmsWithCaptcha() {
        String phone;
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }

        String code = etCheck.getText().toString();
        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }
        etChecksms.setText("");
        sendingDialog.show();
        requestSmsCode(phone, code, false);
    }

    private void requestSmsCode(final String phone, final String verifyCode, boolean smsOnly) {
        // type is fixed at 0 and sessKey is the value from the last captcha response;
        // BindPhoneCallback handles the reply.
        final Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verifyCode);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class)
                .sendVerifyCode(params)
                .enqueue(new BindPhoneCallback(this, smsOnly));
    }

    /**
     * Checks run in order: number validity for the prefix, non-empty phone, non-empty SMS code,
     * then consent. Without consent the gate is shown and bindPhone runs from its accept callback,
     * which also ticks the box. With consent, bindPhone runs at once.
     */
    private void onNextClicked() {
        String userName;
        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            userName = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            userName = etPhone.getText().toString().trim();
        }
        final String phone = userName;

        final String code = etChecksms.getText().toString();

        if (AppConfigManager.getInstance().getOpenCountryCode() == 1) {
            // Validation takes the prefix and raw number separately, while the request uses the
            // combined string.
            if (!PhoneRules.isValid(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneRules.isValid(PhoneRules.defaultPrefix, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }


        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        if (!privacyChecked) {
            new PrivacyAgreementGate(mContext).show(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    privacyChecked = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    bindPhone(phone, code);
                    return null;
                }
            });
            return;
        }
        bindPhone(phone, code);
    }

    /**
     * Because of the early return while a countdown runs, only the timer's onFinish can end the
     * countdown. Values other than the three states leave the text unchanged.
     */
    private void setGetMessageState(int state) {
        if (countDownTimer != null) {
            return;
        }

        switch (state) {
            case STATE_IDLE:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_READY:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTDOWN:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                // Text shown before the first tick arrives.
                tvGetMessage.setText(90 + "秒后重获");
                startCountDown();
                break;
        }
    }

    /**
     * Runs after initCountryView, so without country codes it replaces the tvPhone label set
     * there. The phone field also gets a phone input type and a hint.
     */
    private void initPhoneInputHints() {
        boolean hasCountry = AppConfigManager.getInstance().getOpenCountryCode() == 1;
        if (!hasCountry) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Only ret 0 leads on: is_logined is stored as true and ThirdLoginFillUserInfoActivity opens
     * with the phone and all third-party extras. Other codes refresh the captcha and clear only
     * the image code, so the typed SMS code stays.
     */
    private void bindPhone(final String phone, String verifyCode) {
        requestDialog.show();
        final Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserApi.class)
                .checkVerifyCode(params)
                .enqueue(new JsonCallback<BaseEntity<String>>() {

                    @Override
                    public void onSuc(BaseEntity<String> entity) {

                        if (entity.getRet() == 0) {
                            PreferenceStore.getInstance().putBoolean("is_logined", true);
                            Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("comeType", "phone");
                            intent.putExtra("third_login_unionId", unionId);
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", loginType);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_nickname", nickname);
                            intent.putExtra("third_login_gender", gender);
                            intent.putExtra("third_login_usericon", userIcon);
                            startActivity(intent);
                            return;
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        getAllowOpenImageVerify_v5(sessKey);
                        etCheck.setText("");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int what) {
                    }

                    @Override
                    public void onAfter() {
                        // Closes the dialog that was shown at the start of bindPhone.
                        requestDialog.dismiss();
                    }
                });
    }

    /**
     * Public so the callback classes can ask for a fresh captcha. Each success replaces sessKey
     * and openState and shows or hides the captcha row to match.
     */
    public void getAllowOpenImageVerify_v5(String currentSessKey) {
        final Map<String, Object> params = new HashMap<>();
        params.put("sessKey", currentSessKey);
        ApiClient.getInstance().create(UserApi.class)
                .getImageVerifyCode(params)
                .enqueue(new JsonCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> stringBaseEntity, int ret) {
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity) {
                        // Exceptions from reading the response data are caught and printed.
                        try {
                            sessKey = imgVerifyCodeEntityBaseEntity.getData().getSessKey();
                            openState = imgVerifyCodeEntityBaseEntity.getData().getOpen();
                            if (openState == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // The JPEG data-URL prefix is removed before the base64 decode,
                                // because only the payload can be turned into a bitmap.
                                byte[] decoded = Base64.decode(imgVerifyCodeEntityBaseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
                                // Tapping the image asks for another captcha with the current
                                // sessKey.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int what) {
                        // On a network failure the loading view shows an error, and tapping it
                        // retries with the current sessKey.
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(what);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Fetches the login tip: a non-empty tip is rendered as HTML, while an empty one hides the
     * text but keeps its space.
     */
    public void getTip(final Context context) {
        ApiClient.getInstance().create(FindPwdApi.class)
                .getLoginTip()
                .enqueue(new JsonCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> stringBaseEntity) {
                        if (!TextUtils.isEmpty(stringBaseEntity.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            // Replaces the scrolling method set just above, so link handling is
                            // what takes effect.
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(stringBaseEntity.getData().getLogin_tip()));
                        } else {
                            tv_tip.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> stringBaseEntity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int what) {

                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * Creates the dialogs and sets the starting state: Next unclickable, captcha row hidden until
     * a captcha response shows it, and resend text IDLE.
     */
    private void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        tipDialog = new Custom2btnDialog(mContext);
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);
        sendingDialog = ProgressDialogs.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        requestDialog = ProgressDialogs.create(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        setGetMessageState(STATE_IDLE);

        initCountryView();

        rlFinish.setOnClickListener(this);

        // The two phone watchers run in the order they were added. This one sets READY at exactly
        // 11 trimmed characters; the next sets READY for any non-empty text, so the second one
        // decides the final state.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() == PHONE_LENGTH) {
                    setGetMessageState(STATE_READY);
                } else {
                    setGetMessageState(STATE_IDLE);
                }
            }
        });
        // Both openState branches behave the same here; the watcher also refreshes Next.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (openState == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setGetMessageState(STATE_READY);
                    } else {
                        setGetMessageState(STATE_IDLE);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString())) {
                        setGetMessageState(STATE_READY);
                    } else {
                        setGetMessageState(STATE_IDLE);
                    }
                }
                updateButtonState();
            }
        });

        // Typing an image code sets READY unless the phone is empty and a captcha is active.
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(etPhone.getText().toString()) && openState != 0) {
                    setGetMessageState(STATE_IDLE);
                } else {
                    setGetMessageState(STATE_READY);
                }
                updateButtonState();
            }
        });

        // Edits to the SMS code only change whether Next is clickable.
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                updateButtonState();
            }
        });

        // Each field highlights its own divider while focused and restores it on blur.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }
}
