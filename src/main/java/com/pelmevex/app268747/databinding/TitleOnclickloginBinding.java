/*
 * Binds layout title_onclicklogin, whose LinearLayout root holds two ImageViews, a RelativeLayout
 * and a plain View. Both inflate overloads end in bind, which finds the four children by id in a
 * fixed order and keeps them in public final fields. A binding therefore only exists when every
 * child is present.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app268747.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout finishLayout;

  @NonNull
  public final View titleView;

  private TitleOnclickloginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView backImage, @NonNull RelativeLayout finishLayout, @NonNull View titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backImage = backImage;
    this.finishLayout = finishLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done afterwards, which keeps
    // root as the inflated LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups run back_title_oneclick, backiv_title_oneclick, rl_finish_title_oneclick, then
    // view_title_oneclick. The first null breaks here with id naming that view, and later ids are
    // not checked.
    missingId: {
      id = R.id.back_title_oneclick;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishLayout = (RelativeLayout) rootView.findViewById(id);
      if (finishLayout == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new TitleOnclickloginBinding((LinearLayout) rootView, backButton, backImage,
          finishLayout, titleView);
    }
    // getResourceName turns the numeric id into its full resource name. A missing last view gives
    // a message like Missing required view with ID: followed by the package, id/ and
    // view_title_oneclick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
