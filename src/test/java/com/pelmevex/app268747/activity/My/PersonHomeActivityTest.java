/*
 * Robolectric tests for the user home screen. Each test signs a uid in (or doesn't), registers
 * canned JSON replies per server path with route, opens PersonHomeActivity with a uid extra, and
 * waits until the header shows. It then taps views and checks the recorded requests, view
 * visibility, toasts and started intents. home() builds the user-home reply for user 9 with
 * pluggable tabs, head modules and ext fields. request() walks the recorded requests in arrival
 * order. Every screen opened through track is destroyed after the test.
 */
package com.pelmevex.app268747.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Chat.ChatActivity;
import com.pelmevex.app268747.fragment.RoutedServerTest;
import com.wangjing.dbhelper.model.UserDataEntity;

import h.k0.c.j.UserManager;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeActivityTest extends RoutedServerTest {

    /**
     * Replaces UserManager's user with one parsed from JSON that holds only a user_id and the
     * username "me". Tests use login(9) to be the owner of user 9's page and login(5) to be a
     * visitor.
     */
    public static void login(int uid) {
        UserManager.getInstance().setUserData(new Gson().fromJson("{\"user_id\":" + uid + ",\"username\":\"me\"}", UserDataEntity.class));
    }

    /** A user home page of user 9 (is_user 1) with the given tabs, head modules and ext fields. */
    /**
     * Taps guarded against double taps (ClickUtil) count from the last accepted one, which an
     * earlier test may have made on a clock that started again since.
     */
    public static void forgetLastTap() throws ReflectiveOperationException {
        // The field is static, so setLong takes null as the instance. Zeroing it makes the next
        // guarded tap count as the first one.
        java.lang.reflect.Field last = com.wangjing.utilslibrary.ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * The tabs and head arguments are pasted inside JSON arrays, so an empty string gives an empty
     * array. The ext argument is pasted after the share object inside ext, so it must start with a
     * comma, as in ",\"in_her_blacklist\":1". The top module (type 134) carries fans 12, which the
     * follow test expects to see.
     */
    static String home(String tabs, String head, String ext) {
        return "{\"ret\":0,\"data\":{\"top\":[{\"type\":134,\"line\":0,\"data\":{\"user\":{\"user_id\":9,\"username\":\"阿花\","
                + "\"signature\":\"爱跑步\"},\"fans\":12,\"follows\":3,\"hot\":40}}],\"head\":[" + head + "],\"feed\":[],"
                + "\"ext\":{\"is_user\":1,\"tabs\":[" + tabs + "],\"user\":{\"user_id\":9,\"username\":\"阿花\",\"hx_id\":\"hx9\"},"
                + "\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},"
                + "\"share\":{\"title\":\"\",\"url\":\"https://example.invalid/u/9\"}" + ext + "}}}";
    }

    /**
     * Filled by track; closeScreens walks it after each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroys the screens a test opened, so none stays on the app's event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private PersonHomeActivity open(String uid) throws Exception {
        PersonHomeActivity activity = track(Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", uid))).setup().get();
        // The second condition covers a page whose load failed, which shows a view with "返回"
        // instead of a header, so open also returns for the refusal test.
        waitFor(() -> texts(activity.rv_header).contains("阿花") || texts(activity.getWindow().getDecorView()).contains("返回"));
        return activity;
    }

    <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /**
     * Takes recorded requests in arrival order and drops each one until a path starts with the
     * prefix. A dropped request can't be returned by a later call, so tests must ask for paths in
     * the order they are sent.
     */
    private RecordedRequest request(String path) throws Exception {
        RecordedRequest request;
        do {
            request = takeRequest();
        } while (!request.getPath().startsWith(path));
        return request;
    }

    @Test
    public void anotherUsersPageShowsTheHeaderAndFollowingCountsTheNewFan() throws Exception {
        login(5);
        route("/meet/user-home", home("{\"type\":1,\"text\":\"动态\"}", "", ""));
        route("/meet/follow-user", "{\"ret\":0}");
        PersonHomeActivity activity = open("9");
        // The uid query parameter comes from the intent extra given to open.
        assertEquals("/meet/user-home?uid=9", request("/meet/user-home").getPath());
        String header = texts(activity.rv_header);
        // The header text is the assertion message, so a failure prints what the header held.
        assertTrue(header, header.contains("阿花") && header.contains("爱跑步") && header.contains("12"));
        assertEquals(View.VISIBLE, activity.ll_userinfo_operation.getVisibility());
        assertEquals(View.GONE, activity.ll_userinfo_edit.getVisibility());
        assertTrue(texts(activity.mPagerSlidingTabStrip).contains("动态"));

        activity.ll_follow_operation.performClick();
        // The follow tap posts a form body with the page's uid and type=1.
        assertEquals("uid=9&type=1", request("/meet/follow-user").getBody().readUtf8());
        waitFor(() -> activity.ll_unfollow_operation.getVisibility() == View.VISIBLE);
        // The reply always says fans 12, so the 13 can only come from the screen raising its own
        // count after the follow succeeds.
        waitFor(() -> texts(activity.rv_header).contains("13"));
        assertEquals(View.GONE, activity.ll_follow_operation.getVisibility());

        activity.findViewById(R.id.tv_chat_operation).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9", chat.getStringExtra("uid"));
        assertEquals("阿花", chat.getStringExtra("nickname"));
    }

    @Test
    public void ownPageOffersEditingAndABlockedFollowSendsNothing() throws Exception {
        login(9);
        // With in_her_blacklist set, the follow tap only shows the refusal toast.
        route("/meet/user-home", home("{\"type\":1,\"text\":\"动态\"}", "", ",\"in_her_blacklist\":1"));
        PersonHomeActivity activity = open("9");
        assertEquals(View.GONE, activity.ll_userinfo_operation.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_userinfo_edit.getVisibility());
        activity.ll_userinfo_edit.performClick();
        assertEquals(PersonDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.ll_follow_operation.performClick();
        assertEquals("对方拒绝了你的关注", ShadowToast.getTextOfLatestToast());
        // The single request is the page load, so the refused follow sent nothing to the server.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aPageWithoutTabsShowsTheServersPrivacyNotice() throws Exception {
        login(5);
        // No tabs plus a head module of type 140 makes the screen show the module's text in the
        // blacklist panel and hide the pager. The visitor's operation bar stays visible.
        route("/meet/user-home", home("", "{\"type\":140,\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护\"}}", ""));
        PersonHomeActivity activity = open("9");
        assertEquals(View.VISIBLE, activity.ll_blacklist.getVisibility());
        assertEquals("对方设置了隐私保护", activity.tv_black_msg.getText().toString());
        assertEquals(View.GONE, activity.mViewPager.getVisibility());
        assertEquals(View.VISIBLE, activity.ll_userinfo_operation.getVisibility());
    }

    @Test
    public void aServerRefusalShowsItsTextAndTheFailedViewLeavesTheScreen() throws Exception {
        // A ret other than 0 shows the reply's text on the failed view. Tapping that text finishes
        // the activity.
        route("/meet/user-home", "{\"ret\":2,\"text\":\"用户不存在\"}");
        PersonHomeActivity activity = open("9");
        View decor = activity.getWindow().getDecorView();
        assertTrue(texts(decor).contains("用户不存在"));
        findText((ViewGroup) decor, "用户不存在").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutFollowGoesToLoginAndNoUidShowsTheEmptyPage() throws Exception {
        // No one is signed in here, so the follow tap opens LoginActivity with PERSON_HOME set to
        // 1 instead of calling the server.
        route("/meet/user-home", home("", "", ""));
        PersonHomeActivity activity = open("9");
        activity.ll_follow_operation.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelmevex.app268747.activity.LoginActivity", login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("PERSON_HOME", 0));

        // Built without a uid extra, this instance shows the empty-page text. The request count
        // staying at 1 proves it never loaded from the server.
        PersonHomeActivity empty = track(Robolectric.buildActivity(PersonHomeActivity.class, new Intent())).setup().get();
        assertTrue(texts(empty.getWindow().getDecorView()).contains(empty.getString(R.string.loading_empty)));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void sayingHiPicksAGreetingAndSendsIt() throws Exception {
        login(5);
        route("/meet/user-home", home("", "", ""));
        route("/meet/hi-list", "{\"ret\":0,\"data\":[{\"id\":3,\"text\":\"你好呀\"}]}");
        route("/meet/say-hi", "{\"ret\":0,\"data\":{\"message\":\"你好呀\",\"uid\":9}}");
        PersonHomeActivity activity = open("9");
        // The button is hidden, but performClick still runs its listener, so the say-hi flow can
        // be driven anyway.
        assertEquals("the skin does not switch say-hi on", View.GONE, activity.ll_sayhi.getVisibility());
        activity.ll_sayhi.performClick();
        assertEquals("/meet/hi-list?uid=9", request("/meet/hi-list").getPath());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你好呀"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Without resetting the guard, the tap on the greeting could fall within the double-tap
        // window and be ignored.
        forgetLastTap();
        findText((ViewGroup) dialog.getWindow().getDecorView(), "你好呀").performClick();
        // notifytext_id is the id of the only greeting in the hi-list reply. On success the toast
        // appears and the dialog closes.
        assertEquals("/meet/say-hi?uid=9&notifytext_id=3", request("/meet/say-hi").getPath());
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void blacklistingFromTheShareSheetTellsTheServerAndTheIm() throws Exception {
        login(5);
        route("/meet/user-home", home("", "", ""));
        route("/user/set-blacklist", "{\"ret\":0}");
        PersonHomeActivity activity = open("9");
        // The share button opens a sheet. Its blacklist entry opens a confirm dialog naming the
        // user.
        activity.rl_share.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        findText((ViewGroup) share.getWindow().getDecorView(), "加入黑名单").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("阿花"));
        findText((ViewGroup) confirm.getWindow().getDecorView(), "确定").performClick();
        // After the server call succeeds, the user's hx_id from ext.user ("hx9") must also be on
        // the IM client's blacklist.
        assertEquals("type=0&uid=9", request("/user/set-blacklist").getBody().readUtf8());
        waitFor(() -> "拉进黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(EMClient.getInstance().contactManager().getBlackListUsernames().contains("hx9"));
    }

    @Test
    public void aSentGiftReloadsThePage() throws Exception {
        login(5);
        route("/meet/user-home", home("", "", ""));
        route("/gift/list", "{\"ret\":0,\"data\":[{\"id\":4,\"name\":\"玫瑰\",\"gold\":10}]}");
        route("/gift/send", "{\"ret\":0}");
        PersonHomeActivity activity = open("9");
        activity.llLike.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("玫瑰"));
        findText((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "玫瑰").performClick();
        // This call drops the first page load, the gift list request and the send request, in that
        // order. The body carries the gift id from the list reply, uid 9 as both receiver and
        // target, and num 1.
        assertEquals("gift_id=4&type=4&to_uid=9&target_id=9&num=1", request("/gift/send").getBody().readUtf8());
        // Four requests in all: first load, gift list, gift send and the reload. The next matching
        // request is therefore the reload triggered by the sent gift.
        waitFor(() -> server.getRequestCount() == 4);
        assertEquals("/meet/user-home?uid=9", request("/meet/user-home").getPath());
    }

    @Test
    public void theAnonymousPageShowsThePrivacyNoticeForTheUserOfItsExtras() throws Exception {
        login(5);
        route("/meet/hi-list", "{\"ret\":0,\"data\":[],\"text\":\"今天的招呼已用完\"}");
        // No user-home reply is routed. The anonymous screen fills its header from the username
        // extra and shows the privacy notice without loading a page.
        AnonymousPersonHomeActivity activity = track(Robolectric.buildActivity(AnonymousPersonHomeActivity.class,
                new Intent().putExtra("uid", "9").putExtra("username", "小明"))).setup().get();
        waitFor(() -> texts(activity.rv_header).contains("小明"));
        assertTrue(texts(activity.ll_blacklist).contains("对方设置了隐私保护"));
        assertEquals(View.GONE, activity.ll_userinfo_operation.getVisibility());
        activity.ll_sayhi.performClick();
        assertEquals("/meet/hi-list?uid=9", request("/meet/hi-list").getPath());
        // An empty greeting list with a text shows that text as a toast instead of a dialog.
        waitFor(() -> "今天的招呼已用完".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text contains the
     * given string (not equal to it), or null. The group itself is not tested, only its
     * descendants.
     */
    public static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.TextView && ((android.widget.TextView) child).getText().toString().contains(text)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
