/*
 * Tests the paid video detail screen against the mock server and PayTask. open launches the screen
 * through naveToActivity from a throwaway caller and keeps the controller. close destroys it after
 * each test and clears PayTask's next answer. detail builds a response with the video head, one
 * recommendation with id 31 and one comment. The tests cover a free video with a like and a
 * recommendation tap, the pay gate across a cancelled and a paid order, and a failed load retried
 * from the loading view, then check the screen leaves the event bus.
 */
package com.pelmevex.app268747.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.ServerTestBase;
import com.pelmevex.app268747.activity.Pai.PaiDetailActivity;
import com.pelmevex.app268747.fragment.video.PayContentVideoDetailActivity;
import com.wangjing.utilslibrary.ClickUtil;

import java.lang.reflect.Field;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall 360 by 1200 dp screen, so more of the detail list is laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PayContentVideoDetailTest extends ServerTestBase {

    private ActivityController<PayContentVideoDetailActivity> controller;

    @After
    public void close() {
        // PayTask keeps its next answer in a static field; clearing it stops one test's result
        // from paying in the next.
        PayTask.setNextResult(null);
        // Null when a test has already destroyed the screen itself.
        if (controller != null) {
            controller.destroy();
        }
    }

    private static String detail(String video) {
        // Head type 1 carries the video's fields and type 2 the recommendations; the feed holds
        // one comment with id 5.
        return "{\"ret\":0,\"data\":{\"cursors\":\"c1\",\"head\":[{\"type\":1,\"data\":{\"items\":[" + video + "]}},"
                + "{\"type\":2,\"data\":{\"items\":[{\"id\":31,\"img_url\":\"http://localhost/31.png\"}]}}],"
                + "\"feed\":[{\"type\":3,\"data\":{\"id\":5,\"content\":\"nice\",\"reply_num\":\"0\"}}]}}";
    }

    /** Opens the video the way the app does. */
    private PayContentVideoDetailActivity open(String videoId) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is built from the intent naveToActivity starts, so its extras match the app's
        // own.
        PayContentVideoDetailActivity.naveToActivity(caller, videoId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        controller = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup();
        return controller.get();
    }

    /** A tap as a person makes it: the guard against double taps only drops quick repeats. */
    private static void tap(View view) throws Exception {
        // Resets ClickUtil's static last click time by reflection, so the next click is never
        // taken as a quick repeat of an earlier one.
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        view.performClick();
    }

    private static Button button(View view, String text) {
        // Depth-first search for the first Button whose text equals text; returns null when there
        // is none.
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aFreeVideoPlaysWithItsCommentsAndRecommendationsAndCanBeLiked() throws Exception {
        reply(detail("{\"title\":\"Lesson\",\"video_url\":\"http://localhost/v.mp4\",\"view_num\":\"5\",\"like_num\":\"0\",\"reply_num\":\"1\"}"));
        PayContentVideoDetailActivity activity = open("12");
        // cursor=0 asks for the first page.
        assertEquals("/video/detail?id=12&cursor=0", takeRequest().getPath());
        waitFor(() -> "Lesson".contentEquals(activity.titleView.getText()));
        assertEquals(View.VISIBLE, activity.videoPlayView.getVisibility());
        // Without need_pay the buy button exists but is not shown.
        assertFalse(button(activity.videoPlayView, "购买").isShown());
        assertEquals("5", activity.viewCountView.getText().toString());
        // A like_num of 0 shows the label 点赞 instead of a count.
        assertEquals("点赞", activity.praiseNumView.getText().toString());
        waitFor(() -> texts(activity.recyclerView).contains("全部评论\nnice\n"));

        reply("{\"ret\":0,\"data\":{\"like_num\":\"1\"}}");
        // Uses tap, not performClick, so the double-tap guard cannot drop the click.
        tap(activity.praiseButton);
        RecordedRequest like = takeRequest();
        assertEquals("/video/praise", like.getPath());
        // The form body carries type 0 and the video id.
        assertEquals("type=0&id=12", like.getBody().readUtf8());
        // The new count comes from the reply's like_num.
        waitFor(() -> "1".contentEquals(activity.praiseNumView.getText()));

        // The recycler's first child is the recommendations list; tapping its first item opens
        // PaiDetailActivity with id 31.
        RecyclerView recommended = (RecyclerView) activity.recyclerView.getChildAt(0);
        recommended.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("id"));
    }

    @Test
    public void aPaidVideoStaysBehindThePayGateUntilTheOrderIsPaid() throws Exception {
        reply(detail("{\"title\":\"Pro\",\"video_url\":\"http://localhost/p.mp4\",\"need_pay\":1,\"is_paid\":0,\"price\":\"9.9\"}"));
        PayContentVideoDetailActivity activity = open("13");
        takeRequest();
        // need_pay 1 with is_paid 0 puts the gate over the player, showing the price 9.9.
        waitFor(() -> texts(activity.videoPlayView).contains("付费视频 ￥9.9"));
        Button buy = button(activity.videoPlayView, "购买");

        reply("{\"ret\":0,\"data\":\"order-1\"}");
        buy.performClick();
        // The order request's body carries the video id 13.
        assertEquals("id=13", takeRequest().getBody().readUtf8());
        // With no answer set, PayTask answers 6001, so a toast reports the payment unfinished and
        // the gate stays.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(buy.isShown());

        // 9000 for the next payment only, so the second order is paid and the gate hides.
        PayTask.setNextResult("9000");
        reply("{\"ret\":0,\"data\":\"order-2\"}");
        buy.performClick();
        takeRequest();
        waitFor(() -> !buy.isShown());
    }

    @Test
    public void aFailedLoadShowsAtOnceRetriesOnATapAndTheScreenLeavesTheBus() throws Exception {
        reply("{\"ret\":1,\"text\":\"busy\"}");
        PayContentVideoDetailActivity activity = open("14");
        takeRequest();
        // The failure shows at once; the loading view's text contains the reply's ret of 1.
        waitFor(() -> texts(activity.mLoadingView).contains("1"));

        reply(detail("{\"title\":\"Back\",\"video_url\":\"http://localhost/b.mp4\"}"));
        // The loading view's second child retries the detail request.
        tap(activity.mLoadingView.getChildAt(1));
        assertEquals("/video/detail?id=14&cursor=0", takeRequest().getPath());
        waitFor(() -> "Back".contentEquals(activity.titleView.getText()));
        assertFalse(activity.mLoadingView.isShowing());

        // The screen is registered on the bus while alive, and destroying it unregisters it.
        assertTrue(MyApplication.getBus().isRegistered(activity));
        controller.destroy();
        // Set to null so close does not destroy the screen a second time.
        controller = null;
        assertFalse(MyApplication.getBus().isRegistered(activity));
    }
}
