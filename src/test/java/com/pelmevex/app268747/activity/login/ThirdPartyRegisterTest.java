/*
 * Covers registering a WeChat user who must bind a phone. weChatUser() builds the extras a
 * third-party login hands over, openBindPhone() starts the bind screen with them and waits for
 * startup, and the fill-info screen is built from the intent the bind screen starts. The first
 * test checks that the open id, type and phone reach the register body and that the new user is
 * stored in UserManager, the saved accounts and the session. The second checks the
 * registered-phone and expired-code replies, and that confirming the expired dialog closes the
 * fill-info screen and resets the bind screen.
 */
package com.pelmevex.app268747.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import h.k0.c.j.UserManager;
import lib.app.core.account.AccountHelper;
import lib.app.core.module.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyRegisterTest extends LoginTestBase {

    /**
     * Only extras, no component; start() supplies the activity class, and the second test reuses
     * these extras with a phone added.
     */
    private static Intent weChatUser() {
        return new Intent().putExtra("third_login_type", "wechat").putExtra("third_login_open_id", "o-1")
                .putExtra("third_login_unionId", "u-1").putExtra("third_login_username", "lily")
                .putExtra("third_login_usericon", "http://localhost/a.png");
    }

    private ThirdLoginBindPhoneActivity openBindPhone() throws InterruptedException {
        ThirdLoginBindPhoneActivity bind = start(ThirdLoginBindPhoneActivity.class, weChatUser());
        bodyOf("/user/image-verify-code");
        waitClock(() -> bind.mLoadingView.getParent() == null);
        return bind;
    }

    @Test
    public void boundPhoneAndNicknameRegisterTheWeChatUser() throws Exception {
        routes.put("/user/send-verify-code", "{\"ret\":0}");
        routes.put("/user/check-verify-code", "{\"ret\":0}");
        routes.put("/user/register", "{\"ret\":0,\"data\":{\"user_id\":21,\"username\":\"lily\"}}");
        ThirdLoginBindPhoneActivity bind = openBindPhone();
        type(bind, R.id.et_phone, "13800000000");
        click(bind, R.id.tv_get_message);
        assertTrue(bodyOf("/user/send-verify-code").contains("\"phone\":\"13800000000\""));
        TextView getCode = bind.findViewById(R.id.tv_get_message);
        // Waits until the countdown has started, showing the send-code reply was handled before
        // the code is typed.
        waitClock(() -> getCode.getText().toString().endsWith("秒后重获"));
        type(bind, R.id.et_check_sms, "2468");
        click(bind, R.id.btn_next);
        // Next on the bind screen shows the privacy dialog; the check-code request is looked for
        // after agreeing.
        agree();
        assertTrue(bodyOf("/user/check-verify-code").contains("\"verifyCode\":\"2468\""));
        Intent fill = nextStarted(bind, ThirdLoginFillUserInfoActivity.class);
        // The fill-info intent carries both the bound phone and the third-party extras, which is
        // how the register body can include them.
        assertEquals("13800000000", fill.getStringExtra("phone"));
        assertEquals("o-1", fill.getStringExtra("third_login_open_id"));

        ThirdLoginFillUserInfoActivity info = start(ThirdLoginFillUserInfoActivity.class, fill);
        // The nickname field is pre-filled from third_login_username, so Next is clicked without
        // typing.
        assertEquals("lily", ((TextView) info.findViewById(R.id.et_username)).getText().toString());
        click(info, R.id.btn_next);
        String body = bodyOf("/user/register");
        // needBindThird 1 with thirdPartyType and openId marks a third-party registration; gender
        // 2 is sent although no gender was picked here.
        assertTrue(body, body.contains("\"needBindThird\":1") && body.contains("\"thirdPartyType\":\"wechat\"")
                && body.contains("\"openId\":\"o-1\"") && body.contains("\"phone\":\"13800000000\"") && body.contains("\"gender\":2"));
        Intent avatar = nextStarted(info, RegistUploadAvatarActivity.class);
        // The avatar intent is tagged third and carries the third-party avatar URL under
        // THIRD_AVATER.
        assertEquals("third", avatar.getStringExtra("type"));
        assertEquals("http://localhost/a.png", avatar.getStringExtra("THIRD_AVATER"));
        assertEquals(21, UserManager.getInstance().getUid());
        // User 21 is stored three ways: as the current user, as a saved account, and as the
        // session login id in string form.
        assertEquals(21, AccountHelper.findAccount(21).getUid());
        assertEquals("21", SessionManager.getInstance().getLoginId());
    }

    @Test
    public void registeredPhoneIsClearedAndAnExpiredCodeStartsTheBindOver() throws Exception {
        // ret 705 on send-code gives the registered-phone dialog, and ret 10004 on register gives
        // the expired-code dialog; both texts are empty, so the messages come from the screens.
        routes.put("/user/send-verify-code", "{\"ret\":705,\"text\":\"\"}");
        routes.put("/user/register", "{\"ret\":10004,\"text\":\"\"}");
        ThirdLoginBindPhoneActivity bind = openBindPhone();
        type(bind, R.id.et_phone, "13800000000");
        click(bind, R.id.tv_get_message);
        bodyOf("/user/send-verify-code");
        waitClock(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        Custom2btnDialog tip = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("该手机已被注册", tip.getContentTextView().getText().toString());
        tip.getConfirmButton().performClick();
        // Confirming the registered-phone dialog clears the phone field.
        assertEquals("", ((TextView) bind.findViewById(R.id.et_phone)).getText().toString());

        // The fill-info screen is started directly with the WeChat extras plus a phone, skipping
        // the code step, while the bind screen stays alive for the restart check.
        ThirdLoginFillUserInfoActivity info = start(ThirdLoginFillUserInfoActivity.class, weChatUser().putExtra("phone", "13800000000"));
        type(bind, R.id.et_check_sms, "2468");
        click(info, R.id.btn_next);
        bodyOf("/user/register");
        // The earlier registered-phone dialog stays the latest until the new one is created, so
        // the wait excludes it.
        waitClock(() -> ShadowDialog.getLatestDialog() != tip && ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        Custom2btnDialog expired = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码已失效，请返回重新获取", expired.getContentTextView().getText().toString());
        expired.getConfirmButton().performClick();
        assertTrue(info.isFinishing());
        // the bind screen starts over: a new picture code, the typed codes cleared
        bodyOf("/user/image-verify-code");
        // The typed SMS code on the bind screen is empty again after the restart.
        assertEquals("", ((TextView) bind.findViewById(R.id.et_check_sms)).getText().toString());
    }
}
