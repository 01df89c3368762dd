/*
 * Wires NewForumPublishActivity to its layout. The constructor looks up each view by id under the
 * root and stores it in the activity's public field. Thirteen of these views also get a debounced
 * listener that forwards every tap to the single onViewClicked, which tells them apart by view id,
 * and those thirteen are also kept in this object's own fields. unbind reverses both steps once:
 * it nulls the activity's seventeen fields and detaches the thirteen listeners. Construction has
 * to come before unbind, and a second unbind throws.
 */
package com.pelmevex.app268747.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.widget.ExpressionView;

/**
 * Binds the composer's title bar, list, bottom bar and emoji panel, and routes the taps of the
 * title bar and bottom bar to onViewClicked.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private NewForumPublishActivity target;

  /**
   * Each of these fields holds a view that got a click listener, kept only so unbind can remove
   * the listener again.
   */
  private View publishForumTitleView;

  private View tv_forum_previewView;

  private View tv_choose_addressView;

  private View iv_delete_addressView;

  private View tv_choose_watch_limitView;

  private View ivFengmianView;

  private View ivZaiyaoView;

  private View ivAtView;

  private View ivHuatiView;

  private View ivEmojeView;

  private View ivYingyueView;

  private View ivDashangView;

  private View tvCancelView;

  @UiThread
  public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    // Looked up once as a plain View, then cast for the field, so the same object gets both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.publish_forum_title, "field 'publishForumTitle' and method 'onViewClicked'");
    target.publishForumTitle = Utils.castView(view, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    publishForumTitleView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has posted its reset,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener forwards the tapped view itself, and onViewClicked chooses what to do by
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum_preview, "field 'tv_forum_preview' and method 'onViewClicked'");
    target.tv_forum_preview = Utils.castView(view, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
    tv_forum_previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only referenced, with no listener, are stored in the activity and not kept
    // here.
    target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address' and method 'onViewClicked'");
    target.tv_choose_address = Utils.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
    tv_choose_addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_address, "field 'iv_delete_address' and method 'onViewClicked'");
    target.iv_delete_address = Utils.castView(view, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
    iv_delete_addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit' and method 'onViewClicked'");
    target.tv_choose_watch_limit = Utils.castView(view, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
    tv_choose_watch_limitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom and recyclerView get no click handling here.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_fengmian, "field 'ivFengmian' and method 'onViewClicked'");
    target.ivFengmian = Utils.castView(view, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
    ivFengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zaiyao, "field 'ivZaiyao' and method 'onViewClicked'");
    target.ivZaiyao = Utils.castView(view, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
    ivZaiyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_at, "field 'ivAt' and method 'onViewClicked'");
    target.ivAt = Utils.castView(view, R.id.iv_at, "field 'ivAt'", ImageView.class);
    ivAtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huati, "field 'ivHuati' and method 'onViewClicked'");
    target.ivHuati = Utils.castView(view, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
    ivHuatiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoje, "field 'ivEmoje' and method 'onViewClicked'");
    target.ivEmoje = Utils.castView(view, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
    ivEmojeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yingyue, "field 'ivYingyue' and method 'onViewClicked'");
    target.ivYingyue = Utils.castView(view, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
    ivYingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dashang, "field 'ivDashang' and method 'onViewClicked'");
    target.ivDashang = Utils.castView(view, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
    ivDashangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The emoji panel is bound only as a field; its own views are not wired here.
    target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
    // Cancel gets only a listener; the activity has no field for it, and unbind just detaches it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    NewForumPublishActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor set, so the activity holds no view references after
    // unbinding.
    target.rlTitleBar = null;
    target.publishForumTitle = null;
    target.tv_forum_preview = null;
    target.activityPublish = null;
    target.tv_choose_address = null;
    target.iv_delete_address = null;
    target.tv_choose_watch_limit = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.ivFengmian = null;
    target.ivZaiyao = null;
    target.ivAt = null;
    target.ivHuati = null;
    target.ivEmoje = null;
    target.ivYingyue = null;
    target.ivDashang = null;
    target.expression_view = null;

    // Removing the listeners drops their reference to the activity from views that may outlive it;
    // each view field is nulled right after.
    publishForumTitleView.setOnClickListener(null);
    publishForumTitleView = null;
    tv_forum_previewView.setOnClickListener(null);
    tv_forum_previewView = null;
    tv_choose_addressView.setOnClickListener(null);
    tv_choose_addressView = null;
    iv_delete_addressView.setOnClickListener(null);
    iv_delete_addressView = null;
    tv_choose_watch_limitView.setOnClickListener(null);
    tv_choose_watch_limitView = null;
    ivFengmianView.setOnClickListener(null);
    ivFengmianView = null;
    ivZaiyaoView.setOnClickListener(null);
    ivZaiyaoView = null;
    ivAtView.setOnClickListener(null);
    ivAtView = null;
    ivHuatiView.setOnClickListener(null);
    ivHuatiView = null;
    ivEmojeView.setOnClickListener(null);
    ivEmojeView = null;
    ivYingyueView.setOnClickListener(null);
    ivYingyueView = null;
    ivDashangView.setOnClickListener(null);
    ivDashangView = null;
    // Cancel is detached last, like the other twelve listener views.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
