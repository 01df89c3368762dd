package com.pelmevex.app268747.dating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.pelmevex.app268747.ServerTestBase;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtil;

import h.k0.c.j.UserManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The dating screens' tests: replies by request path (their pages ask in parallel), taps that
 * pass the app's fast-tap guard, and a signed-in user.
 */
public abstract class DatingTestBase extends ServerTestBase {

    /** Answers each "path?query" with its body; any other request gets 404. */
    protected void serve(String... pathsAndBodies) {
        final Map<String, String> bodies = new HashMap<>();
        // Pairs are read two at a time; an odd count throws on the missing body. A repeated path
        // keeps its last body. Each call replaces the previous table.
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            bodies.put(pathsAndBodies[i], pathsAndBodies[i + 1]);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The key is path plus query, so the query order must match exactly.
                String body = bodies.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(body).setHeader("Content-Type", "application/json");
            }
        });
    }

    /**
     * Runs the main looper, frames (layout) included, until the condition holds (5 s at most).
     */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline. Each round idles the main looper 20 ms, then sleeps 10 ms so
        // network threads can post their results.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** A tap as a person makes it: the guard against double taps only drops quick repeats. */
    protected static void tap(View view) throws Exception {
        // lastClickTime is static, hence the null target. Zeroing it keeps back-to-back taps in a
        // test from being dropped as quick repeats.
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        view.performClick();
    }

    protected static void signIn(int uid) {
        // Only user_id is set on the signed-in user.
        UserManager.getInstance().setUserData(new Gson().fromJson("{\"user_id\":" + uid + "}", UserDataEntity.class));
    }

    /**
     * Starts made through this activity. The overload below reads those made through the
     * application.
     */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
