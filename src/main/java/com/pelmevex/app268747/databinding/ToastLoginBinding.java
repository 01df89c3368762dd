/*
 * Binds layout toast_login, whose root is itself a TextView. No child lookup happens, and getRoot
 * and loginText both give that same view.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;

public final class ToastLoginBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView loginText;

  private ToastLoginBinding(@NonNull TextView rootView, @NonNull TextView loginText) {
    this.rootView = rootView;
    this.loginText = loginText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the TextView itself. Attaching to the parent happens by hand
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.toast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLoginBinding bind(@NonNull View rootView) {
    // The @NonNull annotation alone does not stop a null at run time, hence the explicit check. A
    // root that is not a TextView fails instead with ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView loginText = (TextView) rootView;

    return new ToastLoginBinding((TextView) rootView, loginText);
  }
}
