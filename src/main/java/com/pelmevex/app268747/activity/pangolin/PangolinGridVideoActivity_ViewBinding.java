/*
 * Connects PangolinGridVideoActivity's toolbar, back area and title fields to their views and
 * clears them on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup fails with an exception naming the field when the id is missing or the view has another
 * type.
 */
package com.pelmevex.app268747.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;

import butterknife.internal.Utils;

public class PangolinGridVideoActivity_ViewBinding implements Unbinder {
  private PangolinGridVideoActivity target;

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PangolinGridVideoActivity_ViewBinding(PangolinGridVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_grid_video, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_grid_video, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_grid_video, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PangolinGridVideoActivity target = this.target;
    // Clearing this.target right after the check makes any second unbind fail here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
