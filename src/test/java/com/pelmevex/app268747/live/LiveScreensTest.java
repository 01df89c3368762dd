/*
 * Robolectric tests of three live-related screens: the viewer's end-of-live page, the dialog that
 * asks the user to share their profile, and the camera test screen. All of them use the server,
 * taps and sign-in from LiveTestBase. The end-page tests read the intents the page starts. The
 * dialog test fills in the signed-in user's data before showing the dialog. The camera test checks
 * LiveStreamHelper's state as the activity moves through its lifecycle.
 */
package com.pelmevex.app268747.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.Test;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.activity.live.LiveLookFinishActivity;
import com.pelmevex.app268747.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app268747.wedgit.dialog.WhiteConfirmDialog;

import okhttp3.mockwebserver.RecordedRequest;
import support.app.main.util.live.LiveStreamHelper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest extends LiveTestBase {

    private LiveLookFinishActivity lookFinish(boolean fromList) {
        // The end page for a live by Ann (uid 7) with 88 views, not yet followed. The
        // isFromLiveList extra is added only when fromList is true.
        Intent intent = new Intent().putExtra("username", "Ann").putExtra("avatar", "")
                .putExtra("looknum", "88").putExtra("isfollow", 0).putExtra("uid", 7);
        if (fromList) {
            intent.putExtra("isFromLiveList", true);
        }
        return Robolectric.buildActivity(LiveLookFinishActivity.class, intent).setup().get();
    }

    @org.junit.Test
    public void viewerEndPageFollowsOpensTheHomeAndTheReplayList() throws Exception {
        LiveLookFinishActivity activity = lookFinish(false);
        // The whole content view's texts in order: name, view count, follow, home, replay list,
        // back.
        assertEquals("Ann\n88人看过\n关注\n主页\nAnn的回放列表\n返回\n", texts(activity.findViewById(android.R.id.content)));

        // Before any sign-in, the follow button only opens LoginActivity and sends no request.
        tap(activity.findViewById(R.id.btn_follow_livelookfinish));
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Once user 5 is signed in, the same tap posts the uid extra together with type=1.
        signIn(5);
        serve("/meet/follow-user", "{\"ret\":0,\"data\":\"\"}");
        tap(activity.findViewById(R.id.btn_follow_livelookfinish));
        RecordedRequest follow = takeRequest();
        assertEquals("uid=7&type=1", follow.getBody().readUtf8());
        // The follow button is hidden only after the reply has been handled, and a toast confirms
        // the follow.
        waitFor(() -> activity.findViewById(R.id.btn_follow_livelookfinish).getVisibility() == View.GONE);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.btn_user_livelookfinish));
        Intent home = nextStarted(activity);
        // The uid extra was put in as an int, but the profile page receives it as the string "7".
        assertEquals("com.pelmevex.app268747.activity.My.PersonHomeActivity", home.getComponent().getClassName());
        assertEquals("7", home.getStringExtra("uid"));

        tap(activity.findViewById(R.id.btn_go_reservetlist));
        Intent list = nextStarted(activity);
        assertEquals(SystemWebviewActivity.class.getName(), list.getComponent().getClassName());
        // The replay list opens in a web view at the server root, with the author's uid and name
        // as query parameters. Leaving this way also finishes the end page.
        assertEquals(server.url("/") + "store-view/live/list?user_id=7&userName=Ann", list.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @org.junit.Test
    public void closingTheEndPageOpensTheLiveListUnlessItCameFromThere() throws Exception {
        LiveLookFinishActivity fromList = lookFinish(true);
        // When the page was opened from the live list, back just finishes it and starts nothing.
        tap(fromList.findViewById(R.id.btn_back_livelookfinish));
        assertTrue(fromList.isFinishing());
        assertEquals(null, nextStarted(fromList));

        waitFor(() -> true);
        LiveLookFinishActivity other = lookFinish(false);
        tap(other.findViewById(R.id.btn_back_livelookfinish));
        // Without that extra, back opens the live list URL, this time with no user query.
        assertEquals(server.url("/") + "store-view/live/list", nextStarted(other).getStringExtra("url"));
    }

    @org.junit.Test
    public void authorisationSheetShowsTheUserAndTheAskingPage() {
        signIn(5);
        com.wangjing.dbhelper.model.UserDataEntity user = new com.google.gson.Gson().fromJson(
                "{\"user_id\":5,\"username\":\"Ann\",\"phone\":\"13812345678\"}", com.wangjing.dbhelper.model.UserDataEntity.class);
        // The dialog reads the current user from UserManager, so the user data is set before the
        // dialog is built.
        h.k0.c.j.UserManager.getInstance().setUserData(user);
        // The activity is built but not set up, because it serves only as the dialog's context.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).get();
        WhiteConfirmDialog dialog = new WhiteConfirmDialog(activity);
        dialog.setInfo("积分商城", "将获取你的头像、昵称和手机号");
        // The listener is a lambda and cannot assign a local variable, so the flag is held in a
        // one-element array.
        boolean[] agreed = {false};
        dialog.getOkButton().setOnClickListener(v -> {
            agreed[0] = true;
            dialog.dismiss();
        });
        dialog.show();
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("积分商城\n将获取你的头像、昵称和手机号\n"));
        // The phone number 13812345678 is shown with its middle four digits masked: 138****5678.
        assertTrue(shown, shown.contains("Ann\n138****5678\n拒绝\n同意\n"));
        // The dialog's title starts with the app's name.
        assertTrue(shown, shown.startsWith(activity.getString(R.string.app_name) + "用户信息\n"));
        dialog.getOkButton().performClick();
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
    }

    @org.junit.Test
    public void cameraTestScreenStreamsPausesResumesAndReleases() throws Exception {
        ActivityController<Test> controller = Robolectric.buildActivity(Test.class).setup();
        // After setup, the screen reaches the streaming state, and the preview it registers is its
        // gl view.
        waitFor(() -> LiveStreamHelper.getState() == LiveStreamHelper.STATE_STREAMING);
        assertTrue(LiveStreamHelper.getPreview() == controller.get().findViewById(R.id.gl));

        // Pausing and stopping the activity pauses the stream. Restarting and resuming it streams
        // again.
        controller.pause().stop();
        assertEquals(LiveStreamHelper.STATE_PAUSED, LiveStreamHelper.getState());
        controller.restart().start().resume();
        assertEquals(LiveStreamHelper.STATE_STREAMING, LiveStreamHelper.getState());

        // a state other than "ready" starts nothing
        LiveStreamHelper.pause();
        LiveStreamHelper.reportState(LiveStreamHelper.STATE_STOPPED);
        waitFor(() -> true);
        assertEquals(LiveStreamHelper.STATE_PAUSED, LiveStreamHelper.getState());
        // The stream is resumed again so that the back press below starts from the streaming
        // state.
        LiveStreamHelper.resume();

        serve("/live/live/delete", "{\"ret\":0,\"data\":{}}");
        // Back asks the server to delete the live, then the stream stops. Destroying the activity
        // releases it.
        controller.get().onBackPressed();
        assertEquals("/live/live/delete", takeRequest().getPath());
        waitFor(() -> LiveStreamHelper.getState() == LiveStreamHelper.STATE_STOPPED);
        controller.destroy();
        assertEquals(LiveStreamHelper.STATE_RELEASED, LiveStreamHelper.getState());
    }
}

