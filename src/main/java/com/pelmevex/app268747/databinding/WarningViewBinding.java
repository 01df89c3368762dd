/*
 * Binds layout warning_view, a RelativeLayout root holding the TextView warning_text. Inflate
 * creates the tree, and bind finds warning_text and stores it with the root, throwing if the
 * lookup fails.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;

public final class WarningViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView warningText;

  private WarningViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the RelativeLayout itself for bind to cast. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.warning_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The block runs one lookup, so only a null warning_text reaches the throw, with id still set
    // to it.
    missingId: {
      id = R.id.warning_text;
      TextView warningText = (TextView) rootView.findViewById(id);
      if (warningText == null) {
        break missingId;
      }

      return new WarningViewBinding((RelativeLayout) rootView, warningText);
    }
    // getResourceName gives the id's full resource name, so the message reads as Missing required
    // view with ID: followed by the package, id/ and warning_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
