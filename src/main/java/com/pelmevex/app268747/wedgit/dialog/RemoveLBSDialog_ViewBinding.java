/*
 * Finds btn_sure in the dialog's view tree, stores it in RemoveLBSDialog.btnSure and nulls it
 * again on unbind.
 */
package com.pelmevex.app268747.wedgit.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;

public class RemoveLBSDialog_ViewBinding implements Unbinder {
  private RemoveLBSDialog target;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs or the
   * lookup throws.
   */
  @UiThread
  public RemoveLBSDialog_ViewBinding(RemoveLBSDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveLBSDialog_ViewBinding(RemoveLBSDialog target, View source) {
    this.target = target;

    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared here, so a second unbind throws IllegalStateException.
    RemoveLBSDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSure = null;
  }
}
