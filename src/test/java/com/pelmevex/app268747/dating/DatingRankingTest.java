/*
 * Checks three ranking screens built on a tab pager. The charm and popularity lists each ask for
 * two ranking types and fill one page per tab. The gift list does the same for received and sent
 * gifts, covering empty, refused and failed states. Since the two pages request at the same time,
 * paths are compared as a set, and each page is read through the pager adapter's fragments.
 */
package com.pelmevex.app268747.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.SlidingTabLayout;
import com.pelmevex.app268747.activity.DatingCharmListActivity;
import com.pelmevex.app268747.activity.DatingGiftActivity;
import com.pelmevex.app268747.activity.DatingGiftPopularityActivity;
import com.pelmevex.app268747.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DatingRankingTest extends DatingTestBase {

    /**
     * Builds a ranking body in which names get user ids from 1 and counts from 100 downward, so
     * two names give 100 and 99. A non-null userSend is added as the caller's own entry under
     * user_send.
     */
    private static String rank(String userSend, String... names) {
        StringBuilder json = new StringBuilder("{\"ret\":0,\"data\":{\"list\":[");
        for (int i = 0; i < names.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"user_id\":").append(i + 1).append(",\"username\":\"")
                    .append(names[i]).append("\",\"num\":\"").append(100 - i).append("\"}");
        }
        return json.append("]").append(userSend == null ? "" : ",\"user_send\":" + userSend).append("}}").toString();
    }

    /**
     * Reads the page through the adapter's fragment rather than the pager's children; that
     * fragment's view may still be null.
     */
    private static View pageView(android.app.Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * A null view reads as an empty string, so waitFor keeps polling until the page is built.
     */
    private static String page(android.app.Activity activity, int index) {
        View view = pageView(activity, index);
        return view == null ? "" : texts(view);
    }

    /**
     * Collects the paths of the next count requests into a set, so the order in which parallel
     * requests arrive does not matter.
     */
    private Set<String> paths(int count) throws Exception {
        Set<String> paths = new HashSet<>();
        for (int i = 0; i < count; i++) {
            paths.add(takeRequest().getPath());
        }
        return paths;
    }

    @Test
    public void charmListShowsTheWeekAndTotalRankingsOfTheUser() throws Exception {
        serve("/meet/charm-list?uid=7&type=0", rank(null, "Alice", "Bob"),
                "/meet/charm-list?uid=7&type=1", rank(null, "Carol"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingCharmListActivity.class).putExtra("uid", "7");
        DatingCharmListActivity activity = Robolectric.buildActivity(DatingCharmListActivity.class, intent).setup().get();
        // Both tabs ask with the uid extra, one with type 0 and one with type 1.
        assertEquals(Set.of("/meet/charm-list?uid=7&type=0", "/meet/charm-list?uid=7&type=1"), paths(2));
        // Each row reads rank, name, count, so the first page must read ranks 1 and 2 with counts
        // 100 and 99.
        waitFor(() -> page(activity, 0).equals("1\nAlice\n100\n2\nBob\n99\n") && page(activity, 1).contains("Carol"));

        ViewGroup tabs = activity.findViewById(R.id.tab_layout);
        assertEquals("周榜\n总榜\n", texts(tabs));
        // Tapping the second tab's title must move the pager to index 1.
        tap(((SlidingTabLayout) tabs).getTitleView(1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        tap(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void popularityBottomBarShowsMyPlaceAndSendsGuestsToLogin() throws Exception {
        // The caller's own entry, rank 12, fills the bottom bar below the list.
        String me = "{\"rank\":\"12\",\"username\":\"Me\",\"avatar\":\"\"}";
        // Nobody is signed in, so both requests carry uid 0.
        serve("/meet/popularity-list?uid=0&type=0", rank(me, "Dan"), "/meet/popularity-list?uid=0&type=1", rank(me, "Eve"));
        ActivityController<DatingGiftPopularityActivity> controller = Robolectric.buildActivity(DatingGiftPopularityActivity.class).setup();
        DatingGiftPopularityActivity activity = controller.get();
        assertEquals(Set.of("/meet/popularity-list?uid=0&type=0", "/meet/popularity-list?uid=0&type=1"), paths(2));
        waitFor(() -> page(activity, 0).contains("Dan") && page(activity, 1).contains("Eve"));
        assertEquals("人气榜", activity.<android.widget.TextView>findViewById(R.id.title).getText().toString());
        assertEquals("12", activity.<android.widget.TextView>findViewById(R.id.rank).getText().toString());
        assertEquals("Me", activity.<android.widget.TextView>findViewById(R.id.username).getText().toString());

        // A guest's tap opens login and keeps the screen open. After signing in as user 5, the
        // same tap finishes it.
        tap(activity.findViewById(R.id.bottom_button));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(!activity.isFinishing());
        signIn(5);
        tap(activity.findViewById(R.id.bottom_button));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void giftsShowReceivedAndSentWithEmptyErrorAndRetryStates() throws Exception {
        // Received gifts (type 0) have one entry and sent gifts (type 1) none. A row reads name,
        // then gift with count as x3, then time.
        serve("/meet/gift-list?type=0&page=1", "{\"ret\":0,\"data\":[{\"username\":\"Fay\",\"gift_name\":\"玫瑰\",\"gift_num\":3,\"time_desc\":\"昨天\"}]}",
                "/meet/gift-list?type=1&page=1", "{\"ret\":0,\"data\":[]}");
        DatingGiftActivity activity = Robolectric.buildActivity(DatingGiftActivity.class).setup().get();
        waitFor(() -> page(activity, 0).equals("Fay\n玫瑰 x3\n昨天\n") && page(activity, 1).equals("暂无数据\n"));
        assertEquals("我收到的\n我送出的\n", texts(activity.findViewById(R.id.tab_layout)));

        // a refusal shows the server's words; a failed call offers to load again
        serve("/meet/gift-list?type=0&page=1", "{\"ret\":1200,\"text\":\"请先完善交友资料\"}");
        DatingGiftActivity refused = Robolectric.buildActivity(DatingGiftActivity.class).setup().get();
        waitFor(() -> page(refused, 0).equals("请先完善交友资料\n") && page(refused, 1).equals("加载失败，点击重试\n"));
        // Each serve call replaces the earlier routes, so only the sent page is served. Tapping
        // its state text reloads just that page.
        serve("/meet/gift-list?type=1&page=1", "{\"ret\":0,\"data\":[{\"username\":\"Gus\",\"gift_name\":\"钻戒\",\"gift_num\":1}]}");
        tap(pageView(refused, 1).findViewById(R.id.tv_state_dating_list));
        // Without time_desc the row has only the name and gift lines.
        waitFor(() -> page(refused, 1).equals("Gus\n钻戒 x1\n"));
    }
}
