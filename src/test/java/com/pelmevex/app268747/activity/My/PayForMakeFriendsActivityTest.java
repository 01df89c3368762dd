/*
 * Tests the VIP purchase screen. Each test queues a /meet/vip-price answer, opens the screen and
 * waits for the privilege text to be filled in. It then checks either the price list or the VIP
 * validity line. Choosing a price posts its id and starts PayActivity with the returned order id
 * in "pay_info". pay() drives PayActivity the way a user would. Only a paid result closes the
 * purchase screen.
 */
package com.pelmevex.app268747.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.My.wallet.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayForMakeFriendsActivityTest extends ServerTestBase {

    private ActivityController<PayForMakeFriendsActivity> controller;

    @After
    public void closeScreen() {
        // Called without a null check, so every test has to go through open().
        controller.pause().stop().destroy();
    }

    private PayForMakeFriendsActivity open(String priceData) throws Exception {
        reply("{\"ret\":0,\"data\":" + priceData + "}");
        controller = Robolectric.buildActivity(PayForMakeFriendsActivity.class).setup();
        PayForMakeFriendsActivity activity = controller.get();
        // The price fetch must be the first request the screen sends.
        assertEquals("/meet/vip-price", takeRequest().getPath());
        // The privilege text is set only after the answer arrives, so this wait marks the screen
        // as loaded.
        waitFor(() -> activity.tv_no_pay_privileges.getText().length() > 0);
        return activity;
    }

    /**
     * Builds the payment screen from the order intent, taps pay and waits until that screen
     * finishes; the outcome depends on what PayTask was told to return next.
     */
    private static void pay(Intent order) throws Exception {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, order).setup().get();
        pay.findViewById(R.id.btn_pay).performClick();
        waitFor(pay::isFinishing);
    }

    @Test
    public void choosingAPriceOrdersItAndOnlyAPaymentMadeClosesTheScreen() throws Exception {
        PayForMakeFriendsActivity activity = open("{\"is_meet_vip\":0,\"list\":[{\"id\":1,\"name\":\"月卡\",\"price\":\"30\"}]}");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("您还未开通特权会员"));
        // measure(0, 0) passes unspecified specs; the layout call then creates the row views that
        // getChildAt(0) needs.
        activity.rv_vip_price.measure(0, 0);
        activity.rv_vip_price.layout(0, 0, 1000, 1000);
        // Each price shows with a "￥" sign in front of the server's price string: "30" becomes
        // "￥30".
        assertTrue(texts(activity.rv_vip_price).contains("月卡") && texts(activity.rv_vip_price).contains("￥30"));

        // Queued before the tap: the order request is answered with data 77, which is passed on as
        // "pay_info".
        reply("{\"ret\":0,\"data\":77}");
        activity.rv_vip_price.getChildAt(0).performClick();
        // The order is sent as a form body holding the chosen price's id, 1.
        assertEquals("id=1", takeRequest().getBody().readUtf8());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(77, order.getIntExtra("pay_info", 0));

        // With no result set, this payment is cancelled.
        pay(order);
        assertFalse("a cancelled payment leaves the screen open", activity.isFinishing());
        // Sets the result that counts as paid, so the second pay() closes the purchase screen.
        PayTask.setNextResult("9000");
        pay(order);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVipSeesUntilWhenItLasts() throws Exception {
        // With is_meet_vip 1 the screen says the user is a VIP and shows how long that lasts; only
        // the start of the shown validity text is checked.
        PayForMakeFriendsActivity activity = open("{\"is_meet_vip\":1,\"vip_validity_time\":1700000000,\"list\":[]}");
        assertEquals("您已开通特权会员", activity.tv_no_pay_privileges.getText().toString());
        assertTrue(activity.tv_current_validity_time.getText().toString().startsWith("当前有效期至2023-11-1"));
    }
}
