/*
 * Holds the views of activity_livefinish under a LinearLayout root: count, duration, hot, look and
 * gift text, an avatar, two back controls and an included top_space layout. inflate produces the
 * layout and passes it to bind. bind checks each required id in order, delegates the top_space
 * view to LayoutTopsapceStartliveProcessingBinding, and builds the object only when all nine are
 * found. The first absent id ends the walk with a NullPointerException naming it.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for activity_livefinish.
 */
public final class ActivityLivefinishBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the view included under top_space; its own children are resolved by that class's
   * bind, not here.
   */
  @NonNull
  public final LayoutTopsapceStartliveProcessingBinding topSpace;
  @NonNull
  public final ImageView ivBackLivefinish;
  @NonNull
  public final ImageView ivAvatarLivefinish;
  @NonNull
  public final TextView tvCountLivefinish;
  @NonNull
  public final TextView tvDurationLivefinish;
  @NonNull
  public final TextView tvHotLivefinish;
  @NonNull
  public final TextView tvLookLivefinish;
  @NonNull
  public final TextView tvGiftLivefinish;
  @NonNull
  public final Button btnBackLivefinish;

  private ActivityLivefinishBinding(@NonNull LinearLayout rootView, @NonNull LayoutTopsapceStartliveProcessingBinding topSpace, @NonNull ImageView ivBackLivefinish, @NonNull ImageView ivAvatarLivefinish, @NonNull TextView tvCountLivefinish, @NonNull TextView tvDurationLivefinish, @NonNull TextView tvHotLivefinish, @NonNull TextView tvLookLivefinish, @NonNull TextView tvGiftLivefinish, @NonNull Button btnBackLivefinish) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.ivBackLivefinish = ivBackLivefinish;
    this.ivAvatarLivefinish = ivAvatarLivefinish;
    this.tvCountLivefinish = tvCountLivefinish;
    this.tvDurationLivefinish = tvDurationLivefinish;
    this.tvHotLivefinish = tvHotLivefinish;
    this.tvLookLivefinish = tvLookLivefinish;
    this.tvGiftLivefinish = tvGiftLivefinish;
    this.btnBackLivefinish = btnBackLivefinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivefinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot keeps the return value as the layout root; parent is used only for
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_livefinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivefinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still identifies the view
      // that was not found.
      id = R.id.top_space;
      View topSpaceView = rootView.findViewById(id);
      if (topSpaceView == null) {
        break missingId;
      }
      // The nested layout is bound only once top_space is known to exist; if iv_back_livefinish
      // were then missing, topSpace is built but discarded when the exception is thrown.
      LayoutTopsapceStartliveProcessingBinding topSpace = LayoutTopsapceStartliveProcessingBinding.bind(topSpaceView);
      id = R.id.iv_back_livefinish;
      ImageView ivBackLivefinish = (ImageView) rootView.findViewById(id);
      if (ivBackLivefinish == null) {
        break missingId;
      }
      id = R.id.iv_avatar_livefinish;
      ImageView ivAvatarLivefinish = (ImageView) rootView.findViewById(id);
      if (ivAvatarLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_count_livefinish;
      TextView tvCountLivefinish = (TextView) rootView.findViewById(id);
      if (tvCountLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_duration_livefinish;
      TextView tvDurationLivefinish = (TextView) rootView.findViewById(id);
      if (tvDurationLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_hot_livefinish;
      TextView tvHotLivefinish = (TextView) rootView.findViewById(id);
      if (tvHotLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_look_livefinish;
      TextView tvLookLivefinish = (TextView) rootView.findViewById(id);
      if (tvLookLivefinish == null) {
        break missingId;
      }
      id = R.id.tv_gift_livefinish;
      TextView tvGiftLivefinish = (TextView) rootView.findViewById(id);
      if (tvGiftLivefinish == null) {
        break missingId;
      }
      id = R.id.btn_back_livefinish;
      Button btnBackLivefinish = (Button) rootView.findViewById(id);
      if (btnBackLivefinish == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityLivefinishBinding((LinearLayout) rootView, topSpace, ivBackLivefinish, ivAvatarLivefinish, tvCountLivefinish, tvDurationLivefinish, tvHotLivefinish, tvLookLivefinish, tvGiftLivefinish, btnBackLivefinish);
    }
    // getResourceName gives the package-qualified name, so a missing tv_gift_livefinish yields a
    // message ending in id/tv_gift_livefinish; an id unknown to the resources would instead raise
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
