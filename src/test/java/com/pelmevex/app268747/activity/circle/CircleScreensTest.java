package com.pelmevex.app268747.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.fragment.RoutedServerTest;
import com.pelmevex.app268747.fragment.circle.DangZhiBuActivity;

import lib.common.app.util.AppUtils;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest extends RoutedServerTest {

    private Intent linkIntent(String link) {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.openScheme(app, link, true);
        // Taken from the application's shadow because openScheme is called with the application
        // context, not an activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void partyLinkFiltersTheEventsAndShowsThemUnderItsTitle() throws Exception {
        route("/circle/party-list", modules("", null, "Picnic", "Concert"));
        Intent intent = linkIntent("qianfanyun://party?cate_id=2&title=Fun");
        PartyActivity activity = Robolectric.buildActivity(PartyActivity.class, intent).setup().get();
        HttpUrl url = takeRequest().getRequestUrl();
        // cate_id and title come from the link, while tribe_id and me, absent from it, are sent
        // empty, and paging starts at 1.
        assertEquals("2", url.queryParameter("cate_id"));
        assertEquals("", url.queryParameter("tribe_id"));
        assertEquals("", url.queryParameter("me"));
        assertEquals("1", url.queryParameter("page"));
        assertEquals("Fun", activity.topView.getCenterTitle().toString());
        waitFor(() -> texts(activity.recyclerView).contains("Concert"));
        // After the first page is shown, the list's page counter has moved on to 2.
        assertEquals(2, activity.recyclerView.getmPage());
    }

    @Test
    public void emptyFirstPageShowsTheEmptyTipAndAFailedOneItsCodeWithRetry() throws Exception {
        route("/circle/party-list", "{\"ret\":0,\"data\":{\"feed\":[]}}");
        PartyActivity empty = Robolectric.buildActivity(PartyActivity.class, linkIntent("qianfanyun://party")).setup().get();
        waitFor(() -> texts(empty.mLoadingView).contains("暂无内容"));
        // With no title in the link, the screen falls back to its default title.
        assertEquals("精彩活动", empty.topView.getCenterTitle().toString());

        route("/circle/activity-members", null, modules("", null, "Ann"));
        CircleMemberActivity.naveToActivity(empty, 4);
        Intent intent = shadowOf(empty).getNextStartedActivity();
        CircleMemberActivity members = Robolectric.buildActivity(CircleMemberActivity.class, intent).setup().get();
        // This first take is the party list request from above, so the second one is the member
        // query.
        takeRequest();
        assertEquals("4", takeRequest().getRequestUrl().queryParameter("activity_id"));
        // The first member answer fails and its tip shows 500. Child 1 of the loading view is the
        // retry, which loads the second answer with "Ann".
        waitFor(() -> texts(members.mLoadingView).contains("500"));
        members.mLoadingView.getChildAt(1).performClick();
        waitFor(() -> texts(members.recyclerView).contains("Ann"));
    }

    @Test
    public void partyBranchLinkShowsTheTribesTabsAndTheFirstTabsModules() throws Exception {
        route("/tribe/tabs", "{\"ret\":0,\"data\":{\"tribe_id\":20,\"tabs\":[{\"tab_id\":1,\"tab_name\":\"Notices\"},{\"tab_id\":2,\"tab_name\":\"Members\"}]}}");
        route("/tribe/tab-data", modules("k1", null, "Meeting on Friday"));
        DangZhiBuActivity activity = Robolectric.buildActivity(DangZhiBuActivity.class, linkIntent("qianfanyun://dangzhibu?tid=3")).setup().get();
        assertEquals("3", takeRequest().getRequestUrl().queryParameter("tid"));
        // The tab-data request follows the tabs reply asynchronously, so the test waits for two
        // requests before taking the second.
        waitFor(() -> server.getRequestCount() >= 2);
        HttpUrl tab = takeRequest().getRequestUrl();
        assertEquals("20", tab.queryParameter("tribe_id"));
        // The tribe_id comes from the tabs reply rather than the link's tid, and the first tab
        // (tab_id 1) loads from cursor 0.
        assertEquals("1", tab.queryParameter("tab_id"));
        assertEquals("0", tab.queryParameter("cursor"));
        waitFor(() -> texts(activity.findViewById(R.id.fl_container)).contains("Meeting on Friday"));
        assertTrue(texts(activity.findViewById(R.id.tab_tribe)).contains("Members"));
    }
}
