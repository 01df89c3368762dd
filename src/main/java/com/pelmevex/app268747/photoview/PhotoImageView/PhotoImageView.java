/*
 * Sends every touch through a GestureDetector. Confirmed single taps are split by whether they
 * fall inside the drawable's on-screen rectangle, and long presses go to their own listener.
 * loadImage turns its argument into an existing File or a parsed Uri and hands it to Glide; once
 * the drawable is ready, the file-ready listener is told. Each listener is a plain field that may
 * be null, and a null listener is skipped.
 */
package com.pelmevex.app268747.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;

import java.io.File;

import app.main.core.photo.listener.OnFileReadyListener;
import app.main.core.photo.listener.OnTapListener;

/**
 * A full-screen photo: loads a picture from an address or a file (fitted into the view), tells
 * when it has loaded, and reports taps on the photo, taps beside it and long presses.
 */
public class PhotoImageView extends AppCompatImageView {

    private OnFileReadyListener onFileReadyListener;
    private OnImageLongClickListener onImageLongClickListener;
    private OnTapListener onTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    /**
     * Final and built in the two-argument constructor, which the one-argument constructor reaches
     * through this(context, null).
     */
    private final GestureDetector gestures;

    /**
     * Told of a long press on the photo.
     */
    public interface OnImageLongClickListener {
        void onImageLongClick();
    }

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent claim the down event, so the view keeps
                // receiving the rest of the gesture and the detector can report taps and long
                // presses.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap inside the drawn photo goes to onTapListener and a tap outside it goes to
                // outsidePhotoTapListener.
                if (isOnPhoto(e.getX(), e.getY())) {
                    if (onTapListener != null) {
                        onTapListener.onTap();
                    }
                } else if (outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoImageView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onImageLongClickListener != null) {
                    onImageLongClickListener.onImageLongClick();
                }
            }
        });
    }

    /**
     * Reads the translation and scale out of the image matrix to get the drawable's rectangle in
     * view coordinates. For example, with FIT_CENTER a 1000×500 image in a 500×500 view scales by
     * 0.5 to 500×250 at top 125, so a tap at y = 50 counts as outside.
     */
    private boolean isOnPhoto(float x, float y) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Without a drawable or an intrinsic size the bounds are unknown, so the tap is
            // treated as on the photo.
            return true;
        }
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        float left = values[2];
        float top = values[5];
        float right = left + drawable.getIntrinsicWidth() * values[0];
        float bottom = top + drawable.getIntrinsicHeight() * values[4];
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent sees an event only when the detector returns false for it.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Loads the picture at the address (or a file path).
     */
    public void loadImage(final String url) {
        final File file = url == null ? null : new File(url.startsWith("file://") ? url.substring(7) : url);
        // An existing regular file is loaded as a File. Anything else, including a path to a
        // missing file, is parsed as a Uri, and a null url passes null to Glide.
        Object model = file != null && file.isFile() ? file : url == null ? null : Uri.parse(url);
        Glide.with(this).load(model).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves the failure to Glide's own handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (onFileReadyListener != null) {
                    // The file is checked again when the image is ready. The listener gets the
                    // File only if it is still a regular file, otherwise null, and always gets the
                    // url as given.
                    onFileReadyListener.onFileReady(file != null && file.isFile() ? file : null, url);
                }
                // Returning false lets Glide still put the drawable into this view.
                return false;
            }
        }).into(this);
    }

    /**
     * Loads the picture file on this device.
     *
     * @param isGif the file is an animation
     */
    public void loadLocalImage(String path, boolean isGif) {
        // Delegates to loadImage, so a local path is loaded as a File when the file exists.
        loadImage(path);
    }

    public void setOnFileReadyListener(OnFileReadyListener listener) {
        this.onFileReadyListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        this.onImageLongClickListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.onTapListener = listener;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsidePhotoTapListener = listener;
    }
}
