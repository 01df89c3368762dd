package com.pelmevex.app268747.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.fragment.LoginFragment;
import com.pelmevex.app268747.fragment.LoginWxFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import app.api.ChatInitApi;
import lib.base.core.callback.JsonCallback;
import lib.base.core.config.ImConfig;
import lib.common.net.ApiClient;
import lib.common.util.ToastUtil;
import retrofit2.Call;

/**
 * The login screen. It hosts the WeChat-first login (LoginWxFragment), or the account and
 * password login (LoginFragment) when started with "isPwd"; the intent's extras ("fill_account",
 * "username", "canStPrivacy") are the fragment's arguments.
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        setSlideBack();
        // Only on a first start. After re-creation the fragment manager restores the fragment, and
        // adding another would stack a second one.
        if (savedInstanceState == null) {
            // A copy, so the fragment's arguments are separate from the intent's Bundle. With no
            // extras, "isPwd" reads false and the WeChat-first login is shown.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            Fragment fragment = args.getBoolean("isPwd", false)
                    ? LoginFragment.newInstance(args) : LoginWxFragment.newInstance(args);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_login, fragment).commit();
        }
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Leaves the login screen once a login is done (the login has opened the main screen).
     */
    public void finishActivity() {
        finish();
    }

    /**
     * The login screens' style from the skin configuration ("1": the plain one); "2" when the
     * skin sets none.
     */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        if (login == null || login.getStyle() == null) {
            return "2";
        }
        return login.getStyle();
    }

    /**
     * After a login: asks the server for the IM account of user uid (its IM password) and, when
     * chat runs on Hyphenate (ImConfig.imType 1), signs it in to IM. Every caller passes false as
     * the first argument.
     */
    public static void getImAccount(boolean flag, final int uid) {
        // The request goes out whatever imType is; only the IM sign-in depends on it.
        ApiClient.getInstance().create(ChatInitApi.class).getImAccount().enqueue(new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                if (ImConfig.imType == 1) {
                    // The IM user name is uid as a decimal string, and the password is the
                    // response's data.
                    EMClient.getInstance().login(String.valueOf(uid), response.getData(), new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.e(TAG, "IM login of " + uid);
                        }

                        @Override
                        public void onError(int code, String error) {
                            ToastUtil.e(TAG, "IM login of " + uid + " failed: " + code + " " + error);
                        }

                        @Override
                        public void onProgress(int progress, String status) {
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                ToastUtil.e(TAG, "no IM account for " + uid + ": " + ret);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                ToastUtil.e(TAG, "no IM account for " + uid + ": " + httpCode);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
