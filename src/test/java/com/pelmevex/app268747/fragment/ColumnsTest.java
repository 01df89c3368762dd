/*
 * Opens column, channel and special-topic screens as the app does and checks what they ask the
 * mock server and show. open hands a link to the app's scheme handler, takes the intent it
 * started, and builds that activity. find looks for a fragment among the activity's fragments and
 * one level of their children. A null body is routed where a test needs a request to fail.
 */
package com.pelmevex.app268747.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.ChannelActivity;
import com.pelmevex.app268747.activity.ColumnContainerActivity;
import com.pelmevex.app268747.activity.Forum.ForumPlateActivity;
import com.pelmevex.app268747.activity.HomeSpecialTopicActivity;
import com.pelmevex.app268747.fragment.home.HomeForumFragment;
import com.pelmevex.app268747.fragment.home.HomeTopicFragment;

import lib.common.app.util.AppUtils;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColumnsTest extends RoutedServerTest {

    /** Opens the app link the way the app does and starts the screen it went to. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils.openScheme(app, link, true);
        // The handler must have started a screen, and the message names the link when it did not.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen for " + link, intent);
        try {
            // Builds the activity from the class named in the intent and passes the intent so the
            // screen reads the link's extras. The casts are unchecked, hence the suppressed
            // warning.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Searches top-level fragments and their direct children only, returning the first match or
     * null. A fragment nested deeper is not found.
     */
    private static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * Makes count titles prefix0, prefix1 and so on; titles("post", 25) gives post0 to post24.
     */
    private static String[] titles(String prefix, int count) {
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            titles[i] = prefix + i;
        }
        return titles;
    }

    @Test
    public void columnLinkOpensTheForumFeedWhichPagesWithTheCursorOfThePageBefore() throws Exception {
        // a first page without ext: the list shows and the next page still goes on from it
        route("/forum/home-forum-data", modules("c1", null, titles("post", 25)), modules("c2", null, "last"));
        // colType 1 opens the forum feed. colId is sent as tab_id, and colName becomes the toolbar
        // title.
        ColumnContainerActivity activity = open("qianfanyun://column?colType=1&colId=5&colName=News");
        assertEquals("News", activity.tv_toolbar_title.getText().toString());
        RecordedRequest first = takeRequest();
        assertEquals("5", first.getRequestUrl().queryParameter("tab_id"));
        assertEquals("0", first.getRequestUrl().queryParameter("cursor"));

        HomeForumFragment forum = find(activity, HomeForumFragment.class);
        waitFor(() -> texts(forum.recyclerView).contains("post0"));
        // Twenty-five posts run past the screen, so a far scroll reaches the end and asks for page
        // 2 with cursor c1 from the first reply.
        forum.recyclerView.scrollBy(0, 100000);
        RecordedRequest second = takeRequest();
        assertEquals("2", second.getRequestUrl().queryParameter("page"));
        assertEquals("c1", second.getRequestUrl().queryParameter("cursor"));

        // the cached first page, without ext, stands in when the column opens again
        route("/forum/home-forum-data", (String) null);
        HomeForumFragment cached = find(open("qianfanyun://column?colType=1&colId=5&colName=News"), HomeForumFragment.class);
        waitFor(() -> texts(cached.recyclerView).contains("post0"));
    }

    @Test
    public void forumHeaderOpensItsForumAndTheCachedFirstPageStandsInForAFailedOne() throws Exception {
        // The ext carries forum info with show_entrance 1, and the header shows with that forum's
        // name.
        String ext = "{\"forumInfo\":{\"fid\":8,\"fname\":\"Town forum\",\"show_entrance\":1}}";
        route("/forum/home-forum-data", modules("c1", ext, "kept post"));
        ColumnContainerActivity activity = open("qianfanyun://column?colType=1&colId=6&colName=Town");
        HomeForumFragment forum = find(activity, HomeForumFragment.class);
        waitFor(() -> texts(forum.recyclerView).contains("kept post"));
        assertEquals(View.VISIBLE, forum.rl_top_forum.getVisibility());
        assertEquals("Town forum", forum.tv_forum_name.getText().toString());
        // The header opens the forum plate with fid 8 as a string extra.
        forum.rl_top_forum.performClick();
        Intent plate = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), plate.getComponent().getClassName());
        assertEquals("8", plate.getStringExtra("fid"));

        route("/forum/home-forum-data", (String) null);
        ColumnContainerActivity again = open("qianfanyun://column?colType=1&colId=6&colName=Town");
        HomeForumFragment cached = find(again, HomeForumFragment.class);
        // Reads past the requests of both opens before waiting for the refresh to stop.
        takeRequest();
        takeRequest();
        waitFor(() -> !cached.swipeRefreshLayout.isRefreshing());
        assertTrue(texts(cached.recyclerView).contains("kept post"));
        // Once refreshing stops, the kept post shows and the state helper view is detached, so no
        // error state covers the list.
        assertEquals(null, cached.uiStateHelper.getParent());
    }

    @Test
    public void topicColumnAsksForItsTabAndPullToRefreshStartsAgainFromCursorZero() throws Exception {
        // Two bodies: the first for the initial load and the second for the refresh.
        route("/topic/column-data", modules("t1", null, "pic one"), modules("t2", null, "pic new"));
        ColumnContainerActivity activity = open("qianfanyun://column?colType=2&colId=7&colName=Pics");
        RecordedRequest first = takeRequest();
        assertEquals("7", first.getRequestUrl().queryParameter("tab_id"));
        HomeTopicFragment topic = find(activity, HomeTopicFragment.class);
        waitFor(() -> texts(topic.getRootView()).contains("pic one"));

        // A refresh asks for page 1 at cursor 0, and the new body replaces the old rows.
        topic.onRefresh();
        RecordedRequest refresh = takeRequest();
        assertEquals("1", refresh.getRequestUrl().queryParameter("page"));
        assertEquals("0", refresh.getRequestUrl().queryParameter("cursor"));
        waitFor(() -> texts(topic.getRootView()).contains("pic new"));
        assertTrue(!texts(topic.getRootView()).contains("pic one"));
    }

    @Test
    public void channelLinkLoadsTheChannelByCidAndShowsTheFloatButtonItsColumnHandsOver() throws Exception {
        // The channel reply names channel 30 with one column, 31, of type 1, and the feed request
        // carries both ids.
        route("/home/channel", "{\"ret\":0,\"data\":{\"channel_id\":30,\"auth\":{\"tag\":\"town\"},\"columns\":"
                + "[{\"col_id\":31,\"col_name\":\"Talk\",\"col_type\":1}]}}");
        // The ext holds a share url and a float button, which end up on the channel screen.
        route("/forum/home-forum-data", modules("c1", "{\"share_url\":\"http://s/1\",\"float_btn\":{\"type\":1}}", "channel post"));
        ChannelActivity activity = open("qianfanyun://channel?cid=3&pagettitle=Town");
        assertEquals("3", takeRequest().getRequestUrl().queryParameter("cid"));
        RecordedRequest feed = takeRequest();
        assertEquals("30", feed.getRequestUrl().queryParameter("channel_id"));
        assertEquals("31", feed.getRequestUrl().queryParameter("tab_id"));
        HomeForumFragment forum = find(activity, HomeForumFragment.class);
        waitFor(() -> texts(forum.recyclerView).contains("channel post"));
        assertTrue(forum.inChannel);
        View channelRoot = activity.findViewById(R.id.fl_container);
        // The float entrance button appears in the channel container, which also shows the page
        // title from the link.
        waitFor(() -> channelRoot.findViewById(R.id.float_entrance_button) != null);
        assertTrue(texts(channelRoot).contains("Town"));
    }

    @Test
    public void channelLinkWithoutCidAsksForTheMainChannel() throws Exception {
        // Without cid the request carries none, and an empty column list shows the empty text.
        route("/home/channel", "{\"ret\":0,\"data\":{\"columns\":[]}}");
        ChannelActivity activity = open("qianfanyun://channel?pagettitle=All");
        assertEquals(null, takeRequest().getRequestUrl().queryParameter("cid"));
        waitFor(() -> texts(activity.findViewById(R.id.fl_container)).contains("暂无内容"));
    }

    @Test
    public void specialTopicTakesItsTitleAndShareFromThePage() throws Exception {
        route("/home/special-topic", modules("s1", "{\"info\":{\"name\":\"Summer\"},\"share\":{\"title\":\"S\",\"url\":\"http://s/9\"}}", "topic post"));
        // sid is an int extra and is sent as the sid query parameter; the page ext then supplies
        // the title and makes the share button visible.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeSpecialTopicActivity.class).putExtra("sid", 9);
        HomeSpecialTopicActivity activity = Robolectric.buildActivity(HomeSpecialTopicActivity.class, intent).setup().get();
        assertEquals("9", takeRequest().getRequestUrl().queryParameter("sid"));
        View share = activity.findViewById(R.id.rl_share);
        waitFor(() -> "Summer".equals(((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString()));
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(texts(activity.findViewById(R.id.fl_content)).contains("topic post"));
    }
}
