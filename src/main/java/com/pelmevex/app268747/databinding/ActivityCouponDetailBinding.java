/*
 * Binds the twenty-two views of the coupon detail layout. The static inflate methods inflate
 * R.layout.activity_coupon_detail, bind casts its root to LinearLayout, and the private
 * constructor fills every field through find. The layout carries two header sets: one whose ids
 * have the noimg infix, and one with ivCouponDetail and rlTopCouponDetail that repeats the icon,
 * store name, name and remark. Both sets are looked up, so the layout must hold both. Any id that
 * finds no view stops construction with a NullPointerException naming that resource.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;

/**
 * Holds the views of activity_coupon_detail: back, the store header with or without the coupon's image, the QR code with its state mark and expiry, and the descriptions.
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backCouponDetail;

  /**
   * Fields with the noimg infix form one header set, and the fields from rlTopCouponDetail on
   * repeat its icon, store name, name and remark without the infix. Every one of them is required.
   */
  @NonNull
  public final LinearLayout llStoreNoimgCouponDetail;

  @NonNull
  public final ImageView iconNoimgCouponDetail;

  @NonNull
  public final TextView tvStoreNameNoimgCouponDetail;

  @NonNull
  public final TextView tvNameNoimgCouponDetail;

  @NonNull
  public final TextView tvRemarkNoimgCouponDetail;

  @NonNull
  public final RelativeLayout rlTopCouponDetail;

  @NonNull
  public final ImageView ivCouponDetail;

  @NonNull
  public final LinearLayout layoutStoreCouponDetail;

  @NonNull
  public final ImageView iconCouponDetail;

  @NonNull
  public final TextView tvStoreNameCouponDetail;

  @NonNull
  public final TextView tvNameCouponDetail;

  @NonNull
  public final TextView tvRemarkCouponDetail;

  @NonNull
  public final LinearLayout llBodyCouponDetail;

  @NonNull
  public final ImageView ivQrCodeCouponDetail;

  /**
   * maskCouponDetail is typed as plain View, so a view of any class with this id is accepted,
   * unlike the typed fields around it.
   */
  @NonNull
  public final View maskCouponDetail;

  @NonNull
  public final ImageView ivStatusCouponDetail;

  @NonNull
  public final TextView tvExpireCouponDetail;

  @NonNull
  public final LinearLayout layoutStoreDescCouponDetail;

  @NonNull
  public final TextView tvStoreDescCouponDetail;

  @NonNull
  public final LinearLayout layoutDescCouponDetail;

  @NonNull
  public final TextView tvDescCouponDetail;

  /**
   * Lookups run in field order, so when several ids are missing the exception names the first of
   * them in this list. Each result is cast on assignment, and a view of the wrong class raises
   * ClassCastException instead.
   */
  private ActivityCouponDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.backCouponDetail = find(rootView, R.id.back_coupon_detail);
    this.llStoreNoimgCouponDetail = find(rootView, R.id.ll_store_noimg_coupon_detail);
    this.iconNoimgCouponDetail = find(rootView, R.id.icon_noimg_coupon_detail);
    this.tvStoreNameNoimgCouponDetail = find(rootView, R.id.tv_store_name_noimg_coupon_detail);
    this.tvNameNoimgCouponDetail = find(rootView, R.id.tv_name_noimg_coupon_detail);
    this.tvRemarkNoimgCouponDetail = find(rootView, R.id.tv_remark_noimg_coupon_detail);
    this.rlTopCouponDetail = find(rootView, R.id.rl_top_coupon_detail);
    this.ivCouponDetail = find(rootView, R.id.iv_coupon_detail);
    this.layoutStoreCouponDetail = find(rootView, R.id.layout_store_coupon_detail);
    this.iconCouponDetail = find(rootView, R.id.icon_coupon_detail);
    this.tvStoreNameCouponDetail = find(rootView, R.id.tv_store_name_coupon_detail);
    this.tvNameCouponDetail = find(rootView, R.id.tv_name_coupon_detail);
    this.tvRemarkCouponDetail = find(rootView, R.id.tv_remark_coupon_detail);
    this.llBodyCouponDetail = find(rootView, R.id.ll_body_coupon_detail);
    this.ivQrCodeCouponDetail = find(rootView, R.id.iv_qr_code_coupon_detail);
    this.maskCouponDetail = find(rootView, R.id.mask_coupon_detail);
    this.ivStatusCouponDetail = find(rootView, R.id.iv_status_coupon_detail);
    this.tvExpireCouponDetail = find(rootView, R.id.tv_expire_coupon_detail);
    this.layoutStoreDescCouponDetail = find(rootView, R.id.layout_store_desc_coupon_detail);
    this.tvStoreDescCouponDetail = find(rootView, R.id.tv_store_desc_coupon_detail);
    this.layoutDescCouponDetail = find(rootView, R.id.layout_desc_coupon_detail);
    this.tvDescCouponDetail = find(rootView, R.id.tv_desc_coupon_detail);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout attributes have nothing to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponDetailBinding bind(@NonNull View rootView) {
    // The view passed in must be a LinearLayout holding this layout's ids; any other root class
    // throws ClassCastException here.
    return new ActivityCouponDetailBinding((LinearLayout) rootView);
  }

  /** The view of the id; a missing one is reported by its resource name. */
  private static <V extends View> V find(View rootView, int id) {
    V view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the id's package, type and entry name, so the message tells which
      // layout id has no view.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
