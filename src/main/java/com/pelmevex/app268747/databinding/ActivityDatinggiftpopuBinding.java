/*
 * Binds the eight views of R.layout.activity_datinggiftpopu: back and title, the SlidingTabLayout
 * with its ViewPager, and rank, ivavatarBottomDatingpopu, username and bottomButton. inflate
 * builds the layout, and bind checks the ids one after another inside the missingId block. It
 * hands the views it finds to a constructor that only stores them. The first id without a view, in
 * bind's order, ends binding with a NullPointerException that names it, so a returned binding has
 * every field non-null.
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
import com.pelmevex.app268747.wedgit.SlidingTabLayout;

/**
 * Holds the views of activity_datinggiftpopu: title, tabs, pager and the bottom bar with the viewer's rank.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView bottomButton;

  /**
   * Does no lookups: every argument comes from bind, already checked to be non-null.
   */
  private ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView title, @NonNull TextView rank, @NonNull ImageView ivavatarBottomDatingpopu, @NonNull TextView username, @NonNull TextView bottomButton) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.title = title;
    this.rank = rank;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.username = username;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it names the missing view. For a layout lacking
    // both rank and username, the break happens at R.id.rank: only rank is reported, and the later
    // ids are never looked up.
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

      // title is tried after the pager, so a layout missing both view_pager and title reports
      // view_pager.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      // Each view must match its declared class; findViewById's result is cast on assignment, so a
      // TextView with this id throws ClassCastException.
      id = R.id.ivavatar_bottom_datingpopu;
      ImageView ivavatarBottomDatingpopu = rootView.findViewById(id);
      if (ivavatarBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextView bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root itself must also be a
      // LinearLayout for this cast to pass.
      return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, back, tabLayout, viewPager, title, rank, ivavatarBottomDatingpopu, username, bottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
