/*
 * Robolectric tests of hosting a live. startLive registers the create and delete replies, fills in
 * a title and taps start. live then checks the create request and the countdown, and runs the
 * clock until streaming begins. The tests go on to cover the finish flow and the summary it leads
 * to, refused start and close requests, the menu's mirror, screen-live and camera switches, and
 * background music, checking LivePushManager's state after each step.
 */
package com.pelmevex.app268747.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.live.LiveFinishActivity;
import com.pelmevex.app268747.activity.live.StartLiveActivity;
import com.pelmevex.app268747.wedgit.dialog.live.BottomMenuDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import lib.common.util.prefs.PreferenceStore;
import lib.live.push.camera.state.CameraState;
import okhttp3.mockwebserver.RecordedRequest;
import shared.app.core.live.push.LiveMusicPlayer;
import shared.app.core.live.push.LivePushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartLiveActivityTest extends LiveTestBase {

    private StartLiveActivity startLive(String reply) throws Exception {
        // The delete reply carries gift_num 5 and live_num 12, which the summary page shows later.
        serve("/live/live/create", reply, "/live/live/delete",
                "{\"ret\":0,\"data\":{\"gift_num\":\"5\",\"live_num\":\"12\"}}");
        ActivityController<StartLiveActivity> controller = Robolectric.buildActivity(StartLiveActivity.class).setup();
        StartLiveActivity activity = controller.get();
        activity.binding.prepareLayout.etTitle.setText("晚安电台");
        // Returns right after the tap, so a caller decides whether the start succeeds.
        tap(activity.binding.prepareLayout.btnStartLive);
        return activity;
    }

    private StartLiveActivity live() throws Exception {
        StartLiveActivity activity = startLive(OPENED);
        RecordedRequest create = takeRequest();
        assertEquals("/live/live/create", create.getPath());
        // The form body begins with the entered title, UTF-8 percent-encoded.
        assertTrue(create.getBody().readUtf8().startsWith("title=%E6%99%9A%E5%AE%89%E7%94%B5%E5%8F%B0&"));
        // The countdown starts at 3, and pushing has not begun yet.
        waitFor(() -> "3".contentEquals(activity.binding.tvCountdown.getText()));
        assertFalse(LivePushManager.isPushing());
        // Four seconds on the main looper take the countdown past zero, after which the activity
        // is live.
        runFor(4);
        assertTrue(activity.isLiving);
        return activity;
    }

    @Test
    public void startCountsDownPushesAndEndingShowsTheSummary() throws Exception {
        StartLiveActivity activity = live();
        // The push URL is the push_stream value from the create reply.
        assertEquals("rtmp://push.example/room9", LivePushManager.getPushUrl());
        assertEquals(View.GONE, activity.binding.prepareLayout.getRoot().getVisibility());
        assertEquals(View.VISIBLE, activity.binding.controlLayout.getVisibility());
        runFor(2);
        // Two more seconds show as 00:00:02, in hours, minutes and seconds.
        assertEquals("00:00:02", activity.binding.liveInfoLayout.tvLiveDuration.getText().toString());

        tap(activity.binding.ivCloseLive);
        Custom2btnDialog dialog = shownConfirm();
        assertEquals("确定要结束直播吗？", dialog.getContentTextView().getText().toString());
        // Confirming sends the delete request, stops the push, finishes the screen and starts
        // LiveFinishActivity.
        tap(dialog.getConfirmButton());
        assertEquals("/live/live/delete", takeRequest().getPath());
        waitFor(activity::isFinishing);
        assertFalse(LivePushManager.isPushing());
        Intent summary = nextStarted(activity);
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());

        LiveFinishActivity finish = Robolectric.buildActivity(LiveFinishActivity.class, summary).setup().get();
        String shown = texts(finish.getWindow().getDecorView());
        // The summary shows the live count from live_num in a sentence, then the duration, then
        // numbers taken from the create and delete replies.
        assertTrue(shown, shown.contains("这是您的第12次直播\n00:00:02\n12\n30\n5\n"));
    }

    @Test
    public void startRefusedByTheServerLeavesThePrepareScreen() throws Exception {
        // A reply with ret 1 refuses the start.
        StartLiveActivity activity = startLive("{\"ret\":1,\"text\":\"未实名认证\"}");
        takeRequest();
        // After a refusal the buttons are enabled again and the progress dialog is closed. No
        // countdown runs, so after four seconds there is still no liveBean and no push, and the
        // prepare layout stays shown.
        waitFor(() -> activity.binding.prepareLayout.btnStartLive.isEnabled());
        assertTrue(activity.binding.prepareLayout.btnClose.isEnabled());
        assertFalse(activity.progressDialog.isShowing());
        runFor(4);
        assertNull(activity.liveBean);
        assertFalse(LivePushManager.isPushing());
        assertEquals(View.VISIBLE, activity.binding.prepareLayout.getRoot().getVisibility());
    }

    @Test
    public void backWhileLiveAsksFirstAndARestartRequestRestartsThePush() throws Exception {
        StartLiveActivity activity = live();
        // A restart request keeps the push running and raises the restart count to 1.
        LivePushManager.requestRestart(-3);
        assertTrue(LivePushManager.isPushing());
        assertEquals(1, LivePushManager.getRestartCount());

        activity.onBackPressed();
        Custom2btnDialog dialog = shownConfirm();
        // Cancelling the confirm dialog keeps both the screen and the push.
        tap(dialog.getCancelButton());
        assertFalse(activity.isFinishing());
        assertTrue(LivePushManager.isPushing());

        // the room closing is refused: the push still stops and the screen closes, without summary
        serve("/live/live/delete", "{\"ret\":2,\"text\":\"busy\"}");
        activity.onBackPressed();
        tap(shownConfirm().getConfirmButton());
        waitFor(activity::isFinishing);
        assertFalse(LivePushManager.isPushing());
        // After the refusal, no summary page is started.
        assertNull(nextStarted(activity));
    }

    @Test
    public void menuSwitchesMirrorScreenLiveAndCamera() throws Exception {
        StartLiveActivity activity = live();
        tap(activity.binding.ivMenu);
        BottomMenuDialog menu = (BottomMenuDialog) ShadowDialog.getLatestDialog();
        TextView mirror = menu.findViewById(R.id.tv_mirror);
        TextView screenLive = menu.findViewById(R.id.tv_screen_live);

        // Turning the mirror on highlights its label, while the screen-live label keeps the plain
        // colour.
        tap(menu.findViewById(R.id.ll_mirror_live_camera_bottom_menu));
        assertTrue(LivePushManager.isMirrorOn());
        assertEquals(Color.parseColor("#F93952"), mirror.getCurrentTextColor());
        assertEquals(Color.parseColor("#222222"), screenLive.getCurrentTextColor());

        tap(menu.findViewById(R.id.ll_screen_live_camera_bottom_menu));
        // While screen live is on, switching the camera is refused with a toast, and the front
        // camera is kept.
        assertTrue(CameraState.isScreenLive());
        assertEquals(Color.parseColor("#F93952"), screenLive.getCurrentTextColor());
        tap(menu.findViewById(R.id.ll_switch_camera_bottom_menu));
        assertEquals("屏幕直播中暂不支持切换", ShadowToast.getTextOfLatestToast());
        assertTrue(LivePushManager.isFrontCamera());

        // With screen live turned off again, the switch works: the back camera is chosen and 0 is
        // stored under liveCamera.
        tap(menu.findViewById(R.id.ll_screen_live_camera_bottom_menu));
        tap(menu.findViewById(R.id.ll_switch_camera_bottom_menu));
        assertFalse(LivePushManager.isFrontCamera());
        assertEquals(0, PreferenceStore.getInstance().getInt("liveCamera", -1));
        // With the back camera, the mirror tap is refused with a toast, and the mirror flag keeps
        // its earlier value.
        tap(menu.findViewById(R.id.ll_mirror_live_camera_bottom_menu));
        assertEquals("后置摄像头暂未开放镜像功能", ShadowToast.getTextOfLatestToast());
        assertTrue(LivePushManager.isMirrorOn());
    }

    @Test
    public void pickedMusicPlaysUntilClosed() throws Exception {
        StartLiveActivity activity = live();
        tap(activity.binding.ivMusic);
        // The music button asks for a file through ACTION_GET_CONTENT, started for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/audio/rain.mp3")));
        assertTrue(LiveMusicPlayer.isPlaying());
        assertEquals("content://media/audio/rain.mp3", LivePushManager.getMusicPath());
        // The file name shown is the last segment of the picked URI.
        assertEquals("rain.mp3", activity.binding.musicInfoView.getText().toString());
        android.widget.SeekBar music = ShadowDialog.getLatestDialog().findViewById(R.id.seekBarM_dialog_live_bottom_music);
        music.setProgress(30);
        // The volume is applied when tracking stops. A progress of 30 gives a volume of 0.3.
        shadowOf(music).getOnSeekBarChangeListener().onStopTrackingTouch(music);
        assertEquals(0.3f, LivePushManager.getMusicVolume(), 0.001f);

        tap(activity.binding.musicLayout);
        // Confirming the close stops the player, clears the music path in both places, and hides
        // the music layout.
        tap(shownConfirm().getConfirmButton());
        assertFalse(LiveMusicPlayer.isPlaying());
        assertNull(LivePushManager.getMusicPath());
        assertEquals(View.GONE, activity.binding.musicLayout.getVisibility());
        assertNull(activity.musicPath);
    }
}
