/*
 * Holds the views of activity_startlive under a FrameLayout root: a CameraGLSurfaceView preview,
 * countdown and music text, a control LinearLayout, four Buttons, and three included layouts
 * exposed as nested bindings. inflate builds the layout and calls bind. bind checks each id in
 * order, hands each include's root view to that layout's bind, and constructs the object once all
 * eleven are found. Any absent id aborts with a NullPointerException naming it, so no partial
 * binding is returned.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.CameraGLSurfaceView;

/**
 * Binding for activity_startlive.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraGLSurfaceView cameraPreview;
  @NonNull
  public final LayoutStartliveInfoBinding liveInfoLayout;
  @NonNull
  public final TextView tvCountdown;
  @NonNull
  public final LinearLayout controlLayout;
  @NonNull
  public final Button ivMenu;
  @NonNull
  public final Button ivMusic;
  @NonNull
  public final Button ivCloseLive;
  @NonNull
  public final Button musicLayout;
  @NonNull
  public final TextView musicInfoView;
  /**
   * prepare_layout and prepare_layout_land are two separate includes of the same layout type; each
   * LayoutStartlivePrepareBinding wraps a different root view, so their child fields refer to
   * different views.
   */
  @NonNull
  public final LayoutStartlivePrepareBinding prepareLayout;
  @NonNull
  public final LayoutStartlivePrepareBinding prepareLayoutLand;

  private ActivityStartliveBinding(@NonNull FrameLayout rootView, @NonNull CameraGLSurfaceView cameraPreview, @NonNull LayoutStartliveInfoBinding liveInfoLayout, @NonNull TextView tvCountdown, @NonNull LinearLayout controlLayout, @NonNull Button ivMenu, @NonNull Button ivMusic, @NonNull Button ivCloseLive, @NonNull Button musicLayout, @NonNull TextView musicInfoView, @NonNull LayoutStartlivePrepareBinding prepareLayout, @NonNull LayoutStartlivePrepareBinding prepareLayoutLand) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.liveInfoLayout = liveInfoLayout;
    this.tvCountdown = tvCountdown;
    this.controlLayout = controlLayout;
    this.ivMenu = ivMenu;
    this.ivMusic = ivMusic;
    this.ivCloseLive = ivCloseLive;
    this.musicLayout = musicLayout;
    this.musicInfoView = musicInfoView;
    this.prepareLayout = prepareLayout;
    this.prepareLayoutLand = prepareLayoutLand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_preview;
      // The preview must be a CameraGLSurfaceView or a subclass, otherwise the cast throws
      // ClassCastException before the null check.
      CameraGLSurfaceView cameraPreview = (CameraGLSurfaceView) rootView.findViewById(id);
      if (cameraPreview == null) {
        break missingId;
      }
      id = R.id.live_info_layout;
      View liveInfoLayoutView = rootView.findViewById(id);
      if (liveInfoLayoutView == null) {
        break missingId;
      }
      // A nested binding is created as soon as its include is found, before later ids are checked,
      // so a later miss discards it when the exception is thrown.
      LayoutStartliveInfoBinding liveInfoLayout = LayoutStartliveInfoBinding.bind(liveInfoLayoutView);
      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }
      id = R.id.control_layout;
      LinearLayout controlLayout = (LinearLayout) rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }
      id = R.id.iv_menu;
      Button ivMenu = (Button) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }
      id = R.id.iv_music;
      Button ivMusic = (Button) rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }
      id = R.id.iv_close_live;
      Button ivCloseLive = (Button) rootView.findViewById(id);
      if (ivCloseLive == null) {
        break missingId;
      }
      id = R.id.music_layout;
      Button musicLayout = (Button) rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }
      id = R.id.music_info_view;
      TextView musicInfoView = (TextView) rootView.findViewById(id);
      if (musicInfoView == null) {
        break missingId;
      }
      id = R.id.prepare_layout;
      // Both prepare includes are required: if only prepare_layout_land were absent,
      // prepare_layout would bind and the message would name prepare_layout_land.
      View prepareLayoutView = rootView.findViewById(id);
      if (prepareLayoutView == null) {
        break missingId;
      }
      LayoutStartlivePrepareBinding prepareLayout = LayoutStartlivePrepareBinding.bind(prepareLayoutView);
      id = R.id.prepare_layout_land;
      View prepareLayoutLandView = rootView.findViewById(id);
      if (prepareLayoutLandView == null) {
        break missingId;
      }
      LayoutStartlivePrepareBinding prepareLayoutLand = LayoutStartlivePrepareBinding.bind(prepareLayoutLandView);
      // The cast needs a FrameLayout root; the twelve arguments follow the constructor's parameter
      // order, where the two LayoutStartlivePrepareBinding values and several Buttons share types.
      return new ActivityStartliveBinding((FrameLayout) rootView, cameraPreview, liveInfoLayout, tvCountdown, controlLayout, ivMenu, ivMusic, ivCloseLive, musicLayout, musicInfoView, prepareLayout, prepareLayoutLand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
