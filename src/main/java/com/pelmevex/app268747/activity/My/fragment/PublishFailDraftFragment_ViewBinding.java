/*
 * Binds and unbinds the fragment's list view: the constructor finds the pull_recyclerView view in
 * the given root and assigns it to the target field, and unbind clears that field.
 */
package com.pelmevex.app268747.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import butterknife.internal.Utils;

public class PublishFailDraftFragment_ViewBinding implements Unbinder {
  private PublishFailDraftFragment target;

  @UiThread
  public PublishFailDraftFragment_ViewBinding(PublishFailDraftFragment target, View source) {
    this.target = target;

    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishFailDraftFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
