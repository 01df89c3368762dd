/*
 * Plays one local video from a file path in a looping VideoView centred in the frame. The page
 * registers itself with PlayerController.instance while attached to a window. It unregisters and
 * releases playback on detach, so pause and stop act on a live player.
 */
package com.pelmevex.app268747.activity.video;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import lib.media.player.video.control.PlayerController;

/**
 * A page that plays one local video, looping; it is known to PlayerController while attached, so
 * the screen can pause or stop it with the others.
 */
public class VideoPlayView extends FrameLayout implements PlayerController.Player {

    private final VideoView videoView;

    public VideoPlayView(Context context, String path) {
        super(context);
        videoView = new VideoView(context);
        videoView.setVideoPath(path);
        // The MediaPlayer is only handed out once prepared, so looping is set in this callback.
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void play() {
        videoView.start();
    }

    @Override
    public void pause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void stop() {
        // Pausing and rewinding keeps the player, unlike stopPlayback, so play() later starts
        // again from the first frame.
        videoView.pause();
        videoView.seekTo(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerController.instance.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        PlayerController.instance.unregister(this);
        videoView.stopPlayback();
        super.onDetachedFromWindow();
    }
}
