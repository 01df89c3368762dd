/*
 * Binds several RecyclerView adapters inside a bare Activity and taps into their rows. show() puts
 * an adapter in a full-screen list and runs the main looper so rows exist. startedScreen() then
 * reads which screen a tap opened and with what extra. The cases cover the hot list's post links
 * and footer retry, collection deletes that follow the server's answer, history rows kept in the
 * database, and filter choices posted to the app bus.
 */
package com.pelmevex.app268747.activity.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.greendao.ViewHistoryItemEntityDao;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.Forum.SystemPostActivity;
import com.pelmevex.app268747.activity.Pai.PaiDetailActivity;
import com.pelmevex.app268747.entity.collection.CollectionEntity;
import com.pelmevex.app268747.entity.home.HomeHotEntity;
import com.pelmevex.app268747.fragment.RoutedServerTest;
import com.pelmevex.app268747.fragment.adapter.HomeHotAdapter;
import com.qianfanyun.base.entity.forum.SortData;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

import lib.app.module.event.filter.FilterSelectEvent;
import lib.common.db.DbManager;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest extends RoutedServerTest {

    /**
     * Parses JSON fixtures straight into the app's entity types, so the field names in each string
     * must match those entities.
     */
    private final Gson gson = new Gson();

    /** A screen showing the adapter in a list, the way its host would. */
    private RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Running the looper after setContentView lets layout happen, so getChildAt() finds bound
        // rows when the method returns.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String startedScreen(Activity activity, String key) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns the class name after its last dot, a colon, and the string extra under key, e.g.
        // "SystemPostActivity:41". Each call consumes the latest started intent.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + intent.getStringExtra(key);
    }

    @Test
    public void hotListOpensThePostsItShowsAndItsFooterRetries() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HomeHotEntity> hot = gson.fromJson("[{\"pushtime\":\"10:00\",\"items\":{\"header\":{\"new_title\":\"Big news\",\"type\":1,\"dataid\":41},"
                + "\"body\":[{\"new_title\":\"Small news\",\"type\":2,\"dataid\":42}]}}]", new TypeToken<List<HomeHotEntity>>() { }.getType());
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
        HomeHotAdapter adapter = new HomeHotAdapter(activity, new ArrayList<>(hot), handler);
        RecyclerView list = show(activity, adapter);
        assertTrue(texts(list).contains("Big news"));

        // The header item has type 1 and dataid 41 and opens SystemPostActivity with tid 41. The
        // body item has type 2 and dataid 42 and opens PaiDetailActivity with id 42.
        list.getChildAt(0).findViewById(R.id.hot_simpleDraweeView).performClick();
        assertEquals("SystemPostActivity:41", startedScreen(activity, "tid"));
        RecyclerView body = list.getChildAt(0).findViewById(R.id.hot_recyclerview);
        body.getChildAt(0).performClick();
        assertEquals("PaiDetailActivity:42", startedScreen(activity, "id"));

        // Footer state 3 is the one whose retry text is checked. Row 1 is the footer, after the
        // single hot group.
        adapter.setFooterState(3);
        shadowOf(Looper.getMainLooper()).idle();
        View retry = list.getChildAt(1).findViewById(R.id.tv_footer_again);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry sends message what=1 through the handler passed to the adapter, which the
        // callback records.
        assertEquals(1, (int) messages.get(0));
    }

    @Test
    public void swipeDeleteRemovesTheCollectionOnlyWhenTheServerDid() throws Exception {
        // The first delete is answered with ret 1 and the second with ret 0.
        route("/user/delete-collection", "{\"ret\":1,\"text\":\"no\"}", "{\"ret\":0}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CollectionListAdapter adapter = new CollectionListAdapter(activity, new Handler(Looper.getMainLooper()));
        adapter.dataList.addAll(gson.fromJson("[{\"tid\":7,\"source\":1,\"subject\":\"Kept\",\"author\":\"amy\",\"hits\":\"3\"},"
                + "{\"tid\":8,\"source\":0,\"subject\":\"Other\"}]", new TypeToken<List<CollectionEntity.DataEntity>>() { }.getType()));
        RecyclerView list = show(activity, adapter);
        list.getChildAt(0).findViewById(R.id.all_container).performClick();
        assertEquals("PaiDetailActivity:7", startedScreen(activity, "id"));

        // The refused delete still sends row 0's tid and source, but once the progress dialog
        // closes both rows remain.
        adapter.deleteItem(0);
        HttpUrl refused = takeRequest().getRequestUrl();
        assertEquals("7", refused.queryParameter("tid"));
        assertEquals("1", refused.queryParameter("source"));
        waitFor(() -> !adapter.progressDialog.isShowing());
        assertEquals(2, adapter.dataList.size());

        // The accepted delete drops row 0, so "Other" moves up to position 0 and the dialog is
        // closed again.
        adapter.deleteItem(0);
        takeRequest();
        waitFor(() -> adapter.dataList.size() == 1);
        assertEquals("Other", adapter.getItem(0).getSubject());
        assertFalse(adapter.progressDialog.isShowing());
    }

    @Test
    public void historyRowsOpenTheirPostAndRemovingOneDeletesItFromTheDatabase() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The DAO comes from the shared DbManager, so the rows inserted here are what loadAll()
        // feeds the adapter.
        ViewHistoryItemEntityDao dao = DbManager.getInstance().getViewHistoryDao();
        dao.insert(new ViewHistoryItemEntity(null, 51, 1, "<b>First</b>", "amy", "today", -1, 2));
        dao.insert(new ViewHistoryItemEntity(null, 52, 0, "Second", "bob", "today", 0, 0));
        ViewHistoryAdapter adapter = new ViewHistoryAdapter(activity);
        adapter.addData(dao.loadAll());
        RecyclerView list = show(activity, adapter);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.num_like).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.num_like).getVisibility());
        // Tapping row 0 opens SystemPostActivity with the row's side id 51 as tid.
        list.getChildAt(0).performClick();
        assertEquals("SystemPostActivity:51", startedScreen(activity, "tid"));

        // removeItem and clearData write through to the table: after removing row 0 only side id
        // 52 remains, and clearData leaves count 0.
        adapter.removeItem(0);
        assertEquals(1, dao.loadAll().size());
        assertEquals(52, dao.loadAll().get(0).getSide_id());
        adapter.clearData();
        assertEquals(0, dao.count());
    }

    /**
     * Records every FilterSelectEvent delivered to onEvent while registered on the app bus.
     */
    public static class FilterEvents {
        final List<FilterSelectEvent> events = new ArrayList<>();

        public void onEvent(FilterSelectEvent event) {
            events.add(event);
        }
    }

    @Test
    public void filterKeepsOneOptionPerCategoryAndPostsEachNewChoice() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SortData> sorts = gson.fromJson("[{\"sortid\":3,\"kindid\":4,\"name\":\"Area\",\"select\":[{\"name\":\"All\"},{\"name\":\"North\"}]}]",
                new TypeToken<List<SortData>>() { }.getType());
        FilterEvents listener = new FilterEvents();
        MyApplication.getBus().register(listener);
        try {
            RecyclerView list = show(activity, new FilterContentAdapter(activity, sorts));
            // Building the adapter marks each category's first option as selected.
            assertTrue(sorts.get(0).getSelect().get(0).isSelect());
            RecyclerView options = list.getChildAt(0).findViewById(R.id.rv_select);
            options.getChildAt(0).performClick();
            // Tapping the option that is already selected posts nothing.
            assertEquals(0, listener.events.size());

            // Tapping "North" posts one event carrying the category's sortid 3 and the option
            // name, and clears the first option's flag.
            options.getChildAt(1).performClick();
            assertEquals(1, listener.events.size());
            assertEquals("fliter_select", listener.events.get(0).getType());
            assertEquals(3, listener.events.get(0).getData().getSortid());
            assertEquals("North", listener.events.get(0).getData().getName());
            assertFalse(sorts.get(0).getSelect().get(0).isSelect());
        } finally {
            // Unregistering in finally keeps the listener off the shared bus even when an
            // assertion fails.
            MyApplication.getBus().unregister(listener);
        }
    }
}
