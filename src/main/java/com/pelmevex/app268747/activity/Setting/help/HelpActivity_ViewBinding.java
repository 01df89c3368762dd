/*
 * Connects HelpActivity to its views: finds six views by id under the source view, stores them in
 * the activity's fields, and gives the four clickable ones a debouncing listener that forwards to
 * onViewClicked. The four clickable views are also kept in this object so unbind can detach their
 * listeners after clearing every activity field. unbind may run only once.
 */
package com.pelmevex.app268747.activity.Setting.help;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.ToggleButton;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View rlFinishView;

  private View tvSettingView;

  private View rlNetworkView;

  private View rlUploadErrorView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The window's decor view is used as the root, so any id in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    View view;
    // The missing-view message names both the field and the click method that need this id, and
    // castView then checks that the view is a RelativeLayout.
    target.rlFinish = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'"), R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its re-enable
    // step. For the title's five-tap check this means only taps that pass this filter are counted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSetting = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'"), R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNetwork = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_network, "field 'rlNetwork' and method 'onViewClicked'"), R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    rlNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUploadError = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_upload_error, "field 'rlUploadError' and method 'onViewClicked'"), R.id.rl_upload_error, "field 'rlUploadError'", RelativeLayout.class);
    rlUploadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch gets no click binding here; its change listener is set in HelpActivity.init.
    target.tbNetwork = Utils.findRequiredViewAsType(source, R.id.tb_network, "field 'tbNetwork'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // The target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rlFinish = null;
    target.tvSetting = null;
    target.rlNetwork = null;
    target.rlUploadError = null;
    target.tbNetwork = null;

    // Each listener captures the activity, so it is removed from its view before that view
    // reference is dropped.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    rlNetworkView.setOnClickListener(null);
    rlNetworkView = null;
    rlUploadErrorView.setOnClickListener(null);
    rlUploadErrorView = null;
  }
}
