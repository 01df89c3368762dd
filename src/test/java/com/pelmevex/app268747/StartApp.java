/*
 * Runs as a JUnit test but serves as a launcher. It answers every request from files through a
 * MockWebServer dispatcher, points ApiClient at that server through a system property, then builds
 * one screen after another, each from the intent the one before it started. When a screen starts
 * nothing, whether it finished or its wait ran out, it is the one printed and drawn. The loop
 * keeps only two pieces of state: the intent still to build and the last activity built.
 */
package com.pelmevex.app268747;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pelmevex.app268747.activity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lib.common.net.ApiClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app under Robolectric from StartActivity, or from the
 * screen named by -Dscreen with the extras of -Dextras=key=value,..., against a stand-in server
 * that answers each request path P with the file -Dserver/P.json, follows the screens that get
 * started, and prints what the last one shows; target/screen.png is its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory; without -Dserver the folder start-server
        // is used.
        File folder = new File(System.getProperty("server", "start-server"));
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath starts with '/', keeps percent escapes and leaves out the query, so
                // GET /init/about?x=1 is answered from <folder>/init/about.json, as is any other
                // query on that path.
                File file = new File(folder, request.getRequestUrl().encodedPath() + ".json");
                // Every request is logged with the file that answers it, so a missing file shows
                // up as 404 in the output.
                System.out.println("server: " + request.getRequestLine() + (file.isFile() ? " -> " + file : " -> 404"));
                try {
                    return file.isFile()
                            ? new MockResponse().setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                            : new MockResponse().setResponseCode(404);
                } catch (java.io.IOException e) {
                    // A file that exists but can't be read gets 500, which keeps it apart from a
                    // missing file's 404.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        // Set before any screen is built, so the address is already in place for the first
        // request.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());

        // An empty -Dscreen means StartActivity; any other value must be a fully qualified class
        // name, or Class.forName throws.
        String screen = System.getProperty("screen", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                screen.isEmpty() ? StartActivity.class : Class.forName(screen));
        // -Dextras=uid=9,tab=2 gives the string extras uid="9" and tab="2". Pieces without '=' are
        // skipped, including the single empty piece left when the property is unset. Only the
        // first '=' splits a piece, so a=b=c gives key a and value b=c, and no value can hold a
        // comma.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity activity = null;
        // The loop ends once a screen has started nothing, either within its wait or after
        // finishing.
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            // The class comes from the intent's component and the intent itself is passed on, so
            // each screen gets the data and extras its caller set.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
            // a screen that goes on after a reply or a countdown (the start-up ad) gets 10 s
            for (int i = 0; i < 500 && intent == null && !activity.isFinishing(); i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                Thread.sleep(5);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        // About 2 s of idling with real sleeps after the last screen, so late replies land before
        // the texts are printed.
        for (int i = 0; i < 100; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        System.out.print(ServerTestBase.texts(root));
        // Measured and laid out at a fixed 720×1280, so the picture has that size whatever size
        // Robolectric gave the window; draw needs a laid-out tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws before anything is
        // written.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
        server.shutdown();
    }
}
