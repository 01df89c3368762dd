/*
 * Binds the toolbar and title view of ColumnContainerActivity to its public fields, and sets them
 * to null on unbind. ButterKnife.bind in the activity's init creates it, and unbind may run only
 * once.
 */
package com.pelmevex.app268747.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;

import butterknife.internal.Utils;

public class ColumnContainerActivity_ViewBinding implements Unbinder {
  private ColumnContainerActivity target;

  @UiThread
  public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target) {
    // The lookup searches the decor view, so setContentView must run first, as init does before
    // bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColumnContainerActivity_ViewBinding(ColumnContainerActivity target, View source) {
    this.target = target;

    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title =
        Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnContainerActivity target = this.target;
    // A null target shows unbind already ran, and the guard throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_toolbar_title = null;
  }
}
