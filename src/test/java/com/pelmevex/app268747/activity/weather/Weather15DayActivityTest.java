/*
 * Tests the fifteen-day weather screen against a mock server. Each test queues replies, starts the
 * screen with a city extra, reads the recorded request, and waits until the list or the loading
 * view shows the outcome. start runs the activity through setup, after which the request can be
 * read.
 */
package com.pelmevex.app268747.activity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevex.app268747.ServerTestBase;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Weather15DayActivityTest extends ServerTestBase {

    /**
     * Builds a success body with ret 0 and count entries dated day1 to dayN, with a comma before
     * every entry but the first. For count 2 the data is [{day1…},{day2…}].
     */
    private static String days(int count) {
        StringBuilder json = new StringBuilder("{\"ret\":0,\"data\":[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{\"date\":\"day").append(i)
                    .append("\",\"weather\":\"sunny\",\"temperature\":\"20\"}");
        }
        return json.append("]}").toString();
    }

    private Weather15DayActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Weather15DayActivity.class)
                .putExtra("city_name", "Hangzhou");
        return Robolectric.buildActivity(Weather15DayActivity.class, intent).setup().get();
    }

    @Test
    public void asksForTheGivenCityAndShowsAtMost15Days() throws Exception {
        // Twenty days are offered, so getting 15 rows shows that the screen cuts the list rather
        // than echoing the reply.
        reply(days(20));
        Weather15DayActivity activity = start();
        RecordedRequest request = takeRequest();
        assertEquals("/weather/15-day", request.getRequestUrl().encodedPath());
        assertEquals("Hangzhou", request.getRequestUrl().queryParameter("city"));

        // Waits until rows appear, since the reply is handled off the test thread. Exactly 15
        // rows, starting with day1 and ending with day15, means the first fifteen entries are kept
        // in order.
        waitFor(() -> activity.weather15DayView.getChildCount() > 0);
        assertEquals(15, activity.weather15DayView.getChildCount());
        assertTrue(texts(activity.weather15DayView).startsWith("day1  sunny  20\n"));
        assertTrue(texts(activity.weather15DayView).endsWith("day15  sunny  20\n"));
    }

    @Test
    public void serverErrorShowsFailedStateWhoseRetryAsksAgain() throws Exception {
        // The 500 is queued first so the first request fails; the success body behind it serves
        // the retry.
        server.enqueue(new MockResponse().setResponseCode(500));
        reply("{\"ret\":0,\"data\":[{\"date\":\"d1\",\"weather\":\"rain\",\"temperature\":\"9\"}]}");
        Weather15DayActivity activity = start();
        takeRequest();
        waitFor(() -> texts(activity.mLoadingView).contains("500"));

        // Child 1 of the loading view is the retry control. The retry must repeat the city, and
        // once one row shows, the loading view has been detached.
        activity.mLoadingView.getChildAt(1).performClick();
        assertEquals("Hangzhou", takeRequest().getRequestUrl().queryParameter("city"));
        waitFor(() -> activity.weather15DayView.getChildCount() == 1);
        assertEquals(null, activity.mLoadingView.getParent());
    }

    @Test
    public void otherRetShowsFailedStateWithTheRet() throws Exception {
        // A non-zero ret with no data must show the ret code in the failed state and leave the
        // list empty.
        reply("{\"ret\":1211,\"text\":\"no such city\"}");
        Weather15DayActivity activity = start();
        takeRequest();
        waitFor(() -> texts(activity.mLoadingView).contains("1211"));
        assertEquals(0, activity.weather15DayView.getChildCount());
    }
}
