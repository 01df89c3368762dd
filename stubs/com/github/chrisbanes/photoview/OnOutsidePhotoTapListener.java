/*
 * Stand-in for the PhotoView library's listener (com.github.chrisbanes:PhotoView is not served by
 * the registries this build reaches): told of a tap beside the shown photo.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
