/*
 * Plays a one-shot pop on an image view. startLikeAnimation resets the view to visible, full
 * opacity and half size, then grows it to 1.2x while fading it out over 600 ms, and hides it when
 * the animation ends.
 */
package com.pelmevex.app268747.wedgit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The heart that pops up where a video is double-tapped to like it: it grows in and fades away.
 */
public class VideoLikeView extends AppCompatImageView {

    public VideoLikeView(Context context) {
        super(context);
    }

    public VideoLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLikeAnimation() {
        // Cancelling first means a second double tap restarts the pop from half size instead of
        // joining a half-run animation.
        animate().cancel();
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        setScaleX(0.5f);
        setScaleY(0.5f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Alpha is already 0 here; INVISIBLE keeps the view's place in the layout
                        // for the next pop.
                        setVisibility(View.INVISIBLE);
                    }
                }).start();
    }
}
