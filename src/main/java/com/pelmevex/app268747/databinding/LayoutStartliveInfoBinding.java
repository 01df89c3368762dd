/*
 * Wraps the layout_startlive_info layout: a LinearLayout root, the two texts tvLookNum and
 * tvLiveDuration, and an included anchor block. That block is bound through
 * LayoutLiveAnchorBinding rather than held as a plain view, so callers reach its avatar and name
 * as anchorLayout.ivAnchorAvatar and similar. bind resolves the include first, then the two texts,
 * and stops at the first failure.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for layout_startlive_info.
 */
public final class LayoutStartliveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a nested binding over the anchor_layout view, not the view itself. Its own root
   * is reached with anchorLayout.getRoot().
   */
  @NonNull
  public final LayoutLiveAnchorBinding anchorLayout;
  @NonNull
  public final TextView tvLookNum;
  @NonNull
  public final TextView tvLiveDuration;

  private LayoutStartliveInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutLiveAnchorBinding anchorLayout, @NonNull TextView tvLookNum, @NonNull TextView tvLiveDuration) {
    this.rootView = rootView;
    this.anchorLayout = anchorLayout;
    this.tvLookNum = tvLookNum;
    this.tvLiveDuration = tvLiveDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_startlive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the include's root is checked here. Its children are checked by the nested bind on
      // the next step.
      id = R.id.anchor_layout;
      View anchorLayoutView = rootView.findViewById(id);
      if (anchorLayoutView == null) {
        break missingId;
      }
      // The nested bind throws its own exception, naming the anchor child that is missing, before
      // tv_look_num is searched. It also needs anchor_layout itself to be a LinearLayout.
      LayoutLiveAnchorBinding anchorLayout = LayoutLiveAnchorBinding.bind(anchorLayoutView);
      id = R.id.tv_look_num;
      TextView tvLookNum = (TextView) rootView.findViewById(id);
      if (tvLookNum == null) {
        break missingId;
      }
      id = R.id.tv_live_duration;
      TextView tvLiveDuration = (TextView) rootView.findViewById(id);
      if (tvLiveDuration == null) {
        break missingId;
      }
      // Reached only when the include and both texts resolved. The outer root must be a
      // LinearLayout for the cast to succeed.
      return new LayoutStartliveInfoBinding((LinearLayout) rootView, anchorLayout, tvLookNum, tvLiveDuration);
    }
    // id still names the last view tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
