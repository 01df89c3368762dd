/*
 * Wraps the layout_startlive_prepare layout: a LinearLayout root with an EditText for the title
 * and two plain Buttons, start live and close. The inflate overloads create the tree and hand its
 * root to bind. bind finds the three children in order and either builds an immutable binding or
 * throws for the first one that is missing.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app268747.R;

/**
 * Binding for layout_startlive_prepare.
 */
public final class LayoutStartlivePrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read the entered text directly from this field.
   */
  @NonNull
  public final EditText etTitle;
  @NonNull
  public final Button btnStartLive;
  @NonNull
  public final Button btnClose;

  private LayoutStartlivePrepareBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle, @NonNull Button btnStartLive, @NonNull Button btnClose) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.btnStartLive = btnStartLive;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartlivePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartlivePrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated root. Attaching through addView
    // afterwards keeps bind's input the same in both cases.
    View root = inflater.inflate(R.layout.layout_startlive_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartlivePrepareBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup means a break carries the missing view's id to the error.
    // Lookups after the first miss are skipped.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.btn_start_live;
      Button btnStartLive = (Button) rootView.findViewById(id);
      if (btnStartLive == null) {
        break missingId;
      }
      id = R.id.btn_close;
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }
      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new LayoutStartlivePrepareBinding((LinearLayout) rootView, etTitle, btnStartLive, btnClose);
    }
    // The resource name gives a readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
