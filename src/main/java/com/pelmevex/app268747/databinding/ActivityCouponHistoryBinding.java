/*
 * Binds the views of R.layout.activity_coupon_history: the back button, a tab strip and the pager
 * under it. inflate builds the layout and hands its root to bind, and the constructor resolves the
 * three fields through find. A binding therefore exists only when all three views are present;
 * otherwise a NullPointerException names the first missing id.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app268747.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * Holds the views of activity_coupon_history: back, the state tabs and their pager.
 */
public final class ActivityCouponHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backCouponHistory;

  @NonNull
  public final QFSlidingTabLayout tabLayoutCouponHistory;

  @NonNull
  public final ViewPager viewPagerCouponHistory;

  private ActivityCouponHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.backCouponHistory = find(rootView, R.id.back_coupon_history);
    // The tab strip must be a QFSlidingTabLayout and the pager a ViewPager. find's result is cast
    // on assignment, and a view of another class throws ClassCastException.
    this.tabLayoutCouponHistory = find(rootView, R.id.tab_layout_coupon_history);
    this.viewPagerCouponHistory = find(rootView, R.id.view_pager_coupon_history);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_coupon_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponHistoryBinding bind(@NonNull View rootView) {
    return new ActivityCouponHistoryBinding((LinearLayout) rootView);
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
