package com.pelmevex.app268747.activity.My;

import static com.pelmevex.app268747.activity.My.PersonHomeActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyMeetActivityTest extends ServerTestBase {

    private ActivityController<MyMeetActivity> controller;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void theLikesTabsListTheirUsersAndOpenTheirHomePages() throws Exception {
        login(5);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().endsWith("page=1")
                        ? "{\"ret\":0,\"data\":[{\"user_id\":9,\"user_name\":\"阿花\",\"age\":\"26岁\",\"height\":\"165cm\"}]}"
                        : "{\"ret\":0,\"data\":[]}");
            }
        });
        controller = Robolectric.buildActivity(MyMeetActivity.class).setup();
        MyMeetActivity activity = controller.get();
        String tabs = texts(activity.findViewById(R.id.tabLayout));
        assertTrue(tabs, tabs.contains("喜欢我的") && tabs.contains("我喜欢的") && tabs.contains("互相喜欢"));
        assertEquals("喜欢", texts(activity.findViewById(R.id.tool_bar)).trim());
        RecyclerView list = ((ViewPager) activity.findViewById(R.id.vp_content)).getChildAt(0).findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        java.util.Set<String> asked = new java.util.TreeSet<>();
        for (int i = 0; i < 6; i++) {
            asked.add(takeRequest().getPath());
        }
        assertEquals("each tab reads its first page, then the next one that ends it", "[/meet/like-list?type=0&page=1, "
                + "/meet/like-list?type=0&page=2, /meet/like-list?type=1&page=1, /meet/like-list?type=1&page=2, "
                + "/meet/like-list?type=2&page=1, /meet/like-list?type=2&page=2]", asked.toString());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).contains("26岁 · 165cm"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("9", home.getStringExtra("uid"));
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        controller = Robolectric.buildActivity(MyMeetActivity.class).setup();
        assertEquals("com.pelmevex.app268747.activity.LoginActivity",
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
    }
}
