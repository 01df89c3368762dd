/*
 * Binding runs once, in the constructor. It stores thirteen views in the activity's fields and
 * attaches five debounced listeners, all forwarding to the activity's single onClick(View). The
 * gender icons and labels are bound only as fields and get no listener here, so taps on them do
 * not reach onClick through this binding. unbind may run once. It nulls the fields, then detaches
 * the five listeners using the saved view references.
 */
package com.pelmevex.app268747.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.ClearableEditText;

/**
 * Binds ThirdLoginFillUserInfoActivity's views (ButterKnife), and routes the clicks of its @OnClick views to its
 * handler, debounced.
 */
public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which makes a repeated unbind throw.
   */
  private ThirdLoginFillUserInfoActivity target;

  /**
   * These five fields keep each view that received a listener, so unbind can detach it after the
   * activity's fields are gone.
   */
  private View viewIvPrivacyUserinfo;

  private View viewBtnNext;

  private View viewTvService;

  private View viewTvBindAccount;

  /**
   * rl_finish is click-only and has no activity field, so this is the only reference unbind has to
   * it.
   */
  private View viewRlFinish;

  /**
   * This form searches the window's decor view, so it needs the layout already set, or the first
   * lookup throws.
   */
  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in this order. A missing id or a wrong class throws at that lookup,
   * leaving earlier fields set and later ones unbound.
   */
  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The id iv_privacy_userinfo is stored in the field iv_isselect_privacy. The names differ, and
    // both must change together.
    view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
    viewIvPrivacyUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The username field is typed as ClearableEditText, so the layout view with id et_username
    // must be that class or castView throws.
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
    // The gender icons and labels are plain field bindings with no listener. Any tap handling for
    // them has to be set up by the activity.
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // v_username_divider is taken as a plain View without a type check.
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    viewTvBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    // This is click-only: rl_finish goes straight to onClick and no field holds it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginFillUserInfoActivity target = this.target;
    // The check runs on the local copy. Nulling this.target next makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_isselect_privacy = null;
    target.mUsernameEditText = null;
    target.icon_regist_male = null;
    target.tv_male_label = null;
    target.icon_regist_female = null;
    target.tv_female_label = null;
    target.icon_regist_baomi = null;
    target.tv_baomi_label = null;
    target.btn_next = null;
    target.v_username_divider = null;
    target.tvService = null;
    target.tvBindAccount = null;
    target.llService = null;
    // Listeners capture target, so they are removed to keep a view that outlives the activity from
    // holding it.
    viewIvPrivacyUserinfo.setOnClickListener(null);
    viewIvPrivacyUserinfo = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvBindAccount.setOnClickListener(null);
    viewTvBindAccount = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
