/*
 * Binds the fragment_pangolin_novel_or_video layout. Its LinearLayout root contains three
 * container FrameLayouts, a MainTabBar, a ProgressBar, an AllowSwipeRefreshLayout and a web-layout
 * FrameLayout. inflate creates the tree, and bind resolves each child once, in a fixed order, into
 * final fields, so code using the holder never calls findViewById itself. The root is exposed
 * twice, through getRoot and through linearRoot. Any absent id stops bind with an exception naming
 * that id.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.AllowSwipeRefreshLayout;
import com.pelmevex.app268747.wedgit.MainTabBar.MainTabBar;

public final class FragmentPangolinNovelOrVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout gridFrame;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it from the root rather than through
   * an id lookup.
   */
  @NonNull
  public final LinearLayout linearRoot;

  @NonNull
  public final MainTabBar mainTabBarCloud;

  @NonNull
  public final ProgressBar progressbarPangolin;

  @NonNull
  public final AllowSwipeRefreshLayout swPangolin;

  @NonNull
  public final FrameLayout webLayoutPangolin;

  private FragmentPangolinNovelOrVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout gridFrame, @NonNull LinearLayout linearRoot,
      @NonNull MainTabBar mainTabBarCloud, @NonNull ProgressBar progressbarPangolin,
      @NonNull AllowSwipeRefreshLayout swPangolin, @NonNull FrameLayout webLayoutPangolin) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.fragmentContainer = fragmentContainer;
    this.gridFrame = gridFrame;
    this.linearRoot = linearRoot;
    this.mainTabBarCloud = mainTabBarCloud;
    this.progressbarPangolin = progressbarPangolin;
    this.swPangolin = swPangolin;
    this.webLayoutPangolin = webLayoutPangolin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPangolinNovelOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPangolinNovelOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added afterwards only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_pangolin_novel_or_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPangolinNovelOrVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, fl_container is reported ahead of grid_frame.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.grid_frame;
      FrameLayout gridFrame = rootView.findViewById(id);
      if (gridFrame == null) {
        break missingId;
      }

      // No null check is needed here because the root itself is used. If the root is not a
      // LinearLayout, the cast throws ClassCastException rather than the missing-view error.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.mainTabBar_cloud;
      MainTabBar mainTabBarCloud = rootView.findViewById(id);
      if (mainTabBarCloud == null) {
        break missingId;
      }

      id = R.id.progressbar_pangolin;
      ProgressBar progressbarPangolin = rootView.findViewById(id);
      if (progressbarPangolin == null) {
        break missingId;
      }

      id = R.id.sw_pangolin;
      AllowSwipeRefreshLayout swPangolin = rootView.findViewById(id);
      if (swPangolin == null) {
        break missingId;
      }

      id = R.id.web_layout_pangolin;
      FrameLayout webLayoutPangolin = rootView.findViewById(id);
      if (webLayoutPangolin == null) {
        break missingId;
      }

      return new FragmentPangolinNovelOrVideoBinding((LinearLayout) rootView, flContainer,
          fragmentContainer, gridFrame, linearRoot, mainTabBarCloud, progressbarPangolin, swPangolin,
          webLayoutPangolin);
    }
    // getResourceName turns the int id into a package:type/entry string. For a missing sw_pangolin
    // the message reads like "Missing required view with ID: <package>:id/sw_pangolin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
