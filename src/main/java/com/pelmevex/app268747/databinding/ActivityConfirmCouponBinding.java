/*
 * Binds the views of the coupon confirm layout. The static inflate methods inflate
 * R.layout.activity_confirm_coupon and hand its root to bind. bind casts that root to LinearLayout
 * and passes it to the private constructor, which fills each field through find. Every lookup must
 * succeed, so a binding exists only once all six views are found; the first missing one stops
 * construction with a NullPointerException naming its resource.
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

/**
 * Holds the views of activity_confirm_coupon: back, the coupon's user, name and state, and the confirm and scan buttons.
 */
public final class ActivityConfirmCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponStatus;

  @NonNull
  public final TextView btConfirmCoupon;

  @NonNull
  public final TextView btScanCoupon;

  /**
   * Each find result is cast to the field's type on assignment, so a view with the right id but
   * another class fails here with ClassCastException.
   */
  private ActivityConfirmCouponBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.back = find(rootView, R.id.back);
    this.userName = find(rootView, R.id.user_name);
    this.couponName = find(rootView, R.id.coupon_name);
    this.couponStatus = find(rootView, R.id.coupon_status);
    this.btConfirmCoupon = find(rootView, R.id.bt_confirm_coupon);
    this.btScanCoupon = find(rootView, R.id.bt_scan_coupon);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by the addView below,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmCouponBinding bind(@NonNull View rootView) {
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityConfirmCouponBinding((LinearLayout) rootView);
  }

  /** The view of the id; a missing one is reported by its resource name. */
  private static <V extends View> V find(View rootView, int id) {
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
