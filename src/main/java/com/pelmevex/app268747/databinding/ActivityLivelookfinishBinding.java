/*
 * Holds the views of activity_livelookfinish under a LinearLayout root: back and avatar images,
 * name and number text, four buttons, and the included top_space layout as its own binding.
 * inflate creates the layout and hands it to bind, which looks up each id in declaration order and
 * builds the object only if every one is present. The first missing id stops the walk and is
 * reported by name in a NullPointerException. A layout change that drops or renames any of these
 * ids therefore fails on first inflation rather than later.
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
 * Binding for activity_livelookfinish.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the top_space include with the same binding type ActivityLivefinishBinding uses; that
   * type's bind resolves the children.
   */
  @NonNull
  public final LayoutTopsapceStartliveProcessingBinding topSpace;
  @NonNull
  public final ImageView ivBackLivelookfinish;
  @NonNull
  public final ImageView ivAvatarLivelookfinish;
  @NonNull
  public final TextView tvNameLivelookfinish;
  @NonNull
  public final TextView tvNumLivelookfinish;
  @NonNull
  public final Button btnFollowLivelookfinish;
  @NonNull
  public final Button btnUserLivelookfinish;
  @NonNull
  public final Button btnGoReservetlist;
  @NonNull
  public final Button btnBackLivelookfinish;

  private ActivityLivelookfinishBinding(@NonNull LinearLayout rootView, @NonNull LayoutTopsapceStartliveProcessingBinding topSpace, @NonNull ImageView ivBackLivelookfinish, @NonNull ImageView ivAvatarLivelookfinish, @NonNull TextView tvNameLivelookfinish, @NonNull TextView tvNumLivelookfinish, @NonNull Button btnFollowLivelookfinish, @NonNull Button btnUserLivelookfinish, @NonNull Button btnGoReservetlist, @NonNull Button btnBackLivelookfinish) {
    this.rootView = rootView;
    this.topSpace = topSpace;
    this.ivBackLivelookfinish = ivBackLivelookfinish;
    this.ivAvatarLivelookfinish = ivAvatarLivelookfinish;
    this.tvNameLivelookfinish = tvNameLivelookfinish;
    this.tvNumLivelookfinish = tvNumLivelookfinish;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnUserLivelookfinish = btnUserLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
    this.btnBackLivelookfinish = btnBackLivelookfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, which keeps the returned view equal to the layout root;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for every failed lookup: break skips construction
    // and falls to the error path with id still holding the failing resource.
    missingId: {
      id = R.id.top_space;
      View topSpaceView = rootView.findViewById(id);
      if (topSpaceView == null) {
        break missingId;
      }
      // top_space is checked for null before delegation, so only the include itself is required
      // here; what the nested bind demands of its children is decided in that class.
      LayoutTopsapceStartliveProcessingBinding topSpace = LayoutTopsapceStartliveProcessingBinding.bind(topSpaceView);
      id = R.id.iv_back_livelookfinish;
      ImageView ivBackLivelookfinish = (ImageView) rootView.findViewById(id);
      if (ivBackLivelookfinish == null) {
        break missingId;
      }
      id = R.id.iv_avatar_livelookfinish;
      ImageView ivAvatarLivelookfinish = (ImageView) rootView.findViewById(id);
      if (ivAvatarLivelookfinish == null) {
        break missingId;
      }
      id = R.id.tv_name_livelookfinish;
      TextView tvNameLivelookfinish = (TextView) rootView.findViewById(id);
      if (tvNameLivelookfinish == null) {
        break missingId;
      }
      id = R.id.tv_num_livelookfinish;
      TextView tvNumLivelookfinish = (TextView) rootView.findViewById(id);
      if (tvNumLivelookfinish == null) {
        break missingId;
      }
      id = R.id.btn_follow_livelookfinish;
      Button btnFollowLivelookfinish = (Button) rootView.findViewById(id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }
      id = R.id.btn_user_livelookfinish;
      Button btnUserLivelookfinish = (Button) rootView.findViewById(id);
      if (btnUserLivelookfinish == null) {
        break missingId;
      }
      // Ids are checked in the order listed, so if both btn_go_reservetlist and
      // btn_back_livelookfinish were absent the message names btn_go_reservetlist.
      id = R.id.btn_go_reservetlist;
      Button btnGoReservetlist = (Button) rootView.findViewById(id);
      if (btnGoReservetlist == null) {
        break missingId;
      }
      id = R.id.btn_back_livelookfinish;
      Button btnBackLivelookfinish = (Button) rootView.findViewById(id);
      if (btnBackLivelookfinish == null) {
        break missingId;
      }
      return new ActivityLivelookfinishBinding((LinearLayout) rootView, topSpace, ivBackLivelookfinish, ivAvatarLivelookfinish, tvNameLivelookfinish, tvNumLivelookfinish, btnFollowLivelookfinish, btnUserLivelookfinish, btnGoReservetlist, btnBackLivelookfinish);
    }
    // Example: a missing tv_num_livelookfinish gives "Missing required view with ID: " plus a name
    // of the form package:id/tv_num_livelookfinish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
