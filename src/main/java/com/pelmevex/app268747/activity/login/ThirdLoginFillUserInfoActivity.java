/*
 * Screen where a user arriving from a third-party login sets a name and a gender before
 * registering. initView fills both from intent extras and attaches the listeners. Gender taps go
 * through choseGender, which keeps the three selection flags and the gender code in step and
 * refreshes the next button. Pressing next disables input, may first pass a privacy-agreement
 * gate, checks the form in validateAndSubmit and posts it through UserApi.register.
 * ThirdLoginRegisterCallback handles the reply, reaching this activity's dialog and context
 * through the static accessors and turning input back on with setViewEnableStatus when needed.
 */
package com.pelmevex.app268747.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.ClearableEditText;

import app.api.UserApi;
import core.app.main.util.AgreementNavigator;
import core.app.main.util.EventBusHelper;
import lib.app.core.widget.dialog.PrivacyAgreementGate;
import lib.base.core.security.BlackBoxHelper;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.common.net.ApiClient;
import lib.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录首次使用需填写用户信息
 */

public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {


    @BindView(R.id.iv_privacy_userinfo)
    public ImageView iv_isselect_privacy;
    /**
     * Set by tapping the privacy icon or by accepting PrivacyAgreementGate, and checked only while
     * llService is visible.
     */
    private boolean privacyAgreed = false;

    /**
     * Gender code sent to the server: 1 for male, 2 for female and 0 for the baomi option.
     * choseGender writes it together with the three flags.
     */
    private int gender = 2;

    /**
     * Created in initView and shown by submitUserInfo, then dismissed by
     * ThirdLoginRegisterCallback through getProgressDialog.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.et_username)
    public ClearableEditText mUsernameEditText;

    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;
    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;
    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;
    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;

    @BindView(R.id.icon_regist_baomi)
    public ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label)
    public TextView tv_baomi_label;

    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;

    @BindView(R.id.v_username_divider)
    public View v_username_divider;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_bind_account)
    public TextView tvBindAccount;

    @BindView(R.id.ll_service)
    public LinearLayout llService;

    /**
     * Name from the third_login_username extra as it first arrived. submitUserInfo sends it as
     * nickname and the bind-account link forwards it, even after the user edits the field.
     */
    private String nickname;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_regist_user_info);

        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }


    private void initView() {

        // The name field is filled before choseGender runs, so the button-state check at the end
        // of choseGender already sees the prefilled text.
        String username = getIntent().getStringExtra("third_login_username");
        nickname = username;
        mUsernameEditText.setText(username);
        progressDialog = ProgressDialogs.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));

        String gender = getIntent().getStringExtra("third_login_gender");
        // Only the exact value 男 selects male. A missing, empty or any other value falls back to
        // 2, so a null extra gives female.
        if (!StringUtils.isEmpty(gender) && gender.equals("男")) {
            this.gender = 1;
        } else {
            this.gender = 2;
        }
        choseGender(this.gender);

        // With no phone extra, the bind-account link and the service-agreement row are shown. That
        // visibility later decides whether next asks for privacy consent.
        if (StringUtils.isEmpty(getIntent().getStringExtra("phone"))){
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        }else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        // Listeners are attached after the prefill, so the setText above does not reach the
        // TextWatcher. choseGender has already set the button state for the initial text.
        initListener();
    }

    private void initListener() {

        // Focus changes only recolor the underline, through onFocusChange.
        mUsernameEditText.setOnFocusChangeListener(this);

        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choseGender(0);
            }
        });
        // Only afterTextChanged does work: each edit rechecks whether next may be clicked.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();
            }
        });
    }

    /**
     * The button is clickable only when a gender flag is set and the field has text. This runs
     * on a gender change and whenever the text in the name field changes.
     */
    private void updateNextButtonState() {
        // Clickability here is kept apart from setViewEnableStatus, which toggles the enabled
        // state while a request runs.
        if (maleSelected || femaleSelected || secretSelected) {
            if (!StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
                btn_next.setClickable(true);
                return;
            }
        }
        btn_next.setClickable(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Uses the selected color for the underline while the name field has focus and the
        // unselected color once focus leaves.
        if (v.getId() == R.id.et_username) {
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }

    /**
     * After choseGender with 0, 1 or 2, exactly one flag is true. All three start false until
     * initView picks a gender.
     */
    private boolean maleSelected = false, femaleSelected = false, secretSelected = false;
    /**
     * The submitting paths disable input before they submit. validateAndSubmit or
     * ThirdLoginRegisterCallback turns it back on when the attempt fails.
     */
    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.tv_service,R.id.tv_bind_account,R.id.iv_privacy_userinfo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The agreement row is visible only when no phone was passed in, so only that case
                // asks for consent.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyAgreed) {
                        setViewEnableStatus(false);
                        validateAndSubmit();
                    } else {
                        // The gate's accept action records consent, ticks the icon and then
                        // submits the same way as the path where consent was already given.
                        new PrivacyAgreementGate(mContext).show(() -> {
                            privacyAgreed = true;
                            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            setViewEnableStatus(false);
                            validateAndSubmit();
                            return null;
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    validateAndSubmit();
                }
                break;
            // Each tap flips consent and swaps the icon to match.
            case R.id.iv_privacy_userinfo:
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_bind_account:
                // Passes the raw third-party extras, plus the stored nickname, on to
                // BindAccountActivity without sending any registration request.
                String thirdLoginType = getIntent().getStringExtra("third_login_type");
                String thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String thirdLoginNickname = getIntent().getStringExtra("third_login_nickname");
                String thirdLoginGender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", nickname);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", thirdLoginOpenId);
                intent.putExtra("third_login_type", thirdLoginType);
                intent.putExtra("third_login_nickname", thirdLoginNickname);
                intent.putExtra("third_login_gender", thirdLoginGender);
                mContext.startActivity(intent);
                break;
        }
    }

    private void validateAndSubmit() {
        // The name is trimmed first, so a name made only of spaces counts as empty.
        String username = mUsernameEditText.getText().toString().trim();

        // Each failing check shows a toast and re-enables input, because the click handler
        // disabled it before calling this method.
        if (StringUtils.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else if (!femaleSelected && !maleSelected && !secretSelected) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else {
            // Phone may be absent here; submitUserInfo drops it when it is empty or the text null.
            String phone = getIntent().getExtras().getString("phone");
            String black_box = BlackBoxHelper.getBlackBox(getApplicationContext());
            String thirdLoginType = getIntent().getStringExtra("third_login_type");
            String thirdLoginOpenId = getIntent().getStringExtra("third_login_open_id");
            String unionId = getIntent().getStringExtra("third_login_unionId");
            String usericon = getIntent().getStringExtra("third_login_usericon");
            // needBindThird is passed as 1. The gender sent is the current gender code, not the
            // gender extra from the intent.
            submitUserInfo(username, gender, phone, 1, thirdLoginType, thirdLoginOpenId, unionId, usericon, black_box);
        }
    }

    /**
     * 选择性别
     */
    public void choseGender(int gender) {
        // A code other than 0, 1 or 2 only stores the code; it changes no flag, icon or button
        // state.
        this.gender = gender;
        switch (gender) {
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
        }
    }

    /**
     * 提交注册信息
     */
    private void submitUserInfo(String username, int gender, String phone, int needBindThird, String thirdPartyType, String openId, String unionId, String usericon, String black_box) {
        // The spinner stays up until ThirdLoginRegisterCallback dismisses it.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("gender", gender);
        // Appending an empty string turns a missing extra into the text null, so a missing
        // comeType goes to the phone branch and a missing umeng_record_id is sent as null. In the
        // umeng case phone is never added.
        if ("umeng".equals(getIntent().getStringExtra("comeType")+"")) {
            params.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id")+"");
        } else {
            // Phone is sent only when it is non-empty and not the literal text null.
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                params.put("phone", phone + "");
            }
        }
        params.put("needBindThird", needBindThird);
        params.put("thirdPartyType", thirdPartyType);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("black_box", black_box);
        params.put("nickname",nickname);
        // The callback gets the third-party ids, the avatar URL and the gender, so it can save the
        // login and open the avatar upload screen without reading the intent again.
        ApiClient.getInstance().create(UserApi.class).register(params).enqueue(new ThirdLoginRegisterCallback(this, thirdPartyType, openId, unionId, usericon, gender));
    }

    /**
     * These static accessors let ThirdLoginRegisterCallback and the related listeners in this
     * package reach the private dialog and the activity's context. Every context accessor returns
     * the same mContext.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    public static Context getContextForUserSave(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextOnSuccess(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextOnFailure(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForNextStep(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the bus holds the activity only
        // between those two callbacks.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back only closes the screen, the same as the rl_finish control.
        this.finish();
    }

    //设置界面交互
    public void setViewEnableStatus(boolean isEnable) {
        // Called with false before each submission and with true when validation or the request
        // fails.
        mUsernameEditText.setEnabled(isEnable);
        icon_regist_female.setEnabled(isEnable);
        icon_regist_male.setEnabled(isEnable);
        btn_next.setEnabled(isEnable);
    }
}
