/*
 * Holds direct references to the three views of activity_debuginfo_detail under a LinearLayout
 * root. Callers either inflate the layout, which then goes through bind, or pass an already
 * inflated root to bind. bind resolves every required id in a fixed order and fails at the first
 * one that is absent.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for R.layout.activity_debuginfo_detail. Field names are those the debug detail screen uses: c the list of lines,
 * d the toolbar, e the note above the list.
 */
public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** @+id/rv_debuginfo_detail */
  @NonNull
  public final RecyclerView c;

  /** @+id/tool_bar */
  @NonNull
  public final Toolbar d;

  /** @+id/tv_debuginfo_detail */
  @NonNull
  public final TextView e;

  private ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView c, @NonNull Toolbar d, @NonNull TextView e) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done by hand below. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id naming that view. For example, with no tool_bar in the layout, tv_debuginfo_detail is
    // never looked up and the exception reads "Missing required view with ID: " followed by the
    // package-qualified name ending in id/tool_bar.
    missingId: {
      id = R.id.rv_debuginfo_detail;
      RecyclerView c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }
      id = R.id.tool_bar;
      Toolbar d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }
      id = R.id.tv_debuginfo_detail;
      TextView e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDebuginfoDetailBinding((LinearLayout) rootView, c, d, e);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
