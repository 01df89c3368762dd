package com.pelmevex.app268747.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;

import f.c.f_2;

/**
 * Fills the holder's fields from the inflated item view; f_2.f is called once per field with its
 * view id, a label and the expected view class.
 */
public class ViewHistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ViewHistoryAdapter.ItemViewHolder target;

  @UiThread
  public ViewHistoryAdapter$ItemViewHolder_ViewBinding(ViewHistoryAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.content = f_2.f(source, R.id.content, "field 'content'", TextView.class);
    target.userName = f_2.f(source, R.id.user_name, "field 'userName'", TextView.class);
    target.time = f_2.f(source, R.id.time, "field 'time'", TextView.class);
    target.numLike = f_2.f(source, R.id.num_like, "field 'numLike'", TextView.class);
    target.numComment = f_2.f(source, R.id.num_comment, "field 'numComment'", TextView.class);
    target.container = f_2.f(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  /**
   * unbind may run only once. A second call throws, because target has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ViewHistoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before nulling the fields, so a repeated call fails at the check above.
    this.target = null;

    target.content = null;
    target.userName = null;
    target.time = null;
    target.numLike = null;
    target.numComment = null;
    target.container = null;
  }
}
