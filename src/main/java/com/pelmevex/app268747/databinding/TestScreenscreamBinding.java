/*
 * Binds layout test_screenscream. Both inflate overloads build the view tree and hand its root to
 * bind. Bind looks up the CameraGLSurfaceView with id gl and the ImageView with id img, then
 * stores them with the ConstraintLayout root in final fields. A missing id makes bind throw
 * instead of returning a partial binding.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.CameraGLSurfaceView;

public final class TestScreenscreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraGLSurfaceView cameraView;

  @NonNull
  public final ImageView imageView;

  private TestScreenscreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraGLSurfaceView cameraView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, which bind casts. With
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.test_screenscream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestScreenscreamBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. If gl is
    // found but img is not, the exception message names img.
    missingId: {
      id = R.id.gl;
      CameraGLSurfaceView cameraView = (CameraGLSurfaceView) rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      return new TestScreenscreamBinding((ConstraintLayout) rootView, cameraView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
