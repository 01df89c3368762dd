/*
 * Draws a translucent white gradient band over the children, moved by a frame runnable that
 * reposts itself every 16 ms while running. The runnable turns elapsed time into lightOffset, a
 * fraction of the width, and dispatchDraw paints the band there. startLightning and stopLightning
 * flip running and start or cancel the posts, and autoRun ties them to attach and detach.
 */
package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A layout that a band of light sweeps across, left to right, again and again while it runs
 * (startLightning / stopLightning). With autoRun it starts when it is shown and stops when it is
 * taken off the screen.
 */
public class LightningConstraintLayout extends ConstraintLayout {

    private static final long SWEEP_MILLIS = 1500;
    private static final long FRAME_MILLIS = 16;

    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean autoRun;
    private boolean running;
    private long startTime;
    /**
     * Left edge of the band in view widths; -1 puts the band wholly off the left side.
     */
    private float lightOffset = -1f;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // The modulo restarts the sweep every 1500 ms: 750 ms in gives -1 + 3 * 0.5 = 0.5, so
            // the band starts mid-view.
            long elapsed = (SystemClock.uptimeMillis() - startTime) % SWEEP_MILLIS;
            // the band enters from one width left of the view and leaves one width right of it
            lightOffset = -1f + 3f * elapsed / SWEEP_MILLIS;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public LightningConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    public void startLightning() {
        // Without this check a second start would post a second frame loop, doubling the frame
        // rate.
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        post(frame);
    }

    public void stopLightning() {
        running = false;
        // Drops any pending frame; resetting lightOffset and invalidating erases the band on the
        // next draw.
        removeCallbacks(frame);
        lightOffset = -1f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a VISIBLE view starts here; a view attached while hidden needs startLightning
        // called.
        if (autoRun && getVisibility() == VISIBLE) {
            startLightning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (autoRun) {
            stopLightning();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!running || getWidth() == 0) {
            return;
        }
        // The band is a third of the width: on a 300 px view with offset 0.5 it spans x 150 to
        // 250, brightest in its middle.
        float band = getWidth() / 3f;
        float left = lightOffset * getWidth();
        // A new shader is built each frame because the gradient coordinates move with the band.
        lightPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), lightPaint);
    }
}
