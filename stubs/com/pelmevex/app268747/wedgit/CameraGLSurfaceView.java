package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the camera preview surface that the Qiniu streaming SDK draws the camera into (a
 * GL surface on a device). There is no camera on the JVM: a plain view that the stream helper is
 * given as its preview.
 */
public class CameraGLSurfaceView extends View {

    public CameraGLSurfaceView(Context context) {
        super(context);
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
