/*
 * Binds the views of R.layout.activity_datingcharm: back, a SlidingTabLayout and a ViewPager. bind
 * looks every view up itself, and the constructor only stores what it is given. The first missing
 * view breaks out of a labeled block, which leads to the exception.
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
import com.pelmevex.app268747.wedgit.SlidingTabLayout;

/**
 * Holds the views of activity_datingcharm: back, week/total tabs and their pager.
 */
public final class ActivityDatingcharmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes views that bind has already checked, so it stores them without further lookups.
   */
  private ActivityDatingcharmBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingcharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_datingcharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingcharmBinding bind(@NonNull View rootView) {
    // id holds the id last tried, so after a break it is the missing one. For example, a layout
    // without tab_layout leaves id at R.id.tab_layout, the message names it, and view_pager is
    // never looked up.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityDatingcharmBinding((LinearLayout) rootView, back, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
