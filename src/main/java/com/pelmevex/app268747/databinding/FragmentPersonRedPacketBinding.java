/*
 * Binds the fragment_person_red_packet layout, a LinearLayout root holding a send Button, two
 * EditText inputs and three TextViews. inflate builds the view tree and passes its root to bind.
 * bind resolves the six children in turn and stores them in final public fields for callers to
 * use. If any child cannot be found, bind throws before a holder is built, so every returned
 * holder has all fields set.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;

public final class FragmentPersonRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etWishs;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReason;

  private FragmentPersonRedPacketBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etMoney, @NonNull EditText etWishs, @NonNull TextView tvAllMoney,
      @NonNull TextView tvHint, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMoney = etMoney;
    this.etWishs = etWishs;
    this.tvAllMoney = tvAllMoney;
    this.tvHint = tvHint;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params that match it. Whether the root is
    // added to parent is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_person_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonRedPacketBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // The six lookups share one exit, and each failure breaks here with id still holding the id
    // just tried. For example, a missing et_wishs leaves id equal to R.id.et_wishs even though
    // btn_send and et_money were found.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_wishs;
      EditText etWishs = rootView.findViewById(id);
      if (etWishs == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = rootView.findViewById(id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; otherwise bind throws
      // ClassCastException even after all six lookups succeed.
      return new FragmentPersonRedPacketBinding((LinearLayout) rootView, btnSend, etMoney, etWishs,
          tvAllMoney, tvHint, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
