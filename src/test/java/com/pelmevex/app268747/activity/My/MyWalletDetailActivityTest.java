/*
 * Checks the wallet screen against routed server replies. It covers the amounts and labels shown,
 * the buttons that are hidden, the screen each action starts with its extras, a failed load that
 * shows its code and reloads on tap, and the logged-out redirect. open routes the base settings,
 * builds the activity and waits until the load has either finished or failed. closeScreen destroys
 * the activity and clears AppConfigManager, so settings do not carry over into the next test.
 */
package com.pelmevex.app268747.activity.My;

import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.forgetLastTap;
import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app268747.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app268747.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app268747.fragment.RoutedServerTest;

import lib.base.core.util.config.AppConfigManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest extends RoutedServerTest {

    private ActivityController<MyWalletDetailActivity> controller;

    @After
    public void closeScreen() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppConfigManager.getInstance().clear();
    }

    private MyWalletDetailActivity open() throws Exception {
        // The base settings supply gold_name, and every test that opens the wallet routes them.
        route("/init/base-setting", "{\"ret\":0,\"data\":{\"gold_name\":\"金币\"}}");
        controller = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        MyWalletDetailActivity activity = controller.get();
        // && binds tighter than ||, so the wait ends in one of two ways. Either at least two
        // requests have gone out and loading no longer shows, or the loading view reports failure,
        // which is the refused-wallet case.
        waitFor(() -> server.getRequestCount() >= 2 && !activity.mLoadingView.isShowing()
                || activity.mLoadingView.isFailed());
        return activity;
    }

    @Test
    public void theWalletShowsItsAmountsAndEachActionOpensItsScreen() throws Exception {
        login(5);
        // Amounts arrive as strings and are shown with the unit suffixes checked below. For this
        // reply, tapping the tips row opens BindPhoneActivity.
        route("/wallet/detail", "{\"ret\":0,\"data\":{\"balance\":\"12.50\",\"gold\":\"300\",\"gold_name\":\"金币\","
                + "\"encourage_coin\":\"1.00\",\"tips\":\"为了资金安全，请绑定手机号\",\"tips_type\":1,\"cash\":1,\"charge\":0,"
                + "\"buy_gold\":1,\"show_store_entry\":1}}");
        MyWalletDetailActivity activity = open();
        assertEquals("12.50元", activity.balanceText.getText().toString());
        assertEquals("300个", activity.goldText.getText().toString());
        assertEquals("金币", activity.goldTitleText.getText().toString());
        assertEquals(View.GONE, activity.rechargeButton.getVisibility());
        assertEquals(View.GONE, activity.cashWithdrawButton.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());

        forgetLastTap();
        activity.withdrawalButton.performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyWalletWithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        // The balance string is passed on unchanged as withdrawal_number.
        assertEquals("12.50", withdraw.getStringExtra("withdrawal_number"));

        activity.tipsLayout.performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.goldAltText.performClick();
        Intent gold = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAssetDetailActivity.class.getName(), gold.getComponent().getClassName());
        // The gold entry opens the asset detail with type 2, and the red packet records open with
        // type 1.
        assertEquals(2, gold.getIntExtra("type", -1));

        activity.redPacketRecordLayout.performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("type", 0));
    }

    @Test
    public void aRefusedWalletShowsItsCodeAndTappingLoadsAgain() throws Exception {
        login(5);
        // Two replies for the same path: the first refuses with code 1001, and the second, used on
        // retry, loads a balance of 3.
        route("/wallet/detail", "{\"ret\":1001,\"text\":\"\"}",
                "{\"ret\":0,\"data\":{\"balance\":\"3\",\"gold\":\"0\",\"tips\":\"请先设置支付密码\",\"tips_type\":2}}");
        MyWalletDetailActivity activity = open();
        assertTrue(activity.mLoadingView.isFailed());
        assertTrue(texts(activity.mLoadingView).contains("1001"));
        // the asset detail label does nothing while no wallet is loaded
        activity.assetDetailText.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Tapping the failure text inside mLoadingView loads the wallet again.
        findFailed(activity).performClick();
        waitFor(() -> "3元".contentEquals(activity.balanceText.getText()));
        // tips without the phrase to highlight are shown plain
        assertEquals("请先设置支付密码", activity.tipsText.getText().toString());
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() throws Exception {
        controller = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.pelmevex.app268747.activity.LoginActivity", login.getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        // A request count of 0 shows the redirect happened before the wallet was fetched.
        assertEquals(0, server.getRequestCount());
    }

    /**
     * Returns the first TextView child of the loading view as its failure text, and fails the test
     * if there is none.
     */
    private static View findFailed(MyWalletDetailActivity activity) {
        android.view.ViewGroup group = activity.mLoadingView;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof android.widget.TextView) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no failed text");
    }
}
