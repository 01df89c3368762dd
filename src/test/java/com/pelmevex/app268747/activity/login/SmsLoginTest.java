/*
 * Exercises the SMS login screen through the routed mock server. open() starts it and waits for
 * its picture-code request and its startup replies; each test then types, clicks and reads the
 * posted bodies. Results are checked on the screen (countdown label, warnings, toast), in the next
 * started intent, in the result code, and in the stored user and account. The last test also runs
 * the country picker from the captured intent and checks that the picked prefix reaches the phone
 * form.
 */
package com.pelmevex.app268747.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.adapter.CountrySearchAdapter;

import androidx.recyclerview.widget.RecyclerView;

import h.k0.c.j.UserManager;
import lib.app.core.account.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest extends LoginTestBase {

    /**
     * Every test relies on both waits before typing: bodyOf proves the picture code was requested,
     * and the loading-view check proves its reply was applied.
     */
    private LoginSmsActivity open() throws InterruptedException {
        LoginSmsActivity activity = start(LoginSmsActivity.class, new Intent());
        bodyOf("/user/image-verify-code");
        waitClock(() -> activity.mLoadingView.getParent() == null);
        return activity;
    }

    @Test
    public void codeRequestCountsDownAndTheCodeSignsIn() throws Exception {
        routes.put("/user/send-verify-code", "{\"ret\":0}");
        routes.put("/user/verifycode-login", "{\"ret\":0,\"data\":{\"user_id\":9,\"username\":\"sms-user\"}}");
        LoginSmsActivity activity = open();
        type(activity, R.id.et_phone, "13800000000");
        click(activity, R.id.tv_get_message);
        String sent = bodyOf("/user/send-verify-code");
        // type 2 marks the login use of send-code (registration sends 0), and sessKey k1 is the
        // key from the base class's picture-code reply.
        assertTrue(sent, sent.contains("\"phone\":\"13800000000\"") && sent.contains("\"type\":2") && sent.contains("\"sessKey\":\"k1\""));
        TextView getCode = activity.findViewById(R.id.tv_get_message);
        // The countdown label changes as simulated time passes; waitClock moves the clock 200 ms a
        // turn until the label ends with the countdown suffix, and the button must then not be
        // clickable.
        waitClock(() -> getCode.getText().toString().endsWith("秒后重获"));
        assertFalse(getCode.isClickable());

        type(activity, R.id.et_check_sms, "1234");
        // The privacy box is ticked before login, so no privacy dialog is expected here, unlike
        // the next test, which agrees in the dialog after clicking login.
        click(activity, R.id.iv_select_privacy_login);
        click(activity, R.id.btn_login);
        String login = bodyOf("/user/verifycode-login");
        assertTrue(login, login.contains("\"verifyCode\":\"1234\""));
        nextStarted(activity, MainTabActivity.class);
        // The screen also sets result code 1001 for its caller alongside starting the main tab
        // screen.
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals(9, UserManager.getInstance().getUid());
        // an SMS login saves the account without a password
        assertTrue(AccountHelper.hasNoPassword(9));
    }

    @Test
    public void badNumberMissingPictureCodeAndWrongCodeKeepTheUserHere() throws Exception {
        // With open set to 1 and a captcha image, the picture-code row is shown and must be
        // filled; the session key becomes k2.
        routes.put("/user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"k2\",\"open\":1,\"captcha\":\"data:image/jpeg;base64,AAAA\"}}");
        routes.put("/user/verifycode-login", "{\"ret\":20,\"text\":\"验证码错误\"}");
        LoginSmsActivity activity = open();
        assertTrue(activity.findViewById(R.id.rl_check).isShown());
        TextView warning = activity.findViewById(R.id.warningview);
        type(activity, R.id.et_phone, "13800000000");
        click(activity, R.id.tv_get_message);
        // Without the picture code the send-code click is refused with a toast even though the
        // phone number is complete.
        assertEquals("请先输入图片验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_check, "ab12");
        // A ten-digit number starting with 2 is then rejected with the incomplete-number warning.
        type(activity, R.id.et_phone, "2380000000");
        click(activity, R.id.tv_get_message);
        assertEquals("请输入完整的手机号", warning.getText().toString());

        type(activity, R.id.et_phone, "13800000000");
        type(activity, R.id.et_check_sms, "0000");
        click(activity, R.id.btn_login);
        // No privacy tick this time, so login opens the dialog and the request only follows the
        // agreement.
        agree();
        bodyOf("/user/verifycode-login");
        // The phone field is enabled again once the failed login reply is handled, which makes it
        // the wait condition; the screen stays open and no user is logged in.
        waitClock(() -> activity.findViewById(R.id.et_phone).isEnabled());
        assertFalse(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void unregisteredNumberGoesToRegistration() throws Exception {
        // ret 709 on send-code makes the screen start registration instead of a countdown.
        routes.put("/user/send-verify-code", "{\"ret\":709,\"text\":\"未注册\"}");
        LoginSmsActivity activity = open();
        type(activity, R.id.et_phone, "13800000000");
        click(activity, R.id.tv_get_message);
        bodyOf("/user/send-verify-code");
        Intent next = nextStarted(activity, RegistUserInfoActivity.class);
        assertTrue(next.getBooleanExtra("canStPrivacy", false));
    }

    @Test
    public void pickedCountryReachesThePhoneForm() throws Exception {
        // open_country_code 1 turns the country row on, and the default country and +86 show in
        // the form before any choice.
        routes.put("/init/base-setting", "{\"ret\":0,\"data\":{\"open_country_code\":1,\"default_country\":\"中国\",\"default_country_code\":\"+86\"}}");
        // Two countries under one letter group, so the picker list reaches two items once loaded.
        routes.put("/user/national-mobile", "{\"ret\":0,\"data\":[{\"letter\":\"X\",\"list\":[{\"id\":1,\"country\":\"香港\",\"mobile_prefix\":\"+852\"},{\"id\":2,\"country\":\"新加坡\",\"mobile_prefix\":\"+65\"}]}]}");
        LoginSmsActivity activity = open();
        assertEquals("+86", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        click(activity, R.id.rl_country);
        Intent pick = nextStarted(activity, SelectCountryActivity.class);

        SelectCountryActivity select = start(SelectCountryActivity.class, pick);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        waitClock(() -> list.getAdapter().getItemCount() == 2);
        // Searching 852 leaves only the +852 entry.
        type(select, R.id.et_search, "852");
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 480 by 800 so that position 0 has a bound
        // view holder to read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        CountrySearchAdapter.CountryItemViewHolder row = (CountrySearchAdapter.CountryItemViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("香港", row.nameText.getText().toString());
        // The phone form is checked right after the row click, with no activity result delivered
        // by the test.
        row.rootView.performClick();
        assertTrue(select.isFinishing());
        assertEquals("香港", ((TextView) activity.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("+852", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        // a Hong Kong number has eight digits
        type(activity, R.id.et_phone, "1234567890");
        // The ten typed digits are cut to the first eight.
        assertEquals("12345678", ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());
    }
}
