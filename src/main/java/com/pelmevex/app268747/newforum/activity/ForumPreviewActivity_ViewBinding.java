/*
 * Connects a ForumPreviewActivity to its layout. The constructor looks up the cancel label, the
 * complete label, the title bar, the progress bar and the web container under the given root view
 * and stores them in the activity's fields. Clicks on both labels go to onViewClicked through
 * debouncing listeners. unbind undoes this by nulling those fields and removing the listeners, and
 * it throws when the target is already cleared, so it may run only once per binding.
 */
package com.pelmevex.app268747.newforum.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForumPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private ForumPreviewActivity target;

  private View tvCancelView;

  private View tvCompleteView;

  @UiThread
  public ForumPreviewActivity_ViewBinding(ForumPreviewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumPreviewActivity_ViewBinding(final ForumPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // so a layout without tv_cancel fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can still detach the listener after the activity field has been nulled.
    tvCancelView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumPreviewActivity target = this.target;
    // A second unbind call fails fast here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvComplete = null;
    target.rlTitleBar = null;
    target.progressbar = null;
    target.web_layout = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
