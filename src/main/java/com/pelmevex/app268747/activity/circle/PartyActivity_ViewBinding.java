/*
 * Binds PartyActivity's title bar and list fields to its layout views and clears them on unbind.
 * The one-argument constructor uses the window's decor view as the search root, so it must run
 * after setContentView, which init calls before ButterKnife.bind(this).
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

public class PartyActivity_ViewBinding implements Unbinder {
  private PartyActivity target;

  @UiThread
  public PartyActivity_ViewBinding(PartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyActivity_ViewBinding(PartyActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", QfPullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.topView = null;
    target.recyclerView = null;
  }
}
