/*
 * Wraps the layout_topsapce_startlive_processing layout: a LinearLayout root holding a single
 * view, viewStatusBar, kept as a plain View. inflate creates the tree and calls bind, which
 * requires that one id and throws if it is missing.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for layout_topsapce_startlive_processing.
 */
public final class LayoutTopsapceStartliveProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so callers can change only general properties such as size or visibility
   * without casting.
   */
  @NonNull
  public final View viewStatusBar;

  private LayoutTopsapceStartliveProcessingBinding(@NonNull LinearLayout rootView, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root itself is returned. addView attaches it afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.layout_topsapce_startlive_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopsapceStartliveProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_status_bar;
      // Any view type declared under this id is accepted, because the cast is only to View.
      View viewStatusBar = (View) rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTopsapceStartliveProcessingBinding((LinearLayout) rootView, viewStatusBar);
    }
    // Names the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
