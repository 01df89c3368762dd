/*
 * Assigns PayForMakeFriendsActivity's eight annotated view fields from its layout and clears them
 * again. The constructor looks up each id under the given root and throws, naming the field, when
 * a view is missing or of another type. No click listeners are set here; the back button gets its
 * listener in the activity. unbind may run only once.
 */
package com.pelmevex.app268747.activity.My;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.wedgit.CustomRecyclerView;

import butterknife.internal.Utils;

public class PayForMakeFriendsActivity_ViewBinding implements Unbinder {
  private PayForMakeFriendsActivity target;

  @UiThread
  public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target) {
    // Uses the window's decor view as the root so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForMakeFriendsActivity_ViewBinding(PayForMakeFriendsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(
        source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitile = Utils.findRequiredViewAsType(
        source, R.id.title, "field 'tvTitile'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(
        source, R.id.btn_back, "field 'btn_back'", RelativeLayout.class);
    target.tv_no_pay_privileges = Utils.findRequiredViewAsType(
        source, R.id.tv_no_pay_privileges, "field 'tv_no_pay_privileges'", TextView.class);
    target.tv_current_validity_time = Utils.findRequiredViewAsType(
        source, R.id.tv_current_validity_time, "field 'tv_current_validity_time'", TextView.class);
    target.rv_vip_price = Utils.findRequiredViewAsType(
        source, R.id.rv_vip_price, "field 'rv_vip_price'", CustomRecyclerView.class);
    target.rv_vip_detail = Utils.findRequiredViewAsType(
        source, R.id.rv_vip_detail, "field 'rv_vip_detail'", CustomRecyclerView.class);
    target.tv_privileges = Utils.findRequiredViewAsType(
        source, R.id.tv_privileges, "field 'tv_privileges'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayForMakeFriendsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.tvTitile = null;
    target.btn_back = null;
    target.tv_no_pay_privileges = null;
    target.tv_current_validity_time = null;
    target.rv_vip_price = null;
    target.rv_vip_detail = null;
    target.tv_privileges = null;
  }
}
