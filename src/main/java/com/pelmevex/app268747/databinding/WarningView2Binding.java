/*
 * Binds layout warning_view2, a LinearLayout root with a TextView warning_text. Inflate builds the
 * tree and bind finds the text view, throwing if it is absent, so warningText is never null in a
 * built binding.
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

public final class WarningView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warningText;

  private WarningView2Binding(@NonNull LinearLayout rootView, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the LinearLayout root. With attachToParent true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.warning_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningView2Binding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // A missing warning_text breaks out here, skipping the constructor, and the message below
    // names that id.
    missingId: {
      id = R.id.warning_text;
      TextView warningText = (TextView) rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      // This uses the same warning_text id as WarningViewBinding but casts the root to
      // LinearLayout, so a tree with another root type throws ClassCastException.
      return new WarningView2Binding((LinearLayout) rootView, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
