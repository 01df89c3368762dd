/*
 * Binds the views of the coupon list screen's layout. inflate builds R.layout.activity_coupon and
 * passes its root to bind, whose constructor resolves back, scan, tabLayout and viewPager through
 * find. Construction is all or nothing: the first id without a view ends it with a
 * NullPointerException carrying that id's resource name, so a binding that exists has all four
 * fields non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Holds the views of activity_coupon: back, the scan button, the group tabs and their pager.
 */
public final class ActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView scan;

  @NonNull
  public final QFSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCouponBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.back = find(rootView, R.id.back);
    this.scan = find(rootView, R.id.scan);
    // find's result is cast on assignment, so the tab view must be a QFSlidingTabLayout and the
    // pager a ViewPager, or a ClassCastException follows.
    this.tabLayout = find(rootView, R.id.tab_layout);
    this.viewPager = find(rootView, R.id.view_pager);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; attaching, if asked, is the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    return new ActivityCouponBinding((LinearLayout) rootView);
  }

  /** The view of the id; a missing one is reported by its resource name. */
  private static <V extends View> V find(View rootView, int id) {
    // findViewById searches the root and its descendants and returns the first view carrying the
    // id.
    V view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
