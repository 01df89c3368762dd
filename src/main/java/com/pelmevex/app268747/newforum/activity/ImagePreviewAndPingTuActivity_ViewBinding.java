/*
 * Connects an ImagePreviewAndPingTuActivity to its layout. It looks up four clickable controls
 * (cancel, finish, delete and the collage toggle), plus the pager, the template list, the tip text
 * and the collage widget, under the root view and writes them into the activity's public fields.
 * Clicks on all four controls go through debouncing listeners to onViewClicked, which tells them
 * apart by view id. unbind nulls the fields and detaches the listeners, and it throws if called a
 * second time.
 */
package com.pelmevex.app268747.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.widget.PingTuWidget;
import com.pelmevex.app268747.wedgit.MultiTouchViewPager;
import com.qianfanyun.qfui.rlayout.RTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagePreviewAndPingTuActivity_ViewBinding implements Unbinder {
  private ImagePreviewAndPingTuActivity target;

  private View tvCancelView;

  private View tvFinishView;

  private View ivDeleteView;

  private View tvPingtuView;

  @UiThread
  public ImagePreviewAndPingTuActivity_ViewBinding(ImagePreviewAndPingTuActivity target) {
    // Binds against the decor view, so setContentView must run first; the activity's init calls it
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewAndPingTuActivity_ViewBinding(final ImagePreviewAndPingTuActivity target,
                                                   View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with its description if the id is missing,
    // and castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The raw views are kept here because unbind nulls the activity fields before it clears the
    // listeners.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingtu, "field 'tvPingtu' and method 'onViewClicked'");
    target.tvPingtu = Utils.castView(view, R.id.tv_pingtu, "field 'tvPingtu'", RTextView.class);
    tvPingtuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handling, so they are only looked up and cast, and there is no
    // listener to detach later.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
    target.pingtu_model_recycle = Utils.findRequiredViewAsType(source, R.id.pingtu_model_recycle, "field 'pingtu_model_recycle'", RecyclerView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.pingtu_widget = Utils.findRequiredViewAsType(source, R.id.pingtu_widget, "field 'pingtu_widget'", PingTuWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewAndPingTuActivity target = this.target;
    // A repeat call fails here; a null target is the marker that bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvFinish = null;
    target.ivDelete = null;
    target.tvPingtu = null;
    target.viewpager = null;
    target.pingtu_model_recycle = null;
    target.tv_tip = null;
    target.pingtu_widget = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvPingtuView.setOnClickListener(null);
    tvPingtuView = null;
  }
}
