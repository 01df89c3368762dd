/*
 * Tests the screens built on the short-video and novel SDKs, whose content is set through static
 * calls on DPSdk and NovelSdk rather than the mock server. Each screen is built and the text of
 * its window is compared. forget clears the feed and the reading history after each test, so
 * static state from one test does not leak into the next. The tests cover the full, grid and
 * collect video screens, the grid's empty and failure states, and the reading history list opening
 * a book in the reader.
 */
package com.pelmevex.app268747.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.novel.NovelSdk;
import com.bytedance.sdk.dp.DPSdk;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.pangolin.NovelReadRecordActivity;
import com.pelmevex.app268747.activity.pangolin.PangolinFullVideoActivity;
import com.pelmevex.app268747.activity.pangolin.PangolinGridVideoActivity;
import com.pelmevex.app268747.activity.pangolin.UserCollectVideoActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PangolinScreensTest extends ServerTestBase {

    @After
    public void forget() {
        DPSdk.setFeed(null);
        NovelSdk.clearHistory();
    }

    private static Map<String, Object> video(String title) {
        // A feed item is a map, and only its title is set here.
        Map<String, Object> video = new HashMap<>();
        video.put("title", title);
        return video;
    }

    private static String screen(Activity activity) {
        // Collects all text in the window, so the assertions include the back label and header.
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void shortVideoScreensShowTheFeedTheSdkServes() throws Exception {
        // A single video, Cats, is served to every video screen in this test.
        DPSdk.setFeed(Collections.singletonList(video("Cats")));
        PangolinFullVideoActivity full = Robolectric.buildActivity(PangolinFullVideoActivity.class).setup().get();
        waitFor(() -> screen(full).contains("Cats"));

        PangolinGridVideoActivity grid = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup().get();
        // An exact match means the back label, the header and one item are the only text shown.
        waitFor(() -> screen(grid).equals("返回\n小视频\nCats\n"));
        assertFalse(grid.mLoadingView.isShowing());

        UserCollectVideoActivity collect = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        waitFor(() -> screen(collect).equals("返回\n我的收藏\nCats\n"));
        // The back area finishes the screen.
        collect.rl_finish.performClick();
        assertTrue(collect.isFinishing());
    }

    @Test
    public void gridShowsEmptyWhenNoVideosComeAndTheFailureWhenTheRequestFails() throws Exception {
        PangolinGridVideoActivity empty = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup().get();
        // With no feed set, loading ends and the loading view stays shown with the empty text.
        waitFor(() -> !empty.mLoadingView.isShowLoading());
        assertTrue(empty.mLoadingView.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.loading_empty), texts(empty.mLoadingView).trim());

        // The failure is set before the screen is built, and its code -3 is formatted into the
        // failure text.
        DPSdk.setFailure(-3, "network");
        PangolinGridVideoActivity failed = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup().get();
        waitFor(() -> !failed.mLoadingView.isShowLoading());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.loading_failed, -3), texts(failed.mLoadingView).trim());
    }

    @Test
    public void readingHistoryListsTheBooksReadLastFirstAndOpensOneInTheReader() throws Exception {
        NovelReadRecordActivity none = Robolectric.buildActivity(NovelReadRecordActivity.class).setup().get();
        String empty = RuntimeEnvironment.getApplication().getString(R.string.loading_empty);
        // No history yet: the empty state shows and the list has no rows.
        waitFor(() -> none.mLoadingView.isShowing() && texts(none.mLoadingView).trim().equals(empty));
        assertEquals(0, none.rv.getAdapter().getItemCount());

        // Opening two books records them in history, with Sea opened last.
        NovelSdk.openReader(RuntimeEnvironment.getApplication(), new NovelSdk.Book("b1", "Moon", null));
        NovelSdk.openReader(RuntimeEnvironment.getApplication(), new NovelSdk.Book("b2", "Sea", null));
        NovelReadRecordActivity records = Robolectric.buildActivity(NovelReadRecordActivity.class).setup().get();
        RecyclerView rv = records.rv;
        waitFor(() -> rv.getChildCount() == 2);
        // The last book read comes first: Sea, then Moon.
        assertEquals("Sea\nMoon\n", texts(rv));

        // The second row is Moon, id b1, and its click starts the reader with book_id b1.
        rv.getChildAt(1).performClick();
        Intent reader = shadowOf(records).getNextStartedActivity();
        assertEquals(NovelSdk.ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("b1", reader.getStringExtra("book_id"));
        // The reader built from that intent shows the book's title.
        NovelSdk.ReaderActivity opened = Robolectric.buildActivity(NovelSdk.ReaderActivity.class, reader).setup().get();
        assertEquals("Moon\n", screen(opened));
    }
}
