/*
 * Holds the views of dialog_live_bottom_menu under a LinearLayout root: eight row LinearLayouts,
 * five of them followed by an ImageView and TextView pair, plus one lone TextView after
 * ll_screen_bottom_menu. inflate creates the layout and calls bind, which resolves all nineteen
 * ids in declaration order. The binding is constructed only when every one is found, and the first
 * missing id aborts with a NullPointerException that names it. Adding, renaming or removing a row
 * in the layout means changing the matching field, constructor parameter and lookup together.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for dialog_live_bottom_menu.
 */
public final class DialogLiveBottomMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the dialog layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Rows ll_switch_camera_bottom_menu and ll_fengmian_bottom_menu have no icon or label field of
   * their own here; only the row container is bound.
   */
  @NonNull
  public final LinearLayout llSwitchCameraBottomMenu;
  @NonNull
  public final LinearLayout llScreenBottomMenu;
  /**
   * tvScreen follows ll_screen_bottom_menu in lookup order and has no matching ImageView field.
   */
  @NonNull
  public final TextView tvScreen;
  @NonNull
  public final LinearLayout llSplashBottomMenu;
  @NonNull
  public final ImageView ivSplash;
  @NonNull
  public final TextView tvSplash;
  @NonNull
  public final LinearLayout llFengmianBottomMenu;
  @NonNull
  public final LinearLayout llVoiceCameraBottomMenu;
  @NonNull
  public final ImageView ivVoice;
  @NonNull
  public final TextView tvVoice;
  @NonNull
  public final LinearLayout llFilterCameraBottomMenu;
  @NonNull
  public final ImageView ivFilter;
  @NonNull
  public final TextView tvFilter;
  @NonNull
  public final LinearLayout llMirrorLiveCameraBottomMenu;
  @NonNull
  public final ImageView ivMirror;
  @NonNull
  public final TextView tvMirror;
  @NonNull
  public final LinearLayout llScreenLiveCameraBottomMenu;
  @NonNull
  public final ImageView ivScreenLive;
  @NonNull
  public final TextView tvScreenLive;

  /**
   * Only stores views that bind has already checked; being private, it leaves bind as the one path
   * that creates an instance.
   */
  private DialogLiveBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSwitchCameraBottomMenu, @NonNull LinearLayout llScreenBottomMenu, @NonNull TextView tvScreen, @NonNull LinearLayout llSplashBottomMenu, @NonNull ImageView ivSplash, @NonNull TextView tvSplash, @NonNull LinearLayout llFengmianBottomMenu, @NonNull LinearLayout llVoiceCameraBottomMenu, @NonNull ImageView ivVoice, @NonNull TextView tvVoice, @NonNull LinearLayout llFilterCameraBottomMenu, @NonNull ImageView ivFilter, @NonNull TextView tvFilter, @NonNull LinearLayout llMirrorLiveCameraBottomMenu, @NonNull ImageView ivMirror, @NonNull TextView tvMirror, @NonNull LinearLayout llScreenLiveCameraBottomMenu, @NonNull ImageView ivScreenLive, @NonNull TextView tvScreenLive) {
    this.rootView = rootView;
    this.llSwitchCameraBottomMenu = llSwitchCameraBottomMenu;
    this.llScreenBottomMenu = llScreenBottomMenu;
    this.tvScreen = tvScreen;
    this.llSplashBottomMenu = llSplashBottomMenu;
    this.ivSplash = ivSplash;
    this.tvSplash = tvSplash;
    this.llFengmianBottomMenu = llFengmianBottomMenu;
    this.llVoiceCameraBottomMenu = llVoiceCameraBottomMenu;
    this.ivVoice = ivVoice;
    this.tvVoice = tvVoice;
    this.llFilterCameraBottomMenu = llFilterCameraBottomMenu;
    this.ivFilter = ivFilter;
    this.tvFilter = tvFilter;
    this.llMirrorLiveCameraBottomMenu = llMirrorLiveCameraBottomMenu;
    this.ivMirror = ivMirror;
    this.tvMirror = tvMirror;
    this.llScreenLiveCameraBottomMenu = llScreenLiveCameraBottomMenu;
    this.ivScreenLive = ivScreenLive;
    this.tvScreenLive = tvScreenLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attachToParent
    // true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nineteen lookups, so when a break leaves the block it
    // holds the id that came back null.
    missingId: {
      id = R.id.ll_switch_camera_bottom_menu;
      LinearLayout llSwitchCameraBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llSwitchCameraBottomMenu == null) {
        break missingId;
      }
      id = R.id.ll_screen_bottom_menu;
      LinearLayout llScreenBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llScreenBottomMenu == null) {
        break missingId;
      }
      // Ids are checked strictly in this sequence: if tv_screen and ll_splash_bottom_menu were
      // both missing, only tv_screen would be reported.
      id = R.id.tv_screen;
      TextView tvScreen = (TextView) rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }
      id = R.id.ll_splash_bottom_menu;
      LinearLayout llSplashBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llSplashBottomMenu == null) {
        break missingId;
      }
      id = R.id.iv_splash;
      ImageView ivSplash = (ImageView) rootView.findViewById(id);
      if (ivSplash == null) {
        break missingId;
      }
      id = R.id.tv_splash;
      TextView tvSplash = (TextView) rootView.findViewById(id);
      if (tvSplash == null) {
        break missingId;
      }
      // The lookup type sets what the layout must hold: the view under ll_fengmian_bottom_menu has
      // to be a LinearLayout or subclass, or the cast throws ClassCastException instead of
      // reaching the null check.
      id = R.id.ll_fengmian_bottom_menu;
      LinearLayout llFengmianBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llFengmianBottomMenu == null) {
        break missingId;
      }
      id = R.id.ll_voice_camera_bottom_menu;
      LinearLayout llVoiceCameraBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llVoiceCameraBottomMenu == null) {
        break missingId;
      }
      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }
      id = R.id.tv_voice;
      TextView tvVoice = (TextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }
      id = R.id.ll_filter_camera_bottom_menu;
      LinearLayout llFilterCameraBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llFilterCameraBottomMenu == null) {
        break missingId;
      }
      id = R.id.iv_filter;
      ImageView ivFilter = (ImageView) rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }
      id = R.id.tv_filter;
      TextView tvFilter = (TextView) rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }
      id = R.id.ll_mirror_live_camera_bottom_menu;
      LinearLayout llMirrorLiveCameraBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llMirrorLiveCameraBottomMenu == null) {
        break missingId;
      }
      id = R.id.iv_mirror;
      ImageView ivMirror = (ImageView) rootView.findViewById(id);
      if (ivMirror == null) {
        break missingId;
      }
      id = R.id.tv_mirror;
      TextView tvMirror = (TextView) rootView.findViewById(id);
      if (tvMirror == null) {
        break missingId;
      }
      // ll_screen_bottom_menu and ll_screen_live_camera_bottom_menu are two rows with separate ids
      // and separate fields; neither is an alias of the other.
      id = R.id.ll_screen_live_camera_bottom_menu;
      LinearLayout llScreenLiveCameraBottomMenu = (LinearLayout) rootView.findViewById(id);
      if (llScreenLiveCameraBottomMenu == null) {
        break missingId;
      }
      id = R.id.iv_screen_live;
      ImageView ivScreenLive = (ImageView) rootView.findViewById(id);
      if (ivScreenLive == null) {
        break missingId;
      }
      id = R.id.tv_screen_live;
      TextView tvScreenLive = (TextView) rootView.findViewById(id);
      if (tvScreenLive == null) {
        break missingId;
      }
      // Twenty arguments in constructor order, many sharing a type, so a swapped pair would
      // compile yet put a view in the wrong field.
      return new DialogLiveBottomMenuBinding((LinearLayout) rootView, llSwitchCameraBottomMenu, llScreenBottomMenu, tvScreen, llSplashBottomMenu, ivSplash, tvSplash, llFengmianBottomMenu, llVoiceCameraBottomMenu, ivVoice, tvVoice, llFilterCameraBottomMenu, ivFilter, tvFilter, llMirrorLiveCameraBottomMenu, ivMirror, tvMirror, llScreenLiveCameraBottomMenu, ivScreenLive, tvScreenLive);
    }
    // Example: with iv_mirror missing, the message is "Missing required view with ID: " plus a
    // package-qualified name ending in id/iv_mirror, and no later row is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
