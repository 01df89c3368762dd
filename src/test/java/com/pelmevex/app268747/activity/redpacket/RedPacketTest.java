/*
 * Covers the red packet screens against the mock web server that RoutedServerTest sets up; the
 * route, takeRequest, waitFor and texts helpers used here come from that base class. The detail
 * tests parse EnvelopeDetail JSON with Gson, open RewardRedPackDetailActivity through its
 * navToActivity, and check what it shows and which screens it starts. The send tests fill in the
 * SendRedPacketActivity form, pay through PayPasswordDialog and read the posted form body. The
 * last test pages RedPacketShareFragment through queued list answers. Answers are queued with
 * route before the screen asks for them, and the recorded requests are taken in the order the
 * screens made them.
 */
package com.pelmevex.app268747.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.My.RedPacketListActivity;
import com.pelmevex.app268747.fragment.RoutedServerTest;
import com.pelmevex.app268747.fragment.packet.RedPacketShareFragment;
import com.pelmevex.app268747.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.dialog.PayPasswordDialog;
import core.app.main.event.RefreshEvent;
import h.app.core.event.SendRedPacketSuccessEvent;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends RoutedServerTest {

    /**
     * A settings answer with ret 0 and empty data, enough for the send screen to build its form.
     */
    private static final String SETTINGS = "{\"ret\":0,\"data\":{}}";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The screen is started from a records screen through navToActivity, so the intent and the
     * close listener are set up as the app does; the listener appends each value it gets to
     * closed. The controller is returned so a test can drive the lifecycle on to destroy.
     */
    private ActivityController<RewardRedPackDetailActivity> detailScreen(String json, List<String> closed) {
        Activity from = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        RewardRedPackDetailActivity.navToActivity(from, new Gson().fromJson(json, EnvelopeDetail.class), closed::add);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(RewardRedPackDetailActivity.class, intent).setup();
    }

    private RewardRedPackDetailActivity detail(String json, List<String> closed) {
        return detailScreen(json, closed).get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsThePacketAndItsAwardAndLeadsToRecordsAndWallet() {
        List<String> closed = new ArrayList<>();
        ActivityController<RewardRedPackDetailActivity> screen = detailScreen("{\"packetName\":\"Spring packet\",\"brand_desc\":\"Tea since 1890\","
                + "\"brand_name\":\"Teahouse\",\"award_name\":\"8.88\",\"award_name_unit\":\"元\",\"link\":\"qianfanyun://home\"}", closed);
        RewardRedPackDetailActivity activity = screen.get();
        // The award text joins award_name and award_name_unit, so 8.88 and 元 give 8.88元; with a
        // link present the history row shows and the expiry notice stays hidden.
        assertEquals("Spring packet", text(activity, R.id.tv_packet_name));
        assertEquals("Tea since 1890", text(activity, R.id.tv_brand_desc));
        assertEquals("8.88元", text(activity, R.id.tv_money));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_history).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_expire).getVisibility());

        // The account button opens the records list with type 0.
        activity.findViewById(R.id.tv_go_to_account).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(0, records.getIntExtra("type", -1));

        activity.findViewById(R.id.iv_share).performClick();
        // The share button starts the login screen in this setup rather than sharing.
        assertEquals("com.pelmevex.app268747.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Destroying the screen calls the close listener with an empty string and clears the
        // static dataListener, so no listener outlives the screen.
        screen.pause().stop().destroy();
        assertEquals("", closed.get(0));
        assertNull(RewardRedPackDetailActivity.dataListener);
    }

    @Test
    public void aWebLinkOfThePacketOpensInTheWebPageScreen() {
        // The history row opens an https link in SystemWebviewActivity, passing the whole link as
        // the "url" extra.
        RewardRedPackDetailActivity activity = detail("{\"link\":\"https://shop.example/tea?id=3\"}", new ArrayList<>());
        activity.findViewById(R.id.rl_history).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/tea?id=3", page.getStringExtra("url"));
    }

    @Test
    public void storyOpensOverTheBannerAndCollapsesOnATapOnTheBody() {
        // story_type 2 with two story items opens the story over the banner at start, autoplaying
        // two pages with the indicator shown.
        RewardRedPackDetailActivity activity = detail("{\"story_type\":2,\"story_items\":[{\"url\":\"a.png\"},{\"url\":\"b.png\"}]}", new ArrayList<>());
        assertTrue(activity.moveGroupView.isOpened());
        assertTrue(activity.bannerPager.isAutoPlaying());
        assertEquals(View.VISIBLE, activity.indicator.getVisibility());
        assertEquals(2, activity.bannerPager.getAdapter().getCount());

        activity.bottomBodyLayout.performClick();
        // The collapse is animated, so a second of looper time passes before checking that
        // autoplay stopped, the brand row shows and the background is fully opaque.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.moveGroupView.isOpened());
        assertFalse(activity.bannerPager.isAutoPlaying());
        assertEquals(View.VISIBLE, activity.brandNameLayout.getVisibility());
        assertEquals(1f, activity.bgImage.getAlpha(), 0.01f);

        // Tapping the brand row opens the story again and hides that row.
        activity.brandNameLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.moveGroupView.isOpened());
        assertEquals(View.GONE, activity.brandNameLayout.getVisibility());
    }

    @Test
    public void expiredPacketShowsTheNoticeWithALinkToTheRecords() {
        // With status 7 the amount and account rows are hidden and the notice is shown instead.
        RewardRedPackDetailActivity activity = detail("{\"status\":7,\"award_name\":\"1\"}", new ArrayList<>());
        assertEquals(View.GONE, activity.moneyView.getVisibility());
        assertEquals(View.GONE, activity.goToAccountLayout.getVisibility());
        CharSequence notice = activity.expireView.getText();
        assertTrue(notice.toString().contains("红包记录"));
        // The notice is a Spanned; its first ClickableSpan is fired by hand with the notice view,
        // as a tap on the link would, and it opens the records list.
        ClickableSpan[] spans = ((android.text.Spanned) notice).getSpans(0, notice.length(), ClickableSpan.class);
        spans[0].onClick(activity.expireView);
        assertEquals(RedPacketListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the send screen for the given target type and target id g42 after queuing the given
     * settings answers. A null first answer makes the helper wait until the loading view's text
     * contains 9998 and click its second child, which asks again and gets the next queued answer.
     * It returns once the send button exists, that is, once the form is built.
     */
    private SendRedPacketActivity send(int targetType, String... settings) throws Exception {
        route("/init/base-setting", settings);
        Intent intent = new Intent(app, SendRedPacketActivity.class)
                .putExtra("red_packet_entity", new SendPacketEntity(targetType, "g42"));
        SendRedPacketActivity activity = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        if (settings[0] == null) {
            waitFor(() -> texts(activity.mLoadingView).contains("9998"));
            activity.mLoadingView.getChildAt(1).performClick();
        }
        waitFor(() -> activity.findViewById(R.id.btn_send) != null);
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each character clicks the key at index c - '0' of the latest dialog, so '5' (53 - 48) clicks
     * tv_text_5; only the digits 0 to 9 may be passed.
     */
    private static PayPasswordDialog enterPassword(String digits) {
        PayPasswordDialog dialog = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        int[] keys = {R.id.tv_text_0, R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_3, R.id.tv_text_4,
                R.id.tv_text_5, R.id.tv_text_6, R.id.tv_text_7, R.id.tv_text_8, R.id.tv_text_9};
        for (char c : digits.toCharArray()) {
            dialog.findViewById(keys[c - '0']).performClick();
        }
        return dialog;
    }

    /**
     * Collects each SendRedPacketSuccessEvent posted on the application bus while registered.
     */
    public static class Events {
        final List<SendRedPacketSuccessEvent> sent = new ArrayList<>();

        public void onEvent(SendRedPacketSuccessEvent event) {
            sent.add(event);
        }
    }

    @Test
    public void personalPacketIsPaidWithThePayPasswordAndClosesTheScreen() throws Exception {
        // A chat packet has no count field, so the form sends a single packet.
        SendRedPacketActivity activity = send(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, SETTINGS);
        assertEquals("发红包", text(activity, R.id.tv_toolbar_title));
        assertTrue(activity.findViewById(R.id.et_num) == null);
        type(activity, R.id.et_money, "250");
        // 250 is above the 200 limit for one packet, so the hint shows and send is disabled; 12.5
        // passes and the total shows with two decimals as ￥12.50.
        assertEquals("单个红包金额不可超过200元", text(activity, R.id.tv_hint));
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        type(activity, R.id.et_money, "12.5");
        assertEquals("￥12.50", text(activity, R.id.tv_all_money));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_hint).getVisibility());

        activity.findViewById(R.id.btn_send).performClick();
        route("/red-packet/send", "{\"ret\":0,\"data\":\"\"}");
        Events events = new Events();
        MyApplication.getBus().register(events);
        try {
            // The dialog shows the same total; typing 12345, deleting the last digit and then
            // typing 56 leaves 123456, the password that reaches the body.
            PayPasswordDialog dialog = enterPassword("12345");
            assertEquals("￥12.50", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
            dialog.findViewById(R.id.iv_text_delete).performClick();
            enterPassword("56");
            // The first recorded request is the settings call and the second the send form; msg
            // carries a text the screen supplies since no wish was typed, and money keeps two
            // decimals.
            takeRequest();
            RecordedRequest request = takeRequest();
            assertEquals("target_type=1&target_id=g42&money=12.50&num=1&msg=%E6%81%AD%E5%96%9C%E5%8F%91%E8%B4%A2%EF%BC%8C%E5%A4%A7%E5%90%89%E5%A4%A7%E5%88%A9&password=123456",
                    request.getBody().readUtf8());
            // A ret 0 answer finishes the screen and posts an event carrying the target id.
            waitFor(activity::isFinishing);
            assertEquals("g42", events.sent.get(0).getTargetId());
        } finally {
            // Unregistering in finally keeps the collector off the bus even when an assertion
            // fails.
            MyApplication.getBus().unregister(events);
        }
    }

    @Test
    public void groupPacketKeepsTheCountRulesAndShowsAWrongPayPassword() throws Exception {
        // A null first settings answer forces the retry path, so three requests reach the server
        // in all: two settings calls and the send.
        SendRedPacketActivity activity = send(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, null, SETTINGS);
        type(activity, R.id.et_money, "5");
        // 101 packets is above the cap of 100. With 3 packets, 0.02 gives under 0.01 each, 600.01
        // gives over 200 each, and 600 gives exactly 200 each, which enables send.
        type(activity, R.id.et_num, "101");
        assertEquals("一次最多可发100个红包", text(activity, R.id.tv_hint));
        type(activity, R.id.et_num, "3");
        type(activity, R.id.et_money, "0.02");
        assertEquals("单个红包金额不可低于0.01元", text(activity, R.id.tv_hint));
        type(activity, R.id.et_money, "600.01");
        assertEquals("单个红包金额不可超过200元", text(activity, R.id.tv_hint));
        type(activity, R.id.et_money, "600");
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());

        route("/red-packet/send", "{\"ret\":1,\"text\":\"支付密码错误\"}");
        type(activity, R.id.et_wishs, "Cheers");
        activity.findViewById(R.id.btn_send).performClick();
        // Seven zeros are typed but the body holds six, since the input stops taking digits once
        // full; the typed wish Cheers replaces the supplied text.
        PayPasswordDialog dialog = enterPassword("0000000");
        takeRequest();
        takeRequest();
        assertTrue(takeRequest().getBody().readUtf8().contains("money=600.00&num=3&msg=Cheers&password=000000"));
        // A ret 1 answer shows its text in tv_reason, closes and clears the dialog, and leaves the
        // screen open.
        waitFor(() -> text(activity, R.id.tv_reason).equals("支付密码错误"));
        assertEquals(3, server.getRequestCount());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("", dialog.getPasswordInput().getEditText().getText().toString());
    }

    @Test
    public void forgottenPayPasswordOpensTheWalletsPasswordScreen() {
        // Tapping find-password after two digits opens the pay password screen, closes the dialog
        // and clears what was typed.
        Activity activity = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        PayPasswordDialog dialog = new PayPasswordDialog(activity);
        dialog.show();
        enterPassword("12");
        dialog.findViewById(R.id.tv_find_password).performClick();
        assertEquals("com.pelmevex.app268747.activity.VerifySetPayPwdActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertEquals("", dialog.getPasswordInput().getEditText().getText().toString());
    }

    @Test
    public void aCompletePayPasswordIsHandedOnOnceEachTimeItBecomesComplete() {
        Activity activity = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        PayPasswordDialog dialog = new PayPasswordDialog(activity);
        List<String> finished = new ArrayList<>();
        dialog.getPasswordInput().setOnTextFinishListener(finished::add);
        dialog.show();
        // The finish listener fires once per completion: the seventh digit is ignored, giving only
        // 123456; after one delete, typing 0 completes it again as 123450.
        enterPassword("1234567");
        assertEquals(java.util.Arrays.asList("123456"), finished);
        dialog.findViewById(R.id.iv_text_delete).performClick();
        enterPassword("0");
        assertEquals(java.util.Arrays.asList("123456", "123450"), finished);
    }

    /**
     * Builds a share-list answer with n posts; post i has the title Post i and the money "0.5"
     * followed by i, so post 6 shows 0.56.
     */
    private static String share(int n) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            list.append(i > 1 ? "," : "").append("{\"title\":\"Post ").append(i).append("\",\"money\":\"0.5").append(i).append("\"}");
        }
        return "{\"ret\":0,\"data\":{\"list\":[" + list + "]}}";
    }

    @Test
    public void sharedPacketsSwitchTheirListAndPageOnAndShowFailures() throws Exception {
        // Four answers are queued for the four list calls below: six posts for type 1, two for
        // type 2, a ret 9 error for the refresh, and one post for the retry.
        route("/red-packet/share-list", share(6), share(2), "{\"ret\":9,\"text\":\"\"}", share(1));
        RedPacketListActivity host = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        RedPacketShareFragment fragment = RedPacketShareFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("type=1&page=1", takeRequest().getRequestUrl().encodedQuery());
        // Six posts give eight adapter items: a top row holding the type 1 heading, the posts, and
        // a footer; scrolling to the last item shows Post 6 followed by the load-more footer.
        waitFor(() -> fragment.recyclerView.getAdapter().getItemCount() == 8);
        assertTrue(texts(fragment.recyclerView).contains("我领取的分享红包"));
        fragment.recyclerView.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(fragment.recyclerView).contains("Post 6\n0.56\n加载更多"));

        fragment.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The switch in the top row reloads page 1 of type 2; the two posts replace the six, so
        // Post 3 is gone, and the footer shows its no-more text.
        fragment.recyclerView.findViewById(R.id.tv_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("type=2&page=1", takeRequest().getRequestUrl().encodedQuery());
        waitFor(() -> texts(fragment.recyclerView).contains("我发出的分享红包"));
        assertFalse(texts(fragment.recyclerView).contains("Post 3"));
        assertTrue(texts(fragment.recyclerView).contains("没有更多了"));

        // A RefreshEvent on the bus reloads page 1 of the current type; the error answer shows the
        // state view containing 9, and clicking its second child retries and gets the single post
        // in place of the earlier two.
        MyApplication.getBus().post(new RefreshEvent());
        assertEquals("type=2&page=1", takeRequest().getRequestUrl().encodedQuery());
        waitFor(() -> texts(fragment.uiStateHelper).contains("9"));
        fragment.uiStateHelper.getChildAt(1).performClick();
        waitFor(() -> texts(fragment.recyclerView).contains("Post 1") && !texts(fragment.recyclerView).contains("Post 2"));
    }
}
