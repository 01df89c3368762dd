/*
 * Binds CircleMemberActivity's list and title bar fields to views in its layout and sets them back
 * to null on unbind. The one-argument constructor searches the window's decor view, so it needs
 * setContentView to have run first, which init does before ButterKnife.bind(this).
 */
package com.pelmevex.app268747.activity.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.QfPullRefreshRecycleView;
import com.qfui.titlebar.TitleBar;

import butterknife.internal.Utils;

public class CircleMemberActivity_ViewBinding implements Unbinder {
  private CircleMemberActivity target;

  @UiThread
  public CircleMemberActivity_ViewBinding(CircleMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMemberActivity_ViewBinding(CircleMemberActivity target, View source) {
    this.target = target;

    // Fails with the quoted field label in its message if R.id.recyclerView is missing or is not a
    // QfPullRefreshRecycleView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMemberActivity target = this.target;
    // Once unbind has run, target is null, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBar = null;
  }
}
