/*
 * login() creates a spinner dialog, then asks UMShareAPI for the platform's user fields. Its
 * onComplete passes the returned map to thirdLogin, which sends the platform type, openid, unionid
 * and name to the server. The reply callback does one of three things: it stores the user and
 * closes the screen, it opens the bind-phone or fill-profile screen with the platform data (ret
 * 1008), or it toasts the server's text. The dialog field is shared by login, both callbacks,
 * dismiss and release, and it is null until the first login().
 */
package lib.app.core.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app268747.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app268747.js.system.SystemCookieUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.UserApi;
import app.remote.ThirdPartyPlatform;
import core.app.main.event.RefreshEvent;
import h.k0.i.ContextProvider;
import lib.app.core.account.AccountHelper;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.UserInfoSaver;
import lib.base.core.util.config.AppConfigManager;
import lib.base.core.widget.dialog.ProgressDialogs;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * Login through a third-party account (WeChat, QQ, Weibo, by Umeng): login() signs in with the
 * platform, then logs in to the app with that account (user/third-login). A known account is
 * signed in and the login screen closes; a new one (ret 1008) goes on to bind a phone or fill in
 * the profile, as the server's bind_phone_type says. A cancelled platform sign-in only closes the
 * waiting dialog.
 */
public class ShareLoginHelper {

    /**
     * The Umeng platform to sign in with. platformType() maps it to the server's name for the
     * platform.
     */
    private final SHARE_MEDIA platform;
    private final Context context;
    /**
     * The screen Umeng signs in from. After a successful login it is finished; when it is null,
     * nothing is finished.
     */
    private final Activity activity;
    /**
     * Replaced by each call to login(). dismiss() checks it for null, so it is safe to call before
     * any login.
     */
    private ProgressDialog dialog;

    /**
     * @param useUmeng whether the platform's sign-in goes through Umeng's own page rather than the
     *                 platform app (both come back through UMShareAPI)
     */
    public ShareLoginHelper(SHARE_MEDIA platform, Context context, boolean useUmeng, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
    }

    public void login() {
        // A new dialog is made on every call, and the field then points only to the newest one.
        dialog = ProgressDialogs.create(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("正在授权...");
        dialog.show();
        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, Map<String, String> data) {
                // The dialog stays up with a new message while the app login runs, and onAfter
                // closes it.
                dialog.setMessage("授权成功，正在登录...");
                // The map's keys used later are openid, unionid, name, gender and iconurl. A key
                // that is missing gives null in the request and in the extras.
                thirdLogin(data);
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                dismiss();
            }
        });
    }

    /** The server's name of the platform (ThirdPartyPlatform). */
    private String platformType() {
        // Only QQ and SINA have their own mapping. Any other platform is sent to the server as
        // WeChat.
        switch (platform) {
            case QQ:
                return ThirdPartyPlatform.QQ;
            case SINA:
                return ThirdPartyPlatform.SINA_WEIBO;
            default:
                return ThirdPartyPlatform.WECHAT;
        }
    }

    private void thirdLogin(final Map<String, String> account) {
        final String type = platformType();
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", type);
        params.put("openId", account.get("openid"));
        params.put("unionId", account.get("unionid"));
        params.put("nickname", account.get("name"));
        ApiClient.getInstance().create(UserApi.class).thirdLogin(params).enqueue(new JsonCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                UserDataEntity userData = response.getData();
                // The cached app config and the web cookies are cleared before the new user's data
                // is stored.
                AppConfigManager.getInstance().clear();
                SystemCookieUtil.removeCookie();
                // The login type is stored as "sina" for Weibo. Other platforms are stored under
                // their server name, for example the value of ThirdPartyPlatform.QQ.
                UserInfoSaver.save(context, userData, ThirdPartyPlatform.SINA_WEIBO.equals(type) ? "sina" : type);
                // The account is saved without a password. A later switch to it from the account
                // list therefore opens the login screen, as AccountHelper.switchAccount does when
                // no password is saved.
                AccountHelper.saveAccount(userData, null);
                LoginActivity.getImAccount(false, userData.getUser_id());
                MyApplication.getBus().post(new RefreshEvent());
                // The main screen opens only when ContextProvider asks for it. The login screen is
                // finished either way.
                if (ContextProvider.shouldOpenMain()) {
                    context.startActivity(new Intent(context, MainTabActivity.class));
                }
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                // Under 1008, a bind phone type of 1 opens the bind-phone screen. Any other value
                // opens the fill-profile screen with comeType "phone".
                if (ret == 1008) {
                    Intent intent;
                    if (AppConfigManager.getInstance().getBindPhoneType() == 1) {
                        intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    // The username extra is the server's nickname when the reply carries data, and
                    // otherwise the platform's name. The nickname extra is always the platform's
                    // name.
                    String name = response.getData() != null ? response.getData().getNickname() : account.get("name");
                    intent.putExtra("third_login_open_id", account.get("openid"));
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", name);
                    intent.putExtra("third_login_unionId", account.get("unionid"));
                    intent.putExtra("third_login_nickname", account.get("name"));
                    intent.putExtra("third_login_gender", account.get("gender"));
                    intent.putExtra("third_login_usericon", account.get("iconurl"));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, response.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
                // The dialog is closed here, after the reply has been handled.
                dismiss();
            }
        });
    }

    /** Closes the waiting dialog (the user came back without finishing the sign-in). */
    public void dismiss() {
        // Calling this twice, or before login(), does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Lets go of the platform sign-in when the screen goes. */
    public void release() {
        dismiss();
        // Closes the dialog first, then releases UMShareAPI for this context.
        UMShareAPI.get(context).release();
    }
}
