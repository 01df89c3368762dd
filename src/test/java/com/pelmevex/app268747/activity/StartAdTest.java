/*
 * Drives StartActivity under Robolectric against a mock server. Each test queues replies, then
 * builds the activity through start(). It idles the paused main looper to move the countdown and
 * reads back which activities were started. The cases are an own ad (type 500) counting down to
 * MainTabActivity, the skip button, and tapping an own ad or the strip of a cloud ad (type 510,
 * fetched by a second request) along with the click reports those taps send. The last case covers
 * configs that leave nothing to show, so the screen goes straight on.
 */
package com.pelmevex.app268747.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app268747.MainTabActivity;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.ServerTestBase;

import com.wangjing.utilslibrary.ClickUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start-up ad that StartActivity shows (FullAdWeight) before the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAdTest extends ServerTestBase {

    /**
     * Builds a start-ad reply holding one type 500 ad whose display time is time milliseconds.
     * extra is spliced in just before the closing braces, so it must be empty or begin with a
     * comma, as ",\"button_tip\":..." does.
     */
    private static String ownAd(int time, String extra) {
        return "{\"ret\":0,\"data\":[{\"type\":500,\"data\":{\"ad_id\":9,\"ad_type\":1,\"name\":\"新品\","
                + "\"direct\":\"qianfanyun://channel?cid=3\",\"attach\":[{\"url\":\"file:///none/ad.jpg\",\"type\":1}],"
                + "\"time\":" + time + ",\"show_pass_type\":0,\"show_ad\":1,\"start_at\":0,\"expire_at\":4102444800" + extra + "}}]}";
    }

    @Before
    public void forgetEarlierTaps() throws Exception {
        // ClickUtil keeps the last tap's time across tests, while each test's clock starts anew
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        // setLong with a null target works only because lastClickTime is static, so one reset
        // covers every ClickUtil caller in the next test.
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private StartActivity start() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Consuming the start-ad request here means a caller's next takeRequest() sees the
        // follow-up request, such as the cloud ad lookup or a click report.
        assertEquals("/init/start-ad", takeRequest().getPath());
        return activity;
    }

    private static void idle(long millis) {
        // Runs only the main-looper tasks that fall due within millis, which is how the tests step
        // the countdown one chunk at a time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void ownAdShowsCountsDownAndGoesOn() throws Exception {
        // A 14-character tip is shown as its first 12 characters plus three dots, as the assertion
        // below expects.
        reply(ownAd(3000, ",\"button_tip\":\"点我看看新品上市的最新消息吧\""));
        StartActivity activity = start();
        waitFor(() -> activity.findViewById(R.id.btn_pass) != null && activity.findViewById(R.id.btn_pass).getVisibility() == View.VISIBLE);
        TextView skip = activity.findViewById(R.id.btn_pass);
        assertEquals("点我看看新品上市的最新消...", ((TextView) activity.findViewById(R.id.tv_watch_ad)).getText().toString());
        assertEquals("广告", ((TextView) activity.findViewById(R.id.tv_ad_tag)).getText().toString());
        // With time 3000, after 1.1 s the label shows 2 seconds left and nothing has started.
        // After 2 s more, 3.1 s in all, MainTabActivity starts and the activity finishes.
        idle(1100);
        assertEquals("跳过 2s", skip.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(2000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipGoesOnAtOnceAndAZeroTimeShowsThreeSeconds() throws Exception {
        // A time of 0 still counts down: after 1.1 s the label reads the same 2 s as with 3000, so
        // zero falls back to three seconds.
        reply(ownAd(0, ""));
        StartActivity activity = start();
        waitFor(() -> activity.findViewById(R.id.btn_pass) != null && activity.findViewById(R.id.btn_pass).getVisibility() == View.VISIBLE);
        TextView skip = activity.findViewById(R.id.btn_pass);
        idle(1100);
        assertEquals("跳过 2s", skip.getText().toString());
        skip.performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the countdown is stopped: no second start when it would have run out
        idle(3000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingTheAdOpensItsPageOverTheMainScreenAndCountsTheClick() throws Exception {
        reply(ownAd(3000, ""));
        StartActivity activity = start();
        waitFor(() -> activity.findViewById(R.id.btn_pass) != null && activity.findViewById(R.id.btn_pass).getVisibility() == View.VISIBLE);
        // Queued before the tap, because tapping the ad sends the click report that this reply
        // answers.
        reply("{\"ret\":0}");
        activity.findViewById(R.id.fl_layout).performClick();
        // the ad's page is started last (Robolectric hands the latest start first), over the main
        // screen, so back from it leads there
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChannelActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Uri.parse("qianfanyun://channel?cid=3"), page.getData());
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        RecordedRequest click = takeRequest();
        assertEquals("/ad/click", click.getPath());
        // The report carries ad_type 0 and position 1, though the config said ad_type 1, and the
        // name percent-encoded as UTF-8.
        assertEquals("ad_id=9&ad_type=0&position=1&name=%E6%96%B0%E5%93%81", click.getBody().readUtf8());
    }

    @Test
    public void tappingTheStripOfACloudAdOpensItsPageAndReportsTheClick() throws Exception {
        // Position 4 makes StartActivity ask the cloud-ad endpoint for one ad, which the second
        // queued reply answers.
        reply("{\"ret\":0,\"data\":[{\"type\":510,\"data\":{\"position_type\":4,\"time\":3000,\"start_ad_click_area\":1}}]}");
        reply("{\"ret\":0,\"data\":[{\"ad_id\":5,\"ad_type\":2,\"title\":\"夏装\",\"img\":\"file:///none/c.jpg\","
                + "\"img_show_type\":1,\"direct\":\"qianfanyun://channel?cid=3\"}]}");
        StartActivity activity = start();
        assertEquals("/ad/cloud-ad?position_type=4&num=1", takeRequest().getPath());
        waitFor(() -> activity.findViewById(R.id.btn_pass) != null && activity.findViewById(R.id.btn_pass).getVisibility() == View.VISIBLE);
        // Two replies because tapping the strip sends two click reports.
        reply("{\"ret\":0}");
        reply("{\"ret\":0}");
        activity.findViewById(R.id.rl_watch_ad).performClick();
        assertEquals(ChannelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The two reports may arrive in either order, so their bodies go into a set. Only the
        // cloud ad's body is checked, and its name is empty.
        java.util.Set<String> clicks = new java.util.HashSet<>();
        clicks.add(takeRequest().getBody().readUtf8());
        clicks.add(takeRequest().getBody().readUtf8());
        assertTrue(clicks.toString(), clicks.contains("ad_id=5&ad_type=2&position=1&name="));
    }

    @Test
    public void nothingToShowGoesOnAtOnce() throws Exception {
        // an expired own ad
        reply("{\"ret\":0,\"data\":[{\"type\":500,\"data\":{\"ad_id\":1,\"attach\":[{\"url\":\"file:///a.jpg\"}],\"start_at\":0,\"expire_at\":1}}]}");
        // Each case builds a fresh activity through start(), so each case queues its own replies
        // first.
        assertGoesOn(start());
        // a cloud ad place without a position
        reply("{\"ret\":0,\"data\":[{\"type\":510,\"data\":{\"position_type\":0}}]}");
        assertGoesOn(start());
        // a cloud ad position that has no ad now
        reply("{\"ret\":0,\"data\":[{\"type\":510,\"data\":{\"position_type\":4}}]}");
        reply("{\"ret\":0,\"data\":[]}");
        StartActivity cloud = start();
        assertEquals("/ad/cloud-ad?position_type=4&num=1", takeRequest().getPath());
        assertGoesOn(cloud);
        // a GDT slot: this build asks no GDT ads
        reply("{\"ret\":0,\"data\":[{\"type\":501,\"data\":{\"android_ad_id\":\"77\"}}]}");
        assertGoesOn(start());
        // no reply
        server.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        assertGoesOn(start());
    }

    private static void assertGoesOn(StartActivity activity) throws Exception {
        // Waits for finish() rather than stepping the clock, since these cases go on without a
        // countdown. The last check passes when the skip button is absent or not shown.
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(activity.findViewById(R.id.btn_pass) != null && activity.findViewById(R.id.btn_pass).isShown());
    }
}
