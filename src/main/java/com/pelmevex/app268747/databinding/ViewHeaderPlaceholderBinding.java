/*
 * Binds layout view_header_placeholder, whose root is a single View exposed both by getRoot and as
 * placeholder. There is no child lookup and no cast that can fail.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;

public final class ViewHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View placeholder;

  private ViewHeaderPlaceholderBinding(@NonNull View rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params but still returns the placeholder
    // view. The view is then added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.view_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderPlaceholderBinding bind(@NonNull View rootView) {
    // This null check is the only way bind can fail, since every View passes the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    View placeholder = (View) rootView;

    return new ViewHeaderPlaceholderBinding((View) rootView, placeholder);
  }
}
