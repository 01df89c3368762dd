/*
 * Tests the pai list fragments, each hosted in a bare FragmentActivity, against the mock server.
 * show adds a fragment with commitNow, so its views exist when show returns, and it keeps the
 * controller so close can destroy the activity after each test. The active-users tests check the
 * page 1 request for tab 3, the follow labels and bus events that change them, a refresh, and a
 * retry after a failed load. The custom page is checked to start empty without any request.
 */
package com.pelmevex.app268747.pai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.fragment.pai.PaiActiveFragment;
import com.pelmevex.app268747.fragment.pai.PaiCustomFragment_New;

import java.util.concurrent.TimeUnit;

import lib.common.base.event.PaiActiveEvent;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PaiListsTest extends ServerTestBase {

    /**
     * Two type 1 user entries: user 7 not followed and user 8 followed; Bob has no desc, so his
     * row has only a name and a label.
     */
    static final String USERS = "{\"ret\":0,\"data\":{\"feed\":["
            + "{\"type\":1,\"data\":{\"user_id\":\"7\",\"user_name\":\"Ann\",\"desc\":\"hi\",\"is_followed\":0}},"
            + "{\"type\":1,\"data\":{\"user_id\":\"8\",\"user_name\":\"Bob\",\"is_followed\":1}}]}}";

    private ActivityController<FragmentActivity> controller;

    private FragmentActivity show(Fragment fragment) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return controller.get();
    }

    @After
    public void close() {
        // Runs after every test; each test calls show first, so controller is set by then.
        controller.destroy();
    }

    @Test
    public void activeUsersLoadForTheTabAndFollowChangesMadeElsewhereShow() throws Exception {
        reply(USERS);
        PaiActiveFragment fragment = PaiActiveFragment.newInstance(3);
        show(fragment);
        RecordedRequest first = takeRequest();
        assertEquals("/pai/active-list?page=1&tab_id=3", first.getPath());
        // Rows render as name, desc and follow label; startsWith leaves room for anything after
        // them.
        waitFor(() -> texts(fragment.recyclerView).startsWith("Ann\nhi\n关注\nBob\n已关注\n"));

        // Only user 7's label changes, to 已关注; Bob's row still reads 已关注 after the second event.
        MyApplication.getBus().post(new PaiActiveEvent(true, 7, 1));
        MyApplication.getBus().post(new PaiActiveEvent(false, 8, 0));
        waitFor(() -> texts(fragment.recyclerView).startsWith("Ann\nhi\n已关注\nBob\n已关注\n"));

        // a refresh (the tab tapped again) starts over from page 1 after its scroll
        reply("{\"ret\":0,\"data\":{\"feed\":[]}}");
        // The refresh request goes out only once the main looper advances, which is why the test
        // idles it for a second.
        fragment.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("/pai/active-list?page=1&tab_id=3", takeRequest().getPath());
    }

    @Test
    public void aFailedFirstPageShowsTheFailureAndATapAsksAgain() throws Exception {
        reply("{\"ret\":500,\"text\":\"busy\"}");
        PaiActiveFragment fragment = PaiActiveFragment.newInstance(3);
        show(fragment);
        takeRequest();
        // Failure state: the helper is showing and has some text.
        waitFor(() -> fragment.uiStateHelper.isShowing() && !texts(fragment.uiStateHelper).isEmpty());
        reply(USERS);
        // Its second child is the retry, and the USERS reply answers the new page 1 request.
        fragment.uiStateHelper.getChildAt(1).performClick();
        assertEquals("/pai/active-list?page=1&tab_id=3", takeRequest().getPath());
        waitFor(() -> texts(fragment.recyclerView).startsWith("Ann\n"));
    }

    @Test
    public void customPaiPageShowsItsListWithoutAskingTheServer() throws Exception {
        PaiCustomFragment_New fragment = PaiCustomFragment_New.newInstance();
        show(fragment);
        RecyclerView list = (RecyclerView) fragment.getScrollView();
        // No items and no recorded request: this page loads without the server.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, server.getRequestCount());
    }
}
