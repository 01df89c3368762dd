/*
 * Wires the four annotated views of NovelReadRecordActivity to its fields and later clears them.
 * The one-argument constructor searches the activity window's decor view. Each lookup fails with
 * an exception naming the field if the id is absent or the view has another type. unbind nulls the
 * stored target before clearing the fields, so a second call throws.
 */
package com.pelmevex.app268747.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;

import butterknife.internal.Utils;

public class NovelReadRecordActivity_ViewBinding implements Unbinder {
  private NovelReadRecordActivity target;

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelReadRecordActivity_ViewBinding(NovelReadRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_novel_record, "field 'toolbar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_novel_record, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_novel_record, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_novel_record, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NovelReadRecordActivity target = this.target;
    // A null target means unbind already ran once, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
    target.rv = null;
  }
}
