/*
 * Connects a NewForumPublish2Activity to its layout. It looks up the bottom navigation, the title
 * bar controls, the warning and tip texts, the tag list, the title editor, the rich editor and
 * related views under the root view and stores them in the activity's fields. Four views forward
 * clicks to onViewClicked: cancel, draft, publish and the center title area. The center title area
 * is bound only for its click, so it has no activity field. unbind nulls every field it set,
 * detaches the four listeners and throws if called again.
 */
package com.pelmevex.app268747.newforum.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.newforum.widget.PostDetailBottomTextNav2;
import com.pelmevex.app268747.newforum.widget.RichEditor;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewForumPublish2Activity_ViewBinding implements Unbinder {
  private NewForumPublish2Activity target;

  /**
   * Raw views for the four clickable controls, kept so unbind can remove their listeners after the
   * activity fields are nulled.
   */
  private View tvCancelView;

  private View tvDraftView;

  private View tvForumPublishView;

  private View llCenterTitleView;

  @UiThread
  public NewForumPublish2Activity_ViewBinding(NewForumPublish2Activity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewForumPublish2Activity_ViewBinding(final NewForumPublish2Activity target, View source) {
    this.target = target;

    View view;
    // Required lookup with a type cast: a missing id, or a view of another class, throws
    // IllegalStateException naming the field.
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomNav'", PostDetailBottomTextNav2.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
    target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
    target.tv_draft_state = Utils.findRequiredViewAsType(source, R.id.tv_draft_state, "field 'tv_draft_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tvDraft' and method 'onViewClicked'");
    target.tvDraft = Utils.castView(view, R.id.tv_draft, "field 'tvDraft'", TextView.class);
    tvDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forum_publish, "field 'tvForumPublish' and method 'onViewClicked'");
    target.tvForumPublish = Utils.castView(view, R.id.tv_forum_publish, "field 'tvForumPublish'", TextView.class);
    tvForumPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvWarnMessage = Utils.findRequiredViewAsType(source, R.id.tv_warn_message, "field 'tvWarnMessage'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.zhifuTipMessage = Utils.findRequiredViewAsType(source, R.id.zhifu_tip_message, "field 'zhifuTipMessage'", TextView.class);
    target.topTip = Utils.findRequiredViewAsType(source, R.id.top_tip, "field 'topTip'", RelativeLayout.class);
    // The field name and the id differ here: recyclerView is filled from rv_biao_qian.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_biao_qian, "field 'recyclerView'", RecyclerView.class);
    // line is stored as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.rich_webView, "field 'mEditor'", RichEditor.class);
    target.web_top_view = Utils.findRequiredViewAsType(source, R.id.web_top_view, "field 'web_top_view'", LinearLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    // rl_tou_piao is cast to ImageView, so the layout view with that id must be an ImageView or a
    // subclass of it.
    target.rl_tou_piao = Utils.findRequiredViewAsType(source, R.id.rl_tou_piao, "field 'rl_tou_piao'", ImageView.class);
    // Bound only for its click: the description has no field part, and the view is kept only in
    // llCenterTitleView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_center_title, "method 'onViewClicked'");
    llCenterTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewForumPublish2Activity target = this.target;
    // A null target means unbind already ran, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNav = null;
    target.tvCancel = null;
    target.publishForumTitle = null;
    target.tvTextNumber = null;
    target.tv_draft_state = null;
    target.tvDraft = null;
    target.tvForumPublish = null;
    target.rlTitleBar = null;
    target.tvWarnMessage = null;
    target.llTop = null;
    target.zhifuTipMessage = null;
    target.topTip = null;
    target.recyclerView = null;
    target.line = null;
    target.etTitle = null;
    target.mEditor = null;
    target.web_top_view = null;
    target.iv_arrow = null;
    target.rl_tou_piao = null;

    // Listeners are removed using the views kept in this object, because the activity fields were
    // nulled just above.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDraftView.setOnClickListener(null);
    tvDraftView = null;
    tvForumPublishView.setOnClickListener(null);
    tvForumPublishView = null;
    llCenterTitleView.setOnClickListener(null);
    llCenterTitleView = null;
  }
}
