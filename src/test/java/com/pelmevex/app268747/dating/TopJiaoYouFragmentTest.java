/*
 * Tests the dating feed fragment hosted in a bare FragmentActivity. Page 1 brings a head notice
 * and user cards, and the list pages on until an empty feed. Cards open a user's dating home or a
 * greeting dialog, and a closed notice is remembered in preferences. The controller field lets the
 * After hook destroy each activity; one test destroys its first before starting a second.
 */
package com.pelmevex.app268747.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.DatingHomeActivity;
import com.pelmevex.app268747.fragment.TopJiaoYouFragment;

import lib.common.util.prefs.PreferenceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TopJiaoYouFragmentTest extends DatingTestBase {

    /**
     * The head holds one notice. Of the two feed cards, the first has VIP and online flags, age
     * and height; the second has a job and a hot tag but no VIP flag.
     */
    static final String PAGE_1 = "{\"ret\":0,\"data\":{\"head\":[{\"type\":2108,\"data\":{\"text\":\"文明交友\"}}],\"feed\":["
            + "{\"type\":1,\"data\":{\"user_id\":\"31\",\"username\":\"Lily\",\"age\":\"25\",\"height\":\"165cm\",\"is_vip\":1,\"is_online\":1}},"
            + "{\"type\":1,\"data\":{\"user_id\":\"32\",\"username\":\"Max\",\"job\":\"IT\",\"hot_tag\":2}}]}}";
    /**
     * An empty feed ends the paging.
     */
    static final String NO_MORE = "{\"ret\":0,\"data\":{\"feed\":[]}}";

    private ActivityController<FragmentActivity> controller;

    /**
     * commitNow adds the fragment at once, so its views exist when start returns.
     */
    private FragmentActivity start() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TopJiaoYouFragment()).commitNow();
        return controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    private static String top(FragmentActivity activity) {
        return texts(activity.findViewById(R.id.rv_top_jiaoyou));
    }

    private static RecyclerView grid(FragmentActivity activity) {
        return activity.findViewById(R.id.rv_jiaoyou);
    }

    @Test
    public void datingListShowsTheNoticeAndCardsPagingOnToTheEndAndOpensAUser() throws Exception {
        serve("/meet/dating-list?page=1", PAGE_1, "/meet/dating-list?page=2", NO_MORE);
        FragmentActivity activity = start();
        // Page 2 is asked for without any scroll, and the wait ends at the no-more footer.
        waitFor(() -> texts(grid(activity)).endsWith("没有更多了\n"));
        assertEquals("/meet/dating-list?page=1", takeRequest().getPath());
        assertEquals("/meet/dating-list?page=2", takeRequest().getPath());
        assertEquals("文明交友\n×\n", top(activity));
        // The first card reads online, say-hi, name, then age and height joined by a dot. The
        // second card shows its job in that place.
        assertEquals("在线\n打招呼\nLily\n25·165cm\n打招呼\nMax\nIT\n没有更多了\n", texts(grid(activity)));
        // The VIP badge follows is_vip: it shows on the first card and is hidden on the second,
        // which has no flag.
        assertEquals(View.VISIBLE, grid(activity).getChildAt(0).findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());
        assertEquals(View.GONE, grid(activity).getChildAt(1).findViewById(R.id.iv_vip_item_jiaoyou).getVisibility());

        tap(grid(activity).getChildAt(0));
        Intent next = nextStarted(activity);
        assertEquals(DatingHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("user_id"));
    }

    @Test
    public void aClosedNoticeStaysOff() throws Exception {
        serve("/meet/dating-list?page=1", PAGE_1, "/meet/dating-list?page=2", NO_MORE);
        FragmentActivity activity = start();
        waitFor(() -> top(activity).equals("文明交友\n×\n"));
        tap(activity.findViewById(R.id.iv_close_notice_jiaoyou));
        waitFor(() -> top(activity).isEmpty());
        // Closing stores false under show_meet_notice.
        assertFalse(PreferenceStore.getInstance().getBoolean("show_meet_notice", true));
        controller.destroy();

        // A new activity and fragment on the same routes show no notice, although page 1 still
        // carries it.
        FragmentActivity again = start();
        waitFor(() -> texts(grid(again)).endsWith("没有更多了\n"));
        assertEquals("", top(again));
    }

    @Test
    public void sayHiFromACardSendsThePickedGreetingToThatUser() throws Exception {
        signIn(5);
        serve("/meet/dating-list?page=1", PAGE_1, "/meet/dating-list?page=2", NO_MORE,
                "/meet/hi-list?uid=32", "{\"ret\":0,\"data\":[{\"id\":3,\"text\":\"你好呀\"}]}",
                "/meet/say-hi?uid=32&notifytext_id=3", "{\"ret\":0,\"data\":{}}");
        FragmentActivity activity = start();
        waitFor(() -> texts(grid(activity)).endsWith("没有更多了\n"));
        // The second card's hi button aims at user 32, and the dialog header shows that user's
        // name.
        tap(grid(activity).getChildAt(1).findViewById(R.id.iv_hi_item_jiaoyou));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView greetings = ShadowDialog.getLatestDialog().findViewById(R.id.rv_hi_user);
        waitFor(() -> greetings.getChildCount() == 1);
        assertEquals("Max", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name_hi_user)).getText().toString());

        tap(greetings.getChildAt(0));
        // Four requests are expected: two pages, the greeting list, then say-hi. The page requests
        // are skipped.
        waitFor(() -> server.getRequestCount() == 4);
        takeRequest();
        takeRequest();
        assertEquals("/meet/hi-list?uid=32", takeRequest().getPath());
        assertEquals("/meet/say-hi?uid=32&notifytext_id=3", takeRequest().getPath());
    }

    @Test
    public void aFailedPageOffersToLoadAgain() throws Exception {
        // With no routes page 1 gets 404, and the list shows the retry footer.
        serve();
        FragmentActivity activity = start();
        waitFor(() -> texts(grid(activity)).equals("加载失败，点击重试\n"));
        serve("/meet/dating-list?page=1", PAGE_1, "/meet/dating-list?page=2", NO_MORE);
        tap(activity.findViewById(R.id.tv_footer_again));
        waitFor(() -> texts(grid(activity)).endsWith("Max\nIT\n没有更多了\n"));
        // Both recorded requests are for page 1: the failed one and the retry.
        assertEquals("/meet/dating-list?page=1", takeRequest().getPath());
        assertEquals("/meet/dating-list?page=1", takeRequest().getPath());
    }
}
