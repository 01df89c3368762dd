/*
 * Drives the phone registration screens against the routed mock server. Each test starts a screen
 * from an intent, answers its requests by path, then checks what it posts, what it shows and which
 * screen it starts next. In the first test the intent each step starts is used to build the next
 * step, so the phone number and the picture-code session key from the base routes travel through
 * the phone, code and profile steps. The other tests swap a route's reply for an error code to
 * reach the warning texts, the dialogs and the bus event.
 */
package com.pelmevex.app268747.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import core.app.main.event.CountryChangedEvent;
import h.k0.c.j.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends LoginTestBase {

    /**
     * Bus subscriber that only records whether a CountryChangedEvent was posted while it was
     * registered; the expired-code test reads the flag after confirming its dialog.
     */
    public static class CodeExpiredListener {
        boolean told;

        public void onEvent(CountryChangedEvent event) {
            told = true;
        }
    }

    @Test
    public void phoneThenCodeThenProfileRegistersAndGoesOnToTheAvatar() throws Exception {
        // Routes are added before the first screen starts so the dispatcher already answers them;
        // the register reply's user id 11 is what the last assertion reads back from UserManager.
        routes.put("/user/send-verify-code", "{\"ret\":0}");
        routes.put("/user/check-verify-code", "{\"ret\":0}");
        routes.put("/user/register", "{\"ret\":0,\"data\":{\"user_id\":11,\"username\":\"newbie\"}}");
        // The phone number comes in as an extra, so Next works without typing; bodyOf first waits
        // for the screen's picture-code request, which confirms startup has begun.
        RegistIdentifyPhoneActivity phone = start(RegistIdentifyPhoneActivity.class, new Intent().putExtra("phone", "13800000000"));
        bodyOf("/user/image-verify-code");
        // Runs the main looper on simulated time until the loading view has been taken off its
        // parent, the sign used here that the startup replies were applied.
        waitClock(() -> phone.mLoadingView.getParent() == null);
        click(phone, R.id.next);
        // Next shows the privacy dialog here, and the test agrees in it before looking for the
        // send-code request.
        agree();
        String sent = bodyOf("/user/send-verify-code");
        // The send-code body carries type 0 on this registration step; the SMS login sends 2 for
        // the same path.
        assertTrue(sent, sent.contains("\"phone\":\"13800000000\"") && sent.contains("\"type\":0"));
        // Robolectric only records started intents, so the test captures the code-step intent here
        // and builds that screen itself below, keeping the extras.
        Intent codeStep = nextStarted(phone, RegistFillCodeActivity.class);

        RegistFillCodeActivity code = start(RegistFillCodeActivity.class, codeStep);
        type(code, R.id.et_code, "5678");
        click(code, R.id.btn_next);
        assertTrue(bodyOf("/user/check-verify-code").contains("\"verifyCode\":\"5678\""));
        Intent profileStep = nextStarted(code, RegistUserInfoActivity.class);
        // The profile step receives the phone under its own extra key, and the register body later
        // echoes it.
        assertEquals("13800000000", profileStep.getStringExtra("regist_key_phone_number"));

        RegistUserInfoActivity profile = start(RegistUserInfoActivity.class, profileStep);
        waitClock(() -> profile.mLoadingView.getParent() == null);
        type(profile, R.id.username, "newbie");
        type(profile, R.id.password, "abc123");
        // Picking the male icon is what makes gender 1 appear in the register body and in the
        // avatar intent.
        click(profile, R.id.icon_regist_male);
        click(profile, R.id.btn_next);
        String register = bodyOf("/user/register");
        // sessKey k1 comes from the base class's picture-code reply, proving the key is carried
        // across all three screens; needBindThird 0 marks a plain registration, against 1 in the
        // third-party flow.
        assertTrue(register, register.contains("\"phone\":\"13800000000\"") && register.contains("\"gender\":1")
                && register.contains("\"sessKey\":\"k1\"") && register.contains("\"needBindThird\":0"));
        Intent avatar = nextStarted(profile, RegistUploadAvatarActivity.class);
        assertEquals(1, avatar.getIntExtra("regist_key_gender", -1));
        assertEquals(11, UserManager.getInstance().getUid());
    }

    @Test
    public void profileChecksThePasswordAndAnExpiredCodeSendsTheUserBack() throws Exception {
        // ret 10004 is the register reply that sends this test down the expired-code branch; the
        // password checks before it happen on the screen itself.
        routes.put("/user/register", "{\"ret\":10004,\"text\":\"验证码失效\"}");
        // Started straight at the profile step, with the phone number supplied as the extra the
        // code step would pass.
        RegistUserInfoActivity profile = start(RegistUserInfoActivity.class, new Intent().putExtra("regist_key_phone_number", "13800000000"));
        waitClock(() -> profile.mLoadingView.getParent() == null);
        TextView warning = profile.findViewById(R.id.warningview);
        type(profile, R.id.username, "newbie");
        type(profile, R.id.password, "123456");
        // leaving the password field checks it
        profile.findViewById(R.id.password).getOnFocusChangeListener().onFocusChange(profile.findViewById(R.id.password), false);
        // For 123456 the focus-loss check shows the 6-16 letters-and-digits rule, while Next shows
        // the stricter not-all-digits message for the same value; abc then gives the
        // minimum-length message.
        assertEquals("密码需为6-16位数字和字母的组合", warning.getText().toString());
        click(profile, R.id.btn_next);
        assertEquals("密码不能为纯数字或纯字母", warning.getText().toString());
        type(profile, R.id.password, "abc");
        click(profile, R.id.btn_next);
        assertEquals("密码不能少于6位", warning.getText().toString());

        // The listener is on the application bus only inside this block and removed in finally, so
        // a failed assertion does not leave it subscribed for later tests.
        CodeExpiredListener listener = new CodeExpiredListener();
        MyApplication.getBus().register(listener);
        try {
            type(profile, R.id.password, "abc123");
            click(profile, R.id.btn_next);
            bodyOf("/user/register");
            // Waits for a Custom2btnDialog that is actually showing; after its confirm the test
            // expects the bus event, the screen finishing and no logged-in user.
            waitClock(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog && ShadowDialog.getLatestDialog().isShowing());
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
            assertTrue(listener.told);
            assertTrue(profile.isFinishing());
            assertFalse(UserManager.getInstance().isLogin());
        } finally {
            MyApplication.getBus().unregister(listener);
        }
    }

    @Test
    public void registeredPhoneOffersLogin() throws Exception {
        // ret 705 with an empty text: the already-registered message checked below therefore comes
        // from the screen, not from the reply.
        routes.put("/user/send-verify-code", "{\"ret\":705,\"text\":\"\"}");
        // An empty intent leaves the phone field blank, so the first Next only shows the
        // please-enter-phone warning.
        RegistIdentifyPhoneActivity phone = start(RegistIdentifyPhoneActivity.class, new Intent());
        bodyOf("/user/image-verify-code");
        waitClock(() -> phone.mLoadingView.getParent() == null);
        click(phone, R.id.next);
        agree();
        assertEquals("请输入手机号", ((TextView) phone.findViewById(R.id.warningview)).getText().toString());
        type(phone, R.id.et_phone, "13800000000");
        click(phone, R.id.next);
        bodyOf("/user/send-verify-code");
        // The dialog is built from the reply on the main looper, so waitClock keeps running it
        // until the latest dialog is a Custom2btnDialog.
        waitClock(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        Custom2btnDialog tip = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("该手机已被注册", tip.getContentTextView().getText().toString());
        tip.getConfirmButton().performClick();
        // Confirming that dialog leads to LoginActivity, found by draining started intents until
        // one names that class.
        nextStarted(phone, com.pelmevex.app268747.activity.LoginActivity.class);
    }
}
