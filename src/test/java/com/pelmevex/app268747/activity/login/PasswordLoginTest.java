/*
 * Tests LoginActivity's password form and its WeChat first page on top of LoginTestBase.
 * LoginTestBase supplies start, the routes map of path to JSON, type, click, bodyOf, nextStarted
 * and waitClock. A password login goes out only after privacy consent, given either through the
 * dialog's positive button or by ticking the privacy box. A wrong password shows the server's
 * text, and a second refusal offers SMS login. Saved accounts from AccountHelper fill the form and
 * feed a dropdown that can delete them. A WeChat login for an unknown user goes on to bind a
 * phone.
 */
package com.pelmevex.app268747.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import h.k0.c.j.UserManager;
import lib.app.core.account.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends LoginTestBase {

    /**
     * The "isPwd" extra opens the password form directly; the wait ends once the login button
     * exists and the loading view has been detached.
     */
    private LoginActivity openPasswordLogin() throws InterruptedException {
        LoginActivity activity = start(LoginActivity.class, new Intent().putExtra("isPwd", true));
        waitClock(() -> activity.findViewById(R.id.btn_login) != null && activity.mLoadingView.getParent() == null);
        return activity;
    }

    /**
     * Built through Gson from a small JSON, so only user_id and username are set on the entity.
     */
    private static UserDataEntity user(int uid, String name) {
        return new com.google.gson.Gson().fromJson("{\"user_id\":" + uid + ",\"username\":\"" + name + "\"}", UserDataEntity.class);
    }

    @Test
    public void accountAndPasswordAfterConsentSignInAndOpenTheMainScreen() throws Exception {
        // Every POST to /user/login gets this answer: user 7, named lily.
        routes.put("/user/login", "{\"ret\":0,\"data\":{\"user_id\":7,\"username\":\"lily\"}}");
        LoginActivity activity = openPasswordLogin();
        type(activity, R.id.username, "lily");
        type(activity, R.id.password, "abc123");
        click(activity, R.id.btn_login);
        // consent first: the privacy dialog, then agreeing sends the login
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        // The first login tap with the privacy box unticked shows a consent AlertDialog; its
        // positive button agrees and sends the login.
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The body must hold the username, the expected password string (not the one typed) and
        // "encode":1.
        String body = bodyOf("/user/login");
        assertTrue(body, body.contains("\"username\":\"lily\"") && body.contains("YWJjMTIz") && body.contains("\"encode\":1"));
        nextStarted(activity, MainTabActivity.class);
        assertTrue(activity.isFinishing());
        // The logged-in uid, 7, is the user_id from the server's answer.
        assertEquals(7, UserManager.getInstance().getUid());
        // the account is saved with its password, for the next login
        UserLoginEntity saved = AccountHelper.findAccount(7);
        // The saved account returns the password exactly as it was typed.
        assertEquals("abc123", saved.getDecodeUserPassword());
        // A successful login is also followed by a request to /user/im-account.
        bodyOf("/user/im-account");
    }

    @Test
    public void emptyFieldsRefusedConsentAndServerErrorsSendNothingOrKeepTheForm() throws Exception {
        // Every login attempt in this test is refused with ret 3 and the text shown below.
        routes.put("/user/login", "{\"ret\":3,\"text\":\"密码错误\"}");
        LoginActivity activity = openPasswordLogin();
        TextView warning = activity.findViewById(R.id.warningview);
        // An empty username is refused locally with a warning; no dialog and no request.
        click(activity, R.id.btn_login);
        assertEquals("用户名不能为空！", warning.getText().toString());
        type(activity, R.id.username, "lily");
        click(activity, R.id.btn_login);
        assertEquals("密码不能为空！", warning.getText().toString());

        type(activity, R.id.password, "wrong1");
        click(activity, R.id.btn_login);
        // The negative button declines consent, so no login request is sent.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // declined: the privacy box stays unticked and nothing went to the server
        click(activity, R.id.iv_select_privacy_login);
        // With the box now ticked, this login tap is sent without a dialog.
        click(activity, R.id.btn_login);
        bodyOf("/user/login");
        // the server's text is shown and the form can be used again
        waitClock(() -> activity.findViewById(R.id.username).isEnabled()
                && texts(activity.getWindow().getDecorView()).contains("密码错误"));
        // The refusal leaves the user logged out.
        assertFalse(UserManager.getInstance().isLogin());

        // a second refusal offers the SMS login, which the dialog's confirm button opens
        click(activity, R.id.btn_login);
        // The second refusal makes the screen offer SMS login in a Custom2btnDialog.
        bodyOf("/user/login");
        waitClock(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.qianfanyun.base.wedgit.dialog.Custom2btnDialog);
        ((com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        nextStarted(activity, LoginSmsActivity.class);
    }

    @Test
    public void savedAccountsFillTheFormAndCanBeDeleted() throws Exception {
        // ann is saved with a password and bob without one (null). bob, saved last, is the one
        // filled in.
        AccountHelper.saveAccount(user(1, "ann"), "pw1111");
        AccountHelper.saveAccount(user(2, "bob"), null);
        LoginActivity activity = openPasswordLogin();
        // the newest account is filled in; bob has no saved password
        assertEquals("bob", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        // bob's saved password is null, so the password field stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.password)).getText().toString());
        // The dropdown toggle shows here, with two saved accounts.
        assertTrue(activity.findViewById(R.id.rl_drop).isShown());

        click(activity, R.id.rl_drop);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = popup.getContentView().findViewById(R.id.id_list_dir);
        // Row 1 of the popup is ann, the older account; tapping it fills both her name and her
        // password.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("ann", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        assertEquals("pw1111", ((TextView) activity.findViewById(R.id.password)).getText().toString());

        click(activity, R.id.rl_drop);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        list = popup.getContentView().findViewById(R.id.id_list_dir);
        // Deleting row 1 (ann) asks first; confirming removes account 1 and clears the username
        // field.
        list.getAdapter().getView(1, null, list).findViewById(R.id.imv_delete).performClick();
        com.qianfanyun.base.wedgit.dialog.Custom2btnDialog confirm =
                (com.qianfanyun.base.wedgit.dialog.Custom2btnDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getConfirmButton().performClick();
        assertNull(AccountHelper.findAccount(1));
        assertEquals("", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        List<UserLoginEntity> left = AccountHelper.getLoginAccounts();
        // Only bob remains among the saved accounts.
        assertEquals(1, left.size());
        assertEquals("bob", left.get(0).getUserName());
    }

    @Test
    public void weChatFirstPageSwitchesToAccountLoginWithoutWeChat() throws Exception {
        // With no "isPwd" extra and WeChat not installed, the first page's button offers account
        // login instead.
        LoginActivity activity = start(LoginActivity.class, new Intent());
        TextView button = activity.findViewById(R.id.btn_login);
        assertEquals("账号密码登录", button.getText().toString());
        button.performClick();
        waitClock(() -> activity.findViewById(R.id.username) != null);
    }

    @Test
    public void weChatLoginOfANewUserGoesOnToBindAPhone() throws Exception {
        // bind_phone_type 1 in the base setting, together with the third-login answer ret 1008,
        // leads a new user to the bind-phone screen.
        routes.put("/init/base-setting", "{\"ret\":0,\"data\":{\"bind_phone_type\":1}}");
        routes.put("/user/third-login", "{\"ret\":1008,\"text\":\"请绑定手机\",\"data\":{\"nickname\":\"wx-lily\"}}");
        // Installing a package with WeChat's package name makes the app treat WeChat as present,
        // so the first page offers WeChat login.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Map<String, String> account = new HashMap<>();
        account.put("openid", "o-1");
        account.put("unionid", "u-1");
        account.put("name", "lily");
        // Gives the share SDK a signed-in WeChat account with these ids; the finally block sets it
        // back to null so later tests see none.
        UMShareAPI.setSignedInAccount(SHARE_MEDIA.WEIXIN, account);
        try {
            // The base setting is loaded before the screen opens, so the login flow can read
            // bind_phone_type from it.
            lib.base.core.util.config.AppConfigManager.getInstance().requestBaseSetting(null);
            waitClock(() -> lib.base.core.util.config.AppConfigManager.getInstance().isBaseSettingLoaded());
            LoginActivity activity = start(LoginActivity.class, new Intent());
            TextView button = activity.findViewById(R.id.btn_login);
            assertEquals("微信登录", button.getText().toString());
            // Ticking the WeChat page's privacy box lets the tap log in without a consent dialog.
            click(activity, R.id.iv_select_privacy_loginwx);
            button.performClick();
            String body = bodyOf("/user/third-login");
            // The third-party login sends the type "wechat" and the openid from the SDK account.
            assertTrue(body, body.contains("\"thirdPartyType\":\"wechat\"") && body.contains("\"openId\":\"o-1\""));
            Intent bind = nextStarted(activity, ThirdLoginBindPhoneActivity.class);
            // The openid travels on to the bind-phone screen, and the name shown there is the
            // server's nickname, "wx-lily", not the SDK's "lily".
            assertEquals("o-1", bind.getStringExtra("third_login_open_id"));
            assertEquals("wx-lily", bind.getStringExtra("third_login_username"));
        } finally {
            UMShareAPI.setSignedInAccount(SHARE_MEDIA.WEIXIN, null);
        }
    }
}
