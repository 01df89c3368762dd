/*
 * A Robolectric test of watching a replay. The screen loads the live's detail, shows its gifts,
 * and caches bullets fetched from play_time 0. As the video position and the main looper's clock
 * advance, it moves each bullet into the chat once its time is reached. When the video completes,
 * it hands the author's data to the end page and finishes.
 */
package com.pelmevex.app268747.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app268747.activity.live.LiveLookFinishActivity;
import com.pelmevex.app268747.activity.live.LookLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LookLiveActivityTest extends LiveTestBase {

    @Test
    public void replayShowsGiftsAndBulletsAtTheirSecondThenTheEndPage() throws Exception {
        // Paths and replies are given in pairs. Status 2 with a play_url marks a replay. The
        // bullets at play_time 0 come at 500 and 3200, and a further query from 3200 returns none.
        serve("/live/live/detail?id=4", "{\"ret\":0,\"data\":{\"id\":4,\"status\":2,\"play_url\":\"http://v.example/r4.mp4\","
                        + "\"user\":{\"uid\":7,\"username\":\"Ann\",\"avatar\":\"\"},\"look_num\":\"88\",\"is_follow\":1,"
                        + "\"gifts\":[{\"id\":1,\"room_id\":4,\"send_user\":{\"uid\":9,\"username\":\"Bob\",\"tags\":{\"groups\":[]}},"
                        + "\"send_hint\":\"送出 玫瑰\",\"num\":\"3\"}]}}",
                "/live/live/bullets?id=4&play_time=0", "{\"ret\":0,\"data\":["
                        + "{\"id\":11,\"room_id\":4,\"user\":{\"username\":\"Cat\",\"tags\":{\"groups\":[{\"text\":\"LV5\"}]}},\"content\":\"hi\",\"play_time\":500},"
                        + "{\"id\":12,\"room_id\":4,\"user\":{\"username\":\"Dan\",\"tags\":{\"groups\":[{\"text\":\"VIP\"}]}},\"content\":\"later\",\"play_time\":3200}]}",
                "/live/live/bullets?id=4&play_time=3200", "{\"ret\":0,\"data\":[]}");
        LookLiveActivity activity = Robolectric.buildActivity(LookLiveActivity.class,
                new Intent().putExtra("id", 4)).setup().get();
        // A gift shows as sender, hint and "x" plus its num. The same line also appears as a
        // toast.
        waitFor(() -> texts(activity.getBinding().rvChatLooklive).equals("Bob 送出 玫瑰 x3\n"));
        assertEquals("Bob 送出 玫瑰 x3", ShadowToast.getTextOfLatestToast());
        assertEquals("http://v.example/r4.mp4", shadowOf(activity.getBinding().videoLooklive).getVideoPath());
        // Both bullets are cached before any of them is shown.
        waitFor(() -> activity.getCachedBullets().size() == 2);

        // At 1000 with one tick, only the bullet at 500 is due. It shows its group tag, then the
        // name, a full-width colon and the content.
        activity.getBinding().videoLooklive.seekTo(1000);
        runFor(1);
        waitFor(() -> texts(activity.getBinding().rvChatLooklive).equals("Bob 送出 玫瑰 x3\nLV5 Cat：hi\n"));
        // Waits until the server has seen a third request, after the detail and the first bullets
        // query.
        waitFor(() -> server.getRequestCount() == 3);

        // ticks are dropped in landscape
        activity.getBinding().videoLooklive.seekTo(3500);
        activity.setLandSpace(true);
        runFor(2);
        assertFalse(texts(activity.getBinding().rvChatLooklive).contains("later"));
        activity.setLandSpace(false);
        runFor(1);
        // Back in portrait, one tick shows Dan's bullet. His tag text is VIP in the reply but is
        // not shown in the line.
        waitFor(() -> texts(activity.getBinding().rvChatLooklive).endsWith("LV5 Cat：hi\nDan：later\n"));

        // Completing the video starts the end page with the detail's name, uid, is_follow and
        // look_num, and finishes the replay.
        shadowOf(activity.getBinding().videoLooklive).getOnCompletionListener().onCompletion(null);
        Intent end = nextStarted(activity);
        assertEquals(LiveLookFinishActivity.class.getName(), end.getComponent().getClassName());
        assertEquals("Ann", end.getStringExtra("username"));
        assertEquals(7, end.getIntExtra("uid", 0));
        assertEquals(1, end.getIntExtra("isfollow", 0));
        assertEquals("88", end.getStringExtra("looknum"));
        assertTrue(activity.isFinishing());
    }
}
