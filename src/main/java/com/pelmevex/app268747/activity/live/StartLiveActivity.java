/*
 * Runs the streamer's side of a live: a prepare layout for each orientation, a request that opens
 * the room, a countdown, then the camera push and a duration clock. A single main-thread handler
 * drives three messages: MSG_COUNTDOWN ticks the countdown and starts the push, MSG_PUSHED marks
 * the live as started, and MSG_DURATION updates the clock every second. liveBean stays null until
 * the room is opened, and showPrepareForOrientation and onBackPressed branch on it. The public
 * flags and fields are shared with the listener and callback classes built here, which call back
 * into closeLive, playMusic and onStartLiveResult.
 */
package com.pelmevex.app268747.activity.live;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.base.retrofit.HostManager;
import com.pelmevex.app268747.databinding.ActivityStartliveBinding;
import com.pelmevex.app268747.databinding.LayoutStartlivePrepareBinding;
import com.pelmevex.app268747.entity.live.LiveEntity;
import com.pelmevex.app268747.wedgit.dialog.live.BottomMenuDialog;
import com.pelmevex.app268747.wedgit.dialog.live.BottomMusicDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.Locale;

import kotlin.Unit;
import lib.common.net.ApiClient;
import lib.common.util.prefs.PreferenceStore;
import lib.image.loader.ImageLoader;
import lib.live.push.camera.state.CameraState;
import shared.app.core.live.push.LiveMusicPlayer;
import shared.app.core.live.push.LivePushManager;
import support.app.main.api.LiveApi;

/**
 * The streamer's live screen: a title, then "start" asks the server to open the live room, a count
 * down runs, the camera is pushed to the room's push address and the live's duration counts. The
 * controls open the live switches (BottomMenuDialog) and the background music
 * (BottomMusicDialog); leaving while live asks first, then closes the room and shows
 * LiveFinishActivity with the live's summary.
 */
public class StartLiveActivity extends BaseActivity {

    /** The push has started (StartLiveDelayedCallback). */
    static final int MSG_PUSHED = 100;
    /**
     * With COUNTDOWN_SECONDS at 3, the messages show 3, 2 and 1 one second apart, and the fourth
     * message hides the number and starts the push.
     */
    static final int MSG_COUNTDOWN = 101;
    /**
     * Each message adds one second and queues the next, so the clock runs until MSG_DURATION is
     * removed.
     */
    static final int MSG_DURATION = 102;
    static final int COUNTDOWN_SECONDS = 3;
    /**
     * Request code of the audio picker, matched in onActivityResult.
     */
    static final int REQUEST_MUSIC = 1001;

    public ActivityStartliveBinding binding;
    /**
     * Null while preparing; set in onStartLiveResult once the server returns a push address.
     */
    public BaseEntity<LiveEntity> liveBean;
    public ProgressDialog progressDialog;
    public LiveControlPanel controlPanel;
    /**
     * Set only by onLiveStarted; back, close and onDestroy treat the screen as live from then on.
     */
    public boolean isLiving;
    public boolean isLiveFinished;
    public boolean isStopped;
    public boolean isManualExit;
    public boolean isMusicPlaying;
    public boolean isMusicClosed;
    public String musicPath;
    public String musicName;
    /**
     * The clock's text, updated by each MSG_DURATION message in hh:mm:ss form.
     */
    public String liveDuration = "00:00:00";

    private int countdown;
    private long liveSeconds;
    private BottomMenuDialog menuDialog;
    private BottomMusicDialog musicDialog;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNTDOWN:
                    if (countdown > 0) {
                        binding.tvCountdown.setVisibility(View.VISIBLE);
                        binding.tvCountdown.setText(String.valueOf(countdown));
                        // The number is shown before the decrement, so 0 is never displayed.
                        countdown--;
                        sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    } else {
                        binding.tvCountdown.setVisibility(View.GONE);
                        // StartLiveDelayedCallback gets this activity, and MSG_PUSHED handles the
                        // push having started.
                        LivePushManager.startPush(liveBean.getData().getPush_stream(), new StartLiveDelayedCallback(StartLiveActivity.this));
                    }
                    break;
                case MSG_PUSHED:
                    onLiveStarted();
                    break;
                case MSG_DURATION:
                    liveSeconds++;
                    // Locale.US keeps the digits ASCII. For example, 3725 seconds gives 1 hour,
                    // 3725 / 60 % 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as "01:02:05".
                    liveDuration = String.format(Locale.US, "%02d:%02d:%02d", liveSeconds / 3600, liveSeconds / 60 % 60, liveSeconds % 60);
                    binding.liveInfoLayout.tvLiveDuration.setText(liveDuration);
                    sendEmptyMessageDelayed(MSG_DURATION, 1000);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        binding = new StartLiveBindingFactory(this).invoke();
        // The camera switches are reset before the push manager is initialised, so each live
        // starts from the default state.
        CameraState.reset();
        LivePushManager.init(new StartLiveStreamListener());
        // the live starts on the front camera
        PreferenceStore.getInstance().putInt("liveCamera", 1);
        // Both prepare layouts get the same handlers, because only the one matching the current
        // orientation is visible and rotation swaps them.
        setupPrepare(binding.prepareLayout);
        setupPrepare(binding.prepareLayoutLand);
        showPrepareForOrientation();
        controlPanel = new LiveControlPanel(binding.controlLayout);
        binding.getRoot().setOnClickListener(new StartLiveControlClickListener(this));
        binding.ivMenu.setOnClickListener(v -> showMenuDialog());
        // With no music picked yet, the icon opens the system's audio picker; after that it opens
        // the music dialog.
        binding.ivMusic.setOnClickListener(v -> {
            if (musicPath == null) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("audio/*");
                startActivityForResult(pick, REQUEST_MUSIC);
            } else {
                showMusicDialog();
            }
        });
        binding.musicLayout.setOnClickListener(v -> {
            Custom2btnDialog dialog = new Custom2btnDialog(this);
            // The confirm button is routed to StartLiveDialogClickListener with the type "music".
            dialog.getConfirmButton().setOnClickListener(new StartLiveDialogClickListener(dialog, "music", this));
            dialog.showInfo("确定关闭背景音乐吗？", "确定", "取消");
        });
        binding.ivCloseLive.setOnClickListener(v -> showExitDialog("living", "确定要结束直播吗？"));
    }

    private void setupPrepare(LayoutStartlivePrepareBinding prepare) {
        prepare.btnStartLive.setOnClickListener(v -> requestStartLive(prepare.etTitle.getText().toString()));
        prepare.btnClose.setOnClickListener(v -> finish());
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void showPrepareForOrientation() {
        // Once liveBean is set, neither prepare layout is shown, whatever the orientation.
        boolean preparing = liveBean == null;
        binding.prepareLayout.getRoot().setVisibility(preparing && !isLandscape() ? View.VISIBLE : View.GONE);
        binding.prepareLayoutLand.getRoot().setVisibility(preparing && isLandscape() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showPrepareForOrientation();
    }

    /** Asks the server to open the live room; StartLiveRequestCallback takes the answer. */
    void requestStartLive(String title) {
        // All four prepare buttons stay disabled while the request runs, so a second start or a
        // close cannot race it.
        binding.prepareLayout.btnStartLive.setEnabled(false);
        binding.prepareLayoutLand.btnStartLive.setEnabled(false);
        binding.prepareLayout.btnClose.setEnabled(false);
        binding.prepareLayoutLand.btnClose.setEnabled(false);
        progressDialog = ProgressDialog.show(this, null, "正在开播...");
        // The orientation goes to the server as 1 for landscape and 0 for portrait.
        ApiClient.getInstance().create(LiveApi.class)
                .createLive(HostManager.HOST + "live/live/create", title, "", "", "", "", 0.0, 0.0,
                        isLandscape() ? 1 : 0, "0", "")
                .enqueue(new StartLiveRequestCallback(this));
    }

    /**
     * The opened live room: shows the streamer's info and counts down to the push, or pushes at
     * once when the live is resumed.
     */
    public void onStartLiveResult(LiveEntity data, boolean resumed) {
        // With no data or no push address, this method returns before anything changes.
        if (data == null || TextUtils.isEmpty(data.getPush_stream())) {
            return;
        }
        liveBean = new BaseEntity<>();
        liveBean.setData(data);
        // liveBean is set just before this call, so both prepare layouts hide here.
        showPrepareForOrientation();
        hideSoftKeyboard();
        if (data.getUser() != null) {
            binding.liveInfoLayout.anchorLayout.tvAnchorName.setText(data.getUser().getUsername());
            ImageLoader.INSTANCE.loadAvatar(binding.liveInfoLayout.anchorLayout.ivAnchorAvatar, data.getUser().getAvatar());
        }
        binding.liveInfoLayout.anchorLayout.tvHot.setText(data.getHot() == null ? "0" : data.getHot());
        binding.liveInfoLayout.tvLookNum.setText((data.getLook_num() == null ? "0" : data.getLook_num()) + "观看");
        // A resumed live skips the countdown and pushes at once.
        if (resumed) {
            LivePushManager.startPush(data.getPush_stream(), new StartLiveDelayedCallback(this));
        } else {
            countdown = COUNTDOWN_SECONDS;
            handler.sendEmptyMessage(MSG_COUNTDOWN);
        }
    }

    private void onLiveStarted() {
        // MSG_PUSHED can come both from the push callback and from onResume; this guard makes only
        // the first take effect, and nothing happens once the live is finished.
        if (isLiving || isLiveFinished) {
            return;
        }
        isLiving = true;
        binding.liveInfoLayout.getRoot().setVisibility(View.VISIBLE);
        controlPanel.showHiddenViews();
        // The first clock tick comes one second after the start, so the clock begins at 00:00:01.
        handler.sendEmptyMessageDelayed(MSG_DURATION, 1000);
    }

    /**
     * Closes the live room on the server; LiveFinishNavCallback stops the push and shows the
     * summary.
     *
     * @param living the stream was pushed (its duration stops counting)
     */
    public void closeLive(boolean living) {
        if (living) {
            // A pending countdown is removed as well, so the push cannot start after the room has
            // been closed.
            handler.removeMessages(MSG_DURATION);
        }
        handler.removeMessages(MSG_COUNTDOWN);
        ApiClient.getInstance().create(LiveApi.class)
                .deleteLive(HostManager.HOST + "live/live/delete")
                .enqueue(new LiveFinishNavCallback(false, this));
    }

    private void showExitDialog(String type, String message) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.getConfirmButton().setOnClickListener(new StartLiveExitDialogClickListener(dialog, type, this));
        dialog.showInfo(message, "确定", "取消");
    }

    @Override
    public void onBackPressed() {
        // Live: the dialog ends the live. Room opened but not yet live: it closes the room.
        // Nothing opened: back behaves as usual.
        if (isLiving) {
            showExitDialog("living", "确定要结束直播吗？");
        } else if (liveBean != null) {
            showExitDialog("closelive", "确定要关闭直播吗？");
        } else {
            super.onBackPressed();
        }
    }

    private void showMenuDialog() {
        // The dialog is built once and reused; only its orientation text is refreshed on each
        // show.
        if (menuDialog == null) {
            menuDialog = new BottomMenuDialog(this);
            menuDialog.setOnMenuClickListener(id -> {
                onMenuClick(id);
                // The listener is a Kotlin function type, so Java has to return Unit.INSTANCE.
                return Unit.INSTANCE;
            });
        }
        menuDialog.updateOrientationText(getResources().getConfiguration().orientation);
        menuDialog.show();
    }

    void onMenuClick(int id) {
        if (id == R.id.ll_switch_camera_bottom_menu) {
            LivePushManager.switchCamera();
            // The stored camera is 1 for front and 0 for back, matching the value init writes.
            PreferenceStore.getInstance().putInt("liveCamera", LivePushManager.isFrontCamera() ? 1 : 0);
        } else if (id == R.id.ll_screen_bottom_menu) {
            // The orientation is flipped from the current one. The dialog is given the target
            // orientation at once, because the configuration has not changed yet at this point.
            boolean toLandscape = !isLandscape();
            setRequestedOrientation(toLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            menuDialog.updateOrientationText(toLandscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
        } else if (id == R.id.ll_splash_bottom_menu) {
            // Each toggle flips CameraState first and then applies the new value to the push;
            // sound is applied as mute, so voice on means not muted.
            CameraState.setSplashOn(!CameraState.isSplashOn());
            LivePushManager.setFlash(CameraState.isSplashOn());
        } else if (id == R.id.ll_voice_camera_bottom_menu) {
            CameraState.setVoiceOn(!CameraState.isVoiceOn());
            LivePushManager.setMute(!CameraState.isVoiceOn());
        } else if (id == R.id.ll_filter_camera_bottom_menu) {
            CameraState.setFilterOn(!CameraState.isFilterOn());
            LivePushManager.setBeauty(CameraState.isFilterOn());
        } else if (id == R.id.ll_mirror_live_camera_bottom_menu) {
            CameraState.setMirrorOn(!CameraState.isMirrorOn());
            LivePushManager.setMirror(CameraState.isMirrorOn());
        } else if (id == R.id.ll_screen_live_camera_bottom_menu) {
            // The screen-live switch only changes the state and the dialog; no push call is made
            // here.
            CameraState.setScreenLive(!CameraState.isScreenLive());
            menuDialog.updateScreenLiveState();
        }
    }

    private void showMusicDialog() {
        if (musicDialog == null) {
            musicDialog = new BottomMusicDialog(this);
            musicDialog.setProChange((id, progress, max) -> {
                // The volume is progress divided by max, so progress 30 of 100 gives 0.3; a max of
                // 0 gives 0 instead of dividing by zero.
                float volume = max == 0 ? 0f : progress / (float) max;
                // The music seek bar sets the music volume; any other bar sets the voice volume.
                if (id == R.id.seekBarM_dialog_live_bottom_music) {
                    LivePushManager.setMusicVolume(volume);
                } else {
                    LivePushManager.setVoiceVolume(volume);
                }
                return Unit.INSTANCE;
            });
        }
        musicDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, leaves the music unchanged.
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri music = data.getData();
            playMusic(music.toString(), music.getLastPathSegment());
        }
    }

    /** Mixes the picked music into the stream and plays it. */
    void playMusic(String path, String name) {
        // If the push manager does not take the path, nothing is played and no state changes.
        if (!LivePushManager.playMusic(path)) {
            return;
        }
        LiveMusicPlayer.play(path);
        musicPath = path;
        musicName = name;
        isMusicPlaying = true;
        isMusicClosed = false;
        binding.musicLayout.setVisibility(View.VISIBLE);
        binding.musicInfoView.setText(name);
        binding.musicInfoView.setVisibility(View.VISIBLE);
        // showMusicDialog creates the dialog when it does not exist yet, so it must run before
        // resetSeekBars.
        showMusicDialog();
        musicDialog.resetSeekBars();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isStopped = false;
        // a push that started while the screen was stopped
        if (!isLiving && !isLiveFinished && liveBean != null && LivePushManager.isPushing()) {
            handler.sendEmptyMessage(MSG_PUSHED);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onDestroy() {
        // Queued countdown and clock messages are dropped first, so none of them touches the views
        // after this point.
        handler.removeCallbacksAndMessages(null);
        controlPanel.closeObserver();
        // The room is closed here only if the screen was live and neither a finish nor a manual
        // exit has already handled it.
        if (isLiving && !isLiveFinished && !isManualExit) {
            // the screen went away while live: the room is closed, nothing more is shown
            ApiClient.getInstance().create(LiveApi.class)
                    .deleteLive(HostManager.HOST + "live/live/delete")
                    .enqueue(new LiveFinishNavCallback(true, this));
        }
        // The push and the music are stopped on every destroy, live or not.
        LivePushManager.stopPush();
        if (LiveMusicPlayer.isPlaying()) {
            LiveMusicPlayer.stop();
        }
        super.onDestroy();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }
}
