/*
 * Binds the seven views of the activity_pay_setting layout, whose root is a LinearLayout, to final
 * fields. inflate builds the tree and passes its root to bind. bind looks up the ids in a fixed
 * order and throws NullPointerException naming the first one it cannot find. Otherwise it casts
 * the root and calls the constructor.
 */
package com.pelmevex.app268747.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app268747.R;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ActivityPaySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.et_summary.
   */
  @NonNull
  public final EditText summaryEdit;

  /**
   * Bound from R.id.rl_title_bar.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  /**
   * Bound from R.id.rv_feiyong, typed as the plain androidx RecyclerView.
   */
  @NonNull
  public final RecyclerView feiyongList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView clearText;

  /**
   * Bound from R.id.tv_next and typed as RTextView, so a plain TextView under that id fails the
   * cast in bind.
   */
  @NonNull
  public final RTextView nextText;

  /**
   * Bound from R.id.tv_title, the last id bind looks up.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Assigns the views without checks. Only bind ensures each one is non-null and of the declared
   * type.
   */
  public ActivityPaySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText summaryEdit,
      @NonNull RelativeLayout titleBarLayout, @NonNull RecyclerView feiyongList,
      @NonNull TextView cancelText, @NonNull TextView clearText, @NonNull RTextView nextText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.summaryEdit = summaryEdit;
    this.titleBarLayout = titleBarLayout;
    this.feiyongList = feiyongList;
    this.cancelText = cancelText;
    this.clearText = clearText;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so the returned view is the layout root. parent, if
    // given, only supplies its layout params.
    View root = inflater.inflate(R.layout.activity_pay_setting, parent, false);
    // parent must be non-null whenever attachToParent is true. The view is added before bind, so
    // it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and lands on the throw, with id still holding the failed lookup.
    missingId: {
      id = R.id.et_summary;
      EditText summaryEdit = ViewBindings.findChildViewById(rootView, id);
      if (summaryEdit == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_feiyong;
      RecyclerView feiyongList = ViewBindings.findChildViewById(rootView, id);
      if (feiyongList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed.
      return new ActivityPaySettingBinding((LinearLayout) rootView, summaryEdit, titleBarLayout,
          feiyongList, cancelText, clearText, nextText, titleText);
    }
    // Example: if only tv_next were absent, five lookups succeed and the sixth breaks. The message
    // then names tv_next, and tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
