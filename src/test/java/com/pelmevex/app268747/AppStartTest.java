/*
 * Exercises the app's start path under Robolectric: StartActivity handing over to MainTabActivity,
 * SchemeCenterActivity routing a link according to whether MainTabActivity is running, and a push
 * broadcast storing its registration token in MyApplication. The first test queues its reply on
 * the inherited MockWebServer before building the screen, so the reply is in place when
 * StartActivity asks for it.
 */
package com.pelmevex.app268747;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.pelmevex.app268747.activity.SchemeCenterActivity;
import com.pelmevex.app268747.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTestBase {

    @Test
    public void startActivityGoesOnToMainTab() throws Exception {
        // Guards that the runner built MyApplication, so everything below runs after the app's own
        // start-up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // no start-up ad today
        reply("{\"ret\":0,\"data\":[]}");
        // setup() takes the screen through create, start, resume and visible; the queued reply is
        // then handled on the main looper, which waitFor keeps running until the screen finishes.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(start::isFinishing);
        // getNextStartedActivity hands back the first intent the screen started, which is the
        // screen StartActivity handed over to.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        // Building MainTabActivity from that same intent carries over whatever data and extras
        // StartActivity put in it.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.main_content).isShown());
    }

    @Test
    public void schemeLinkGoesThroughStartWhenTheAppIsNotRunning() {
        Uri link = Uri.parse("qianfanyun://Native/goodsDetail?id=1");
        // No MainTabActivity exists in this test, so SchemeCenterActivity is expected to pass the
        // link to StartActivity and finish itself.
        SchemeCenterActivity center = Robolectric.buildActivity(SchemeCenterActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        // The link must reach StartActivity unchanged as the intent data, so it can be opened
        // after start-up.
        assertEquals(link, next.getData());
        assertTrue(center.isFinishing());
    }

    @Test
    public void schemeLinkIsOpenedInPlaceWhileMainTabRuns() {
        // setup() keeps MainTabActivity resumed, so SchemeCenterActivity finds the app running.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        Uri link = Uri.parse("qianfanyun://Native/goodsDetail?id=1");
        SchemeCenterActivity center = Robolectric.buildActivity(SchemeCenterActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // no screen but SchemeCenterActivity takes this link, so nothing is started and no loop
        assertEquals(null, shadowOf(center).getNextStartedActivity());
        assertTrue(center.isFinishing());
        // The main screen is destroyed at the end, so the test leaves no running main screen
        // behind.
        main.destroy();
    }

    @Test
    public void vivoPushReceiverKeepsTheToken() {
        // The intent is limited to this app's package and carries the token under the receiver's
        // own extra key.
        Intent intent = new Intent(org.android.agoo.vivo.PushMessageReceiverImpl.ACTION_RECEIVE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(org.android.agoo.vivo.PushMessageReceiverImpl.EXTRA_REG_ID, "vivo-token-1");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // sendBroadcast only queues delivery on the main looper, and idle() runs it before the
        // static field is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("vivo-token-1", MyApplication.vivoToken);
    }
}
