/*
 * Wraps the dialog_white_confirm layout: a LinearLayout root with a title, an H5 name, a
 * description, an avatar image, name and phone texts, and cancel and ok VariableStateButtons. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up the eight ids in
 * a fixed order and builds the binding only when all are found. Fields are final and public, so
 * callers read and set the views directly and never search for them again.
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
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;

/**
 * Binding for dialog_white_confirm.
 */
public final class DialogWhiteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvH5Name;
  @NonNull
  public final TextView tvDes;
  @NonNull
  public final ImageView imvAvatar;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPhone;
  @NonNull
  public final VariableStateButton btnCancel;
  @NonNull
  public final VariableStateButton btnOk;

  private DialogWhiteConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvH5Name, @NonNull TextView tvDes, @NonNull ImageView imvAvatar, @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull VariableStateButton btnCancel, @NonNull VariableStateButton btnOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvH5Name = tvH5Name;
    this.tvDes = tvDes;
    this.imvAvatar = imvAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps none of a container's layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to resolve the root's layout params. Attaching is left to
    // addView, because attaching during inflate would return the parent instead of the root that
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_white_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. The first missing view breaks out with id still
    // holding it, so the exception names that view. Views later in the list are not checked.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_h5_name;
      TextView tvH5Name = (TextView) rootView.findViewById(id);
      if (tvH5Name == null) {
        break missingId;
      }
      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }
      id = R.id.imv_avatar;
      ImageView imvAvatar = (ImageView) rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      // findViewById returns a plain View, and the cast needs the layout to declare
      // VariableStateButton under this id. Any other type throws ClassCastException.
      VariableStateButton btnCancel = (VariableStateButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_ok;
      VariableStateButton btnOk = (VariableStateButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }
      // Reached only when all eight lookups returned non-null. The root must itself be a
      // LinearLayout for the cast to succeed.
      return new DialogWhiteConfirmBinding((LinearLayout) rootView, tvTitle, tvH5Name, tvDes, imvAvatar, tvName, tvPhone, btnCancel, btnOk);
    }
    // Converts the failing numeric id to its resource name, for example "package:id/btn_ok", so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
