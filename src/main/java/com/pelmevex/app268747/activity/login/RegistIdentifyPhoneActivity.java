/*
 * Runs the registration screen that takes a phone number, and sometimes an image captcha, then
 * asks the server to text a verification code, opening RegistFillCodeActivity once the send
 * succeeds. init picks a layout from the login style in the skin config and binds the views.
 * initPage then runs, at once or after base settings arrive: it sets up the fields, wires watchers
 * that gate the button and fetches the captcha state. Tapping next requires privacy consent,
 * either ticked or given through a gate dialog, before validateAndSend checks the input and
 * requestSendCode posts it. The sessKey, imageVerifyState, countryCode and loginType fields are
 * shared by these steps, and country-selection events update the prefix, the length limits and the
 * captcha.
 */
package com.pelmevex.app268747.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.login.CountryDetailEntity;
import com.pelmevex.app268747.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.WarningView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.api.UserApi;
import core.app.main.event.CountryChangedEvent;
import core.app.main.util.AgreementNavigator;
import lib.app.core.util.BackgroundImageLoader;
import core.app.main.util.EventBusHelper;
import lib.app.core.util.PhoneRules;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.app.core.widget.dialog.PrivacyAgreementGate;
import lib.base.core.api.FindPwdApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.util.config.BaseSettingListener;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.common.net.ApiClient;
import lib.common.util.StringUtils;
import lib.common.util.drawable.DrawableTintUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * 注册 申请验证码
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    /**
     * Starting value of countryCode, so PhoneRules.isValid checks against this prefix until the
     * config default or a country event replaces it.
     */
    public static final String CN_CODE = "86";
    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 6;
    private static final int COUNTDOWN_SECONDS = 60;

    /**
     * Taps on this button are blocked only through setClickable, which the text watchers and the
     * phone prefill toggle; the real input checks still happen in validateAndSend.
     */
    @BindView(R.id.next)
    public VariableStateButton next;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_isselect_privacy_register)
    public ImageView iv_isselect_privacy;

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_national_phone)
    public EditText mPhoneEditText;
    @BindView(R.id.warningview)
    public WarningView mWarningView;

    @BindView(R.id.rl_select_country)
    public RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    public RelativeLayout rl_national_phone;

    @BindView(R.id.tv_country)
    public TextView tv_country;

    @BindView(R.id.tv_country_code)
    public TextView tv_country_code;

    @BindView(R.id.tv_service)
    public TextView tv_service;
    @BindView(R.id.tv_des_privacy)
    public TextView tv_des_privacy;

    @BindView(R.id.giv_bg)
    public ImageView givBg;

    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(com.pelmevex.app268747.R.id.et_check)
    public EditText et_check;

    @BindView(com.pelmevex.app268747.R.id.rl_check)
    public RelativeLayout rl_check;

    @BindView(R.id.tv_tip)
    public TextView tv_tip;

    /**
     * Set from the server's open flag in getAllowOpenImageVerify_v5. When it is 1, the captcha row
     * is shown, the watchers require captcha text and validateAndSend refuses an empty captcha.
     */
    private int imageVerifyState = 0; //是否开启图形验证码

    /**
     * Created once in initView and reused for the already-registered prompt, so requestSendCode
     * relies on initView having run first.
     */
    private Custom2btnDialog tipDialog;
    /**
     * Becomes true either from the tick icon or when the privacy gate dialog is accepted; the next
     * button sends only while it is true.
     */
    private boolean privacyChecked = false;  //是否勾选隐私协议

    /**
     * Holds the trimmed number that validateAndSend last read, without any country prefix.
     */
    private String phone;
    private ProgressDialog progressDialog;

    /**
     * Holds prefix digits without the plus sign. For example, a config or event prefix of "+852"
     * becomes "852" here and is then passed to PhoneRules.isValid.
     */
    private String countryCode = CN_CODE;   //增加海外手机号标识
    /**
     * Comes from getOpenCountryCode. A value of 1 selects the international input (country row
     * plus mPhoneEditText); any other value uses etPhone alone.
     */
    private int loginType;


    /**
     * These views are looked up by hand in init only for the style "1" layout and stay null
     * otherwise, which is why every use of them is guarded by a style check.
     */
    public LinearLayout llPhone;
    public TextView tvPhone;
    public View vEditNum;

    public View lineEditCode;
    /**
     * Starts as "2" and is overwritten by the login style from config; "1" selects the
     * no-background layout, its extra views and its untinted icons.
     */
    public String style = "2";
    public View vEditNnum;

    public View vEditCode;
    /**
     * Holds the most recent transient error dialog; the handler dismisses whichever dialog is
     * stored here when message 1 arrives.
     */
    private AlertDialog alertDialog;
    /**
     * A Handler built without a Looper binds to the thread that constructs it, which for an
     * activity field is the main thread, so the delayed dismiss runs on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                //到时 销毁dialog
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    /**
     * Session key returned by the captcha endpoint. It is sent with each captcha refresh and each
     * code request so the server can pair the typed captcha with the image, and it is empty before
     * the first response.
     */
    private String sessKey = "";
    /**
     * Sends the phone (possibly prefixed, e.g. "+852 91234567") together with the captcha text and
     * sessKey. The progress dialog is created on the first call only and then reused, and onAfter
     * hides it.
     */
    private void requestSendCode(final String phone) {
        String imageCode = et_check.getText().toString();
        if (progressDialog == null) {
            progressDialog = ProgressDialogs.create(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();

        final Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", imageCode);
        map.put("type", 0);
        map.put("sessKey", sessKey);

        ApiClient.getInstance().create(UserApi.class).sendVerifyCode(map).enqueue(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // Only ret 0 moves on: the fill-code screen receives the same phone string
                    // under "regist_phone", and this screen finishes so Back does not return here.
                    if (data.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);

                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Nothing is shown on a transport failure; the only cleanup is the dismissal in
            // onAfter.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                // Concatenating with an empty string guarantees a non-null String for the checks
                // and dialogs below.
                String text = data.getText() + "";

                if (code == 705) {    //该手机号已经被注册  引导用户登录
                    if (StringUtils.isEmpty(text)) {
                        text = "该手机已被注册";
                    }
                    //提示对话框
                    tipDialog.showInfo(text, "前去登录", "取消");
                    // The shared dialog is given fresh listeners on every 705 response, replacing
                    // those from any earlier attempt.
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });

                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing the tip dialog after finish still fires its dismiss
                            // listener, which refreshes the captcha and clears the inputs.
                            gotoLogin();

                            finish();
                            tipDialog.dismiss();
                        }
                    });

                    // Either button ends in dismiss, so every way out of the prompt loads a new
                    // captcha and empties the international number field and the captcha input.
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            //切换图形验证码
                            getAllowOpenImageVerify_v5(sessKey);

                            mPhoneEditText.setText("");  //清空界面数据
                            et_check.setText("");
                        }
                    });

                } else if (code != 1009) {
                    // For any code other than 705 and 1009, the server text appears in a plain
                    // dialog; code 1009 shows nothing here.
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(text);
                    alertDialog = builder.create();
                    alertDialog.show();
                    //2秒 后关闭
                    handler.sendEmptyMessageDelayed(1, 2000);

                    /**
                     * 刷新图形验证码
                     */
                    getAllowOpenImageVerify_v5(sessKey);

                    et_check.setText("");
                }

            }

            @Override
            public void onAfter() {
                // Runs after both success and failure paths, closing the dialog opened at the
                // start of the request.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * initView has to come first because it sets loginType, tipDialog and the input filters that
     * later steps use. The loading view stays up until the captcha request, sent with an empty
     * sessKey, finishes.
     */
    private void initPage() {
        initView();
        bindListeners();

        mLoadingView.showLoading(false);

        //获取图形验证码相关信息
        getAllowOpenImageVerify_v5("");

        updateTexts();
    }


    //跳转到登录界面
    private void gotoLogin() {
        // Starts the login screen; the caller in the 705 prompt finishes this activity afterwards.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    //按钮状态 发送验证码
    private void validateAndSend() {
        if (loginType == 1) {
            phone = mPhoneEditText.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }

        if (StringUtils.isEmpty(phone)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        //——判断手机号格式是否正确
        boolean phoneCorrect = PhoneRules.isValid(countryCode, phone);
        if (!phoneCorrect) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }

        if (imageVerifyState == 1) {
            if (StringUtils.isEmpty(et_check.getText().toString())) {
                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }

        //加号拼接到手机号上
        String code_country_code = tv_country_code.getText().toString();
        requestSendCode(StringUtils.isEmpty(code_country_code) ? phone : code_country_code + " " + phone);
    }

    /**
     * The watchers only compare lengths against zero, and validation is left to validateAndSend.
     * With the captcha on, each phone watcher enables the button only if the captcha also has
     * text.
     */
    private void bindListeners() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyState == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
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
                int checkNum = s.toString().trim().length();
                int phoneNum = mPhoneEditText.getText().toString().length();
                int phoneNum2 = etPhone.getText().toString().length();

                // Because && binds tighter than ||, this enables the button when the captcha has
                // text and either phone field does, or whenever the captcha is off.
                if (checkNum > 0 && phoneNum > 0
                        || (checkNum > 0 && phoneNum2 > 0)
                        || imageVerifyState == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyState == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });

        // The underline views exist only in the style "1" layout, so the focus highlighting is
        // attached only for that style.
        if (style.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Fills in the title, hint and button labels from string resources, and sets only etPhone to
     * the phone input type.
     */
    private void updateTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (style.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }


    /**
     * 获取图形验证码相关信息 V5.0
     *
     * @param sessKey 随机标示码
     */
    private void getAllowOpenImageVerify_v5(final String sessKey) {
        final Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserApi.class).getImageVerifyCode(map).enqueue(new JsonCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    RegistIdentifyPhoneActivity.this.sessKey = data.getData().getSessKey();
                    imageVerifyState = data.getData().getOpen(); // 1开启 0未开启

                    if (imageVerifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // If the captcha string lacks that exact prefix, replace leaves it
                        // unchanged and the whole string is Base64-decoded.
                        byte[] imageData = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));

                        // Tapping the image reads the sessKey field at tap time, so each refresh
                        // sends the key from the latest response.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Switches the loading view to its failed state with the code; tapping it retries with
            // the current sessKey.
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, code);
                        //失败监听
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistIdentifyPhoneActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only hides the loading view, leaving imageVerifyState and the captcha row as they
            // were.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int code) {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {

            }


        });
    }

    /**
     * Chooses between the international layout (loginType 1) and the domestic layout. In the
     * international case, the default country and prefix come from config, countryCode is the
     * prefix without "+", and both fields get the PhoneRules max length for that prefix. The
     * domestic case uses PhoneRules.defaultPrefix for the length limit. The privacy icon starts
     * unchecked, drawn as is for style "1" and tinted white for other styles.
     */
    private void initView() {

        tv_des_privacy.setText("阅读并同意");

        BackgroundImageLoader.load(givBg);

        next.setClickable(false);

        tipDialog = new Custom2btnDialog(mContext);
        loginType = AppConfigManager.getInstance().getOpenCountryCode();   //获取登录类型

        if (loginType == 1) {
            etPhone.setVisibility(View.GONE);
            if (style.equals("1")) {
                llPhone.setVisibility(View.GONE);
                vEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppConfigManager.getInstance().getDefaultCountry());
            tv_country_code.setText(AppConfigManager.getInstance().getDefaultCountryCode());

            if (!StringUtils.isEmpty(AppConfigManager.getInstance().getDefaultCountryCode())) {
                countryCode = AppConfigManager.getInstance().getDefaultCountryCode().replace("+", "");
            }

            //海外限制手机号长度
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(AppConfigManager.getInstance().getDefaultCountryCode()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (style.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNnum.setVisibility(View.GONE);
            }
            //国内限制手机号长度
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(PhoneRules.defaultPrefix))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }

        if ("1".equals(style)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }

        //若上一界面传递电话号码过来 预填入
        if (getIntent() != null) {
            // A number passed under "phone" goes into whichever field loginType makes active.
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                (loginType == 1 ? mPhoneEditText : etPhone).setText(phone);
                // The button is enabled even when a captcha will be required, because
                // validateAndSend still checks for it.
                next.setClickable(true);  //按钮可点击
            }
        }
    }

    /**
     * 登录文本
     */
    public void  getTip(final Context mContext) {
        ApiClient.getInstance().create(FindPwdApi.class).getLoginTip().enqueue(new JsonCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int code) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                style = login.getStyle();
                if (style.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = (LinearLayout) findViewById(R.id.ll_phone);
                    tvPhone = (TextView) findViewById(R.id.tv_phone);
                    vEditNum = (View) findViewById(R.id.v_edit_num);
                    lineEditCode = (View) findViewById(R.id.line_edit_code);
                    vEditNnum = (View) findViewById(R.id.v_edit_nnum);
                    vEditCode = (View) findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }

        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        if (AppConfigManager.getInstance().isBaseSettingLoaded()) {
            initPage();
        } else {
            mLoadingView.setBackBar(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, core.base.main.util.LoadingStyles.forContext(this));
            mLoadingView.showLoading(false);
            AppConfigManager.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.removeBackBar();
                    initPage();
                }
            });
        }
        getTip(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.next, R.id.tv_service, R.id.tv_privacy, R.id.rl_finish, R.id.rl_select_country, R.id.iv_isselect_privacy_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_isselect_privacy_register:
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.next:
                if (privacyChecked) {
                    validateAndSend();
                } else {
                    new PrivacyAgreementGate(mContext).show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyChecked = true;
                            if ("1".equals(style)) {
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            } else {
                                iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                            }
                            validateAndSend();
                            return null;
                        }
                    });
                }
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.rl_select_country:
                // The chosen country is expected back as a CountryDetailEntity event handled by
                // onEvent.
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Updates the country labels. When the prefix is not empty it also resets countryCode and the
     * length filters: for example "+44" gives countryCode "44" and a limit from
     * PhoneRules.getMaxLength("+44"). setFilters does not re-filter text already in the fields.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String mobile_prefix = entity.getMobile_prefix();
            tv_country_code.setText(mobile_prefix);

            if (!StringUtils.isEmpty(mobile_prefix)) {
                countryCode = mobile_prefix.replace("+", "");
                InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(mobile_prefix))};
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
     * A country change refreshes the captcha with the current sessKey and clears the typed
     * captcha.
     */
    public void onEvent(CountryChangedEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }
}
