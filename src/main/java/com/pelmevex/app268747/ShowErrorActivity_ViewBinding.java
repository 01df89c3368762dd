/*
 * Binds the error text, error location text and restart button of a ShowErrorActivity to its
 * fields by resource id, and sets them back to null on unbind. The one-argument constructor
 * searches the activity's whole window, and unbind may run only once.
 */
package com.pelmevex.app268747;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.qianfanyun.qfui.rlayout.RTextView;

import butterknife.internal.Utils;

public class ShowErrorActivity_ViewBinding implements Unbinder {
  private ShowErrorActivity target;

  @UiThread
  public ShowErrorActivity_ViewBinding(ShowErrorActivity target) {
    // The decor view covers the content layout, so the activity's layout must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowErrorActivity_ViewBinding(ShowErrorActivity target, View source) {
    this.target = target;

    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.tvErrorLocation =
        Utils.findRequiredViewAsType(source, R.id.tv_error_location, "field 'tvErrorLocation'",
            TextView.class);
    target.rvRestart =
        Utils.findRequiredViewAsType(source, R.id.rv_restart, "field 'rvRestart'", RTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowErrorActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvError = null;
    target.tvErrorLocation = null;
    target.rvRestart = null;
  }
}
