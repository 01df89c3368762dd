package com.pelmevex.app268747;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.common.net.ApiClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;

/**
 * Points the app's ApiClient at a MockWebServer on this machine, and waits for replies to reach
 * the main thread.
 */
public abstract class ServerTestBase {

    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        server.shutdown();
        // replies still on their way end here, not in the next test; what they do to screens that
        // the test has left is no part of it
        for (int i = 0; i < 3; i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException late) {
                // a late reply to a screen already gone
            }
        }
    }

    protected void reply(String json) {
        server.enqueue(new MockResponse().setBody(json).setHeader("Content-Type", "application/json"));
    }

    /** The next request the server got, running the main looper while it waits (5 s at most). */
    protected RecordedRequest takeRequest() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        RecordedRequest request = null;
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(10, TimeUnit.MILLISECONDS);
        }
        assertTrue("no request reached the server", request != null);
        return request;
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The texts of every shown TextView under the view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
