package com.pelmevex.app268747.activity.login;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app268747.ServerTestBase;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lib.base.core.util.config.AppConfigManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Server replies by path (the login screens send several requests at once), the simulated clock
 * moved on while waiting (their replies are handled a second later), and the base settings
 * forgotten before each test.
 */
public abstract class LoginTestBase extends ServerTestBase {

    /**
     * A concurrent map because the dispatcher reads it on the mock server's thread while tests
     * write it on their own. A test's puts run after these defaults and replace them.
     */
    protected final Map<String, String> routes = new ConcurrentHashMap<>();

    @Before
    public void routeByPath() throws Exception {
        // ButterKnife's click debounce waits for a main-looper post that a test ending right
        // after a click never runs
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Without this, base settings kept from an earlier test would carry into this one.
        AppConfigManager.getInstance().clear();
        routes.put("/init/base-setting", "{\"ret\":0,\"data\":{}}");
        routes.put("/init/login", "{\"ret\":0,\"data\":{\"login_tip\":\"\"}}");
        routes.put("/user/image-verify-code", "{\"ret\":0,\"data\":{\"sessKey\":\"k1\",\"open\":0}}");
        routes.put("/user/im-account", "{\"ret\":0,\"data\":\"im-pw\"}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The query string is dropped before lookup, so "/user/login?x=1" answers as
                // "/user/login". Paths with no route get a 404.
                String path = request.getPath().split("\\?")[0];
                String body = routes.get(path);
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(body).setHeader("Content-Type", "application/json");
            }
        });
    }

    /**
     * The body of the next request to the path (others are skipped), the main looper running
     * meanwhile.
     */
    protected String bodyOf(String path) throws InterruptedException {
        // Wall-clock limit of 5 s, polled every 50 ms. Requests to other paths are taken off the
        // queue and lost, so bodyOf calls must follow the order the app sends requests in.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (request != null && request.getPath().split("\\?")[0].equals(path)) {
                return request.getBody().readUtf8();
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** Runs the main looper, moving the simulated clock on, until the condition holds. */
    protected static void waitClock(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the simulated clock 200 ms, so a reply handled a second later needs
            // about five passes. The 10 ms sleep gives the network thread time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The next screen the activity started, waited for. */
    protected static Intent nextStarted(Activity activity, Class<?> screen) throws InterruptedException {
        // A one-element array because the lambda cannot assign a local.
        final Intent[] found = new Intent[1];
        waitClock(() -> {
            Intent next;
            // Started intents for other screens are drained and dropped, so a later call cannot
            // find one passed over here.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // waitClock already throws on timeout; this only guards the lambda's result.
        assertNotNull(found[0]);
        return found[0];
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view and lets the main looper run (the click debounce ends there). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Agrees in the privacy dialog that is shown. */
    protected static void agree() {
        // This is null when no alert dialog was shown, so the next line throws.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
