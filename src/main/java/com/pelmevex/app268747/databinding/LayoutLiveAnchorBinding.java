/*
 * Wraps the layout_live_anchor layout: a LinearLayout root holding an avatar image, a name text
 * and a tvHot text. inflate creates the tree and delegates to bind, which finds the three children
 * in order and fails on the first one that is absent. LayoutStartliveInfoBinding also calls bind
 * directly on an included copy of this layout, so the same checks run there too.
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
 * Binding for layout_live_anchor.
 */
public final class LayoutLiveAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnchorAvatar;
  @NonNull
  public final TextView tvAnchorName;
  @NonNull
  public final TextView tvHot;

  private LayoutLiveAnchorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnchorAvatar, @NonNull TextView tvAnchorName, @NonNull TextView tvHot) {
    this.rootView = rootView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvAnchorName = tvAnchorName;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so no container layout params apply until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false gives correct root params and still
    // returns the root itself. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAnchorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it on the missing view. For
    // example, if iv_anchor_avatar exists but tv_anchor_name does not, the error names
    // tv_anchor_name and tv_hot is never looked up.
    missingId: {
      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = (ImageView) rootView.findViewById(id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }
      id = R.id.tv_anchor_name;
      TextView tvAnchorName = (TextView) rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }
      id = R.id.tv_hot;
      TextView tvHot = (TextView) rootView.findViewById(id);
      if (tvHot == null) {
        break missingId;
      }
      // Casting the root to LinearLayout throws ClassCastException if bind is called on a view of
      // another type, such as an include whose root differs.
      return new LayoutLiveAnchorBinding((LinearLayout) rootView, ivAnchorAvatar, tvAnchorName, tvHot);
    }
    // Turns the missing id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
