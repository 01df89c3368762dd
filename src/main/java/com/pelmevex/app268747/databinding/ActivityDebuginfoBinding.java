/*
 * Binds R.layout.activity_debuginfo, which has a single required view, the toolbar in field h.
 * inflate builds the layout and bind looks up R.id.tool_bar. If that view is missing, or the root
 * is not a LinearLayout, no binding is made.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for R.layout.activity_debuginfo. Field names are those the debug screen uses: h is the toolbar; the entries call the screen's
 * viewClick from the layout.
 */
public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** @+id/tool_bar */
  @NonNull
  public final Toolbar h;

  /**
   * Only stores what bind has found; h is the one view this binding holds besides the root.
   */
  private ActivityDebuginfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar h) {
    this.rootView = rootView;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. The view must be an androidx.appcompat Toolbar; a view of another class
      // with this id throws ClassCastException at this assignment.
      id = R.id.tool_bar;
      Toolbar h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }
      return new ActivityDebuginfoBinding((LinearLayout) rootView, h);
    }
    // Only reached through the break, with id still set to R.id.tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
