/*
 * Robolectric tests of the home screen, run against a server that answers by path. Each test
 * registers its replies before building MainTabActivity, because the HomeFragment hosted in
 * main_content asks for its columns while the activity is being set up. The tests then check the
 * requests the fragment sends and what it shows: the column tabs, the first column's feed, the
 * more-columns panel, and the error view with its retry.
 */
package com.pelmevex.app268747.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.fragment.home.HomeForumFragment;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends RoutedServerTest {

    /**
     * Two columns. Column 11 is the one whose feed is requested first. Column 12 has col_type 9,
     * and the panel test expects that column's page to be a DefaultFragment.
     */
    private static final String CHANNEL = "{\"ret\":0,\"data\":{\"columns\":["
            + "{\"col_id\":11,\"col_name\":\"Local\",\"col_type\":1},"
            + "{\"col_id\":12,\"col_name\":\"Soon\",\"col_type\":9}]}}";

    private HomeFragment home(MainTabActivity activity) {
        // The home screen is whatever fragment sits in main_content. The cast fails if anything
        // else is shown there.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void mainScreenShowsTheColumnsAsTabsAndTheFirstColumnsFeed() throws Exception {
        route("/home/channel", CHANNEL);
        route("/forum/home-forum-data", modules("c1", null, "First post", "Second post"));
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        HomeFragment home = home(activity);

        // The first request the server records is the column request. This shows no feed is asked
        // for until the tabs are known.
        RecordedRequest channel = takeRequest();
        assertEquals("/home/channel", channel.getRequestUrl().encodedPath());
        // Tabs appear only after the reply has been handled, so the test waits for them rather
        // than asserting at once.
        waitFor(() -> home.tabLayout.getTabCount() == 2);
        assertEquals("Local\nSoon\n", texts(home.tabLayout));

        // The feed request for the first column carries that column's col_id as tab_id, plus page
        // 1 and cursor 0.
        RecordedRequest feed = takeRequest();
        assertEquals("11", feed.getRequestUrl().queryParameter("tab_id"));
        assertEquals("1", feed.getRequestUrl().queryParameter("page"));
        assertEquals("0", feed.getRequestUrl().queryParameter("cursor"));
        // The current page is the forum page for column 11. Its list fills once the two module
        // titles from the routed feed arrive.
        HomeForumFragment forum = (HomeForumFragment) home.getCurrentPage();
        waitFor(() -> texts(forum.recyclerView).contains("Second post"));
    }

    @Test
    public void moreColumnsPanelListsTheColumnsAndJumpsToTheTappedOne() throws Exception {
        route("/home/channel", CHANNEL);
        route("/forum/home-forum-data", modules("c1", null, "Post"));
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        HomeFragment home = home(activity);
        waitFor(() -> home.tabLayout.getTabCount() == 2);

        // The panel becomes visible as soon as the button is clicked. Its list of columns fills
        // afterwards, which is why the wait comes after the visibility check.
        home.crossButton.performClick();
        assertEquals(View.VISIBLE, home.rl_channel.getVisibility());
        RecyclerView list = home.rl_channel.findViewById(R.id.rv_more_columns);
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("Soon"));

        // Tapping the second row ("Soon") moves the pager to item 1 and hides the panel again.
        list.getChildAt(1).performClick();
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals(View.GONE, home.rl_channel.getVisibility());
        // The page for the col_type 9 column must be a DefaultFragment that has reached the
        // resumed state.
        waitFor(() -> home.getCurrentPage() instanceof DefaultFragment && home.getCurrentPage().isResumed());
    }

    @Test
    public void failedColumnsShowTheCodeAndRetryAsksAgain() throws Exception {
        // The first column request gets a 500 reply. Every later request gets CHANNEL.
        route("/home/channel", null, CHANNEL);
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        HomeFragment home = home(activity);
        // The error view shows the failing HTTP status code.
        waitFor(() -> texts(home.uiStateHelper).contains("500"));

        // Child 1 of the state view acts as the retry control. Tapping it sends a second column
        // request, which this time succeeds.
        home.uiStateHelper.getChildAt(1).performClick();
        waitFor(() -> home.tabLayout.getTabCount() == 2);
        // After a successful retry, the state view is taken out of the layout altogether.
        assertEquals(null, home.uiStateHelper.getParent());
    }
}
