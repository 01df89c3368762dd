/*
 * Drives the visitor-footprint screen through the path-keyed mock server of the base class.
 * Visitors load page by page, and tapping a row opens that user's dating home. The say-hi option
 * fetches greetings, shows them in a dialog and posts the picked one; whether anyone is signed in
 * decides between login and the server. The controller field holds the started activity so the
 * After hook can destroy it; the last test destroys its first activity itself before starting a
 * second.
 */
package com.pelmevex.app268747.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.DatingFootprintActivity;
import com.pelmevex.app268747.activity.DatingHomeActivity;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.wedgit.dialog.HiUserDialog;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DatingFootprintActivityTest extends DatingTestBase {

    /**
     * A single visitor, user 21, nested under user.data, with age, height, education, a visit
     * count and a last-visit description. The row text asserted below follows these fields in that
     * order.
     */
    static final String VISITOR = "{\"ret\":0,\"data\":[{\"user\":{\"data\":{\"user_id\":\"21\",\"username\":\"Ivy\","
            + "\"is_vip\":1,\"gender\":2,\"age\":\"24\",\"height\":\"168cm\",\"education\":\"本科\"}},"
            + "\"times_desc\":\"来访3次\",\"last_access_desc\":\"2小时前\"}]}";
    /**
     * An empty data array, used as the page after the last one and as an empty first page.
     */
    static final String NONE = "{\"ret\":0,\"data\":[]}";

    private ActivityController<DatingFootprintActivity> controller;

    private DatingFootprintActivity start() {
        controller = Robolectric.buildActivity(DatingFootprintActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    private static RecyclerView list(DatingFootprintActivity activity) {
        return activity.findViewById(R.id.rv_dating_footprint);
    }

    @Test
    public void visitorsShowAPageAtATimeAndOpenTheVisitorsDatingHome() throws Exception {
        // Page 1 has one visitor and page 2 none, so after load-more the footer switches from
        // load-more to the no-more text.
        serve("/meet/visitor-list?page=1", VISITOR, "/meet/visitor-list?page=2", NONE);
        DatingFootprintActivity activity = start();
        waitFor(() -> texts(list(activity)).equals("Ivy\n24\n168cm\n本科\n来访3次 · 2小时前\n打招呼\n×\n加载更多\n"));

        tap(activity.findViewById(R.id.tv_footer_loadmore));
        // Waits for the second request to arrive, then skips the first recorded request so the
        // next read is the page 2 request.
        waitFor(() -> server.getRequestCount() == 2);
        takeRequest();
        assertEquals("/meet/visitor-list?page=2", takeRequest().getPath());
        waitFor(() -> texts(list(activity)).endsWith("打招呼\n×\n没有更多了\n"));

        // The row tap must start the dating home with user_id 21, taken from the nested user data.
        tap(list(activity).getChildAt(0));
        android.content.Intent next = nextStarted(activity);
        assertEquals(DatingHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("user_id"));
    }

    @Test
    public void sayHiShowsTheGreetingsAndSendsThePickedOne() throws Exception {
        // Signed in as user 5, so say-hi asks the server instead of starting login.
        signIn(5);
        serve("/meet/visitor-list?page=1", VISITOR,
                "/meet/hi-list?uid=21", "{\"ret\":0,\"data\":[{\"id\":3,\"text\":\"你好呀\"},{\"id\":4,\"text\":\"交个朋友\"}]}",
                "/meet/say-hi?uid=21&notifytext_id=4", "{\"ret\":0,\"data\":{\"message\":\"\"}}");
        DatingFootprintActivity activity = start();
        waitFor(() -> list(activity).getChildCount() > 0);
        takeRequest();

        tap(activity.findViewById(R.id.tv_option_dating_footprint));
        assertEquals("/meet/hi-list?uid=21", takeRequest().getPath());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HiUserDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.findViewById(R.id.rv_hi_user);
        waitFor(() -> texts(sheet).equals("你好呀\n交个朋友\n"));
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("Ivy\n"));

        // Picking the second greeting closes the dialog before the POST is checked.
        tap(((RecyclerView) sheet).getChildAt(1));
        assertFalse(dialog.isShowing());
        RecordedRequest sent = takeRequest();
        assertEquals("POST", sent.getMethod());
        assertEquals("/meet/say-hi?uid=21&notifytext_id=4", sent.getPath());
        waitFor(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sayHiNeedsLoginAndShowsTheServersWordsWhenNoGreetingMayBeSent() throws Exception {
        serve("/meet/visitor-list?page=1", VISITOR);
        DatingFootprintActivity activity = start();
        waitFor(() -> list(activity).getChildCount() > 0);
        View sayHi = activity.findViewById(R.id.tv_option_dating_footprint);
        tap(sayHi);
        // With nobody signed in, the tap only starts login, and the request count stays at 1, the
        // visitor page.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, server.getRequestCount());

        signIn(5);
        // A success ret with an empty list and a refusing ret both show the server's text as a
        // toast. No dialog is shown at any point in this test.
        serve("/meet/hi-list?uid=21", "{\"ret\":0,\"text\":\"暂无可用的招呼语\",\"data\":[]}");
        tap(sayHi);
        waitFor(() -> "暂无可用的招呼语".equals(ShadowToast.getTextOfLatestToast()));
        serve("/meet/hi-list?uid=21", "{\"ret\":1560,\"text\":\"今日打招呼次数已用完\"}");
        tap(sayHi);
        waitFor(() -> "今日打招呼次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void noVisitorsSaySoAndAFailedFirstPageLoadsAgainOnTap() throws Exception {
        serve("/meet/visitor-list?page=1", NONE);
        DatingFootprintActivity empty = start();
        waitFor(() -> empty.findViewById(R.id.tv_empty_dating_footprint).getVisibility() == View.VISIBLE);
        assertEquals(0, list(empty).getChildCount());
        // Destroyed here so the second start gets a fresh activity; the After hook then destroys
        // that one.
        controller.destroy();

        // With no routes every request gets 404, so the first page fails and the loading view
        // shows the code.
        serve();
        DatingFootprintActivity activity = start();
        waitFor(() -> texts(activity.mLoadingView).contains("404"));
        serve("/meet/visitor-list?page=1", VISITOR);
        // The page is routed before the retry tap; once rows show, the loading view is detached.
        tap(activity.mLoadingView.getChildAt(1));
        waitFor(() -> texts(list(activity)).startsWith("Ivy\n"));
        assertNull(activity.mLoadingView.getParent());
    }
}
