/*
 * Binding runs once per activity instance, in the constructor. It looks up every view the activity
 * needs in the source view, stores each one in the activity's field, and gives six of them a
 * listener that calls the activity's single onClick. unbind reverses this. It nulls the activity's
 * fields, detaches the six listeners and drops the activity reference, so a second unbind call
 * fails instead of passing silently. The bindings are valid only between construction and unbind,
 * and unbind may run just once.
 */
package com.pelmevex.app268747.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.pelmevex.app268747.wedgit.WarningView;

/**
 * Binds RegistIdentifyPhoneActivity's views (ButterKnife), and routes the clicks of its @OnClick views to its
 * handler, debounced.
 */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and becomes null at the start of unbind,
   * which is how a repeated unbind is detected.
   */
  private RegistIdentifyPhoneActivity target;

  /**
   * These view references exist so unbind can remove the listener from the same view it was set
   * on, even after the activity's own field has been nulled.
   */
  private View viewNext;

  private View viewIvIsselectPrivacyRegister;

  private View viewRlSelectCountry;

  private View viewTvService;

  /**
   * tv_privacy and rl_finish have no field on the activity, so these two references are the only
   * handle unbind has on them.
   */
  private View viewTvPrivacy;

  private View viewRlFinish;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs. Otherwise the first required lookup throws.
   */
  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in this order, and a missing id or a wrong type throws at that point.
   * Fields assigned before the failure stay set, and nothing after it is bound.
   */
  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string only builds the error message when R.id.next is absent. It does not
    // affect which view is found.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
    viewNext = view;
    // All six listeners call the same onClick(View), so the activity has to tell them apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The layout id iv_isselect_privacy_register is stored in the activity field
    // iv_isselect_privacy. The two names differ, and both must stay in step with the layout and
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    viewIvIsselectPrivacyRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
    target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    viewRlSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // This is a click-only binding: the view is looked up so it can be clicked, but no activity
    // field receives it.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    RegistIdentifyPhoneActivity target = this.target;
    // The check reads the local copy taken above. Nulling this.target next is what makes a later
    // call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer points at its views, so touching any of these fields past
    // unbind gives null.
    target.next = null;
    target.tvTitle = null;
    target.iv_isselect_privacy = null;
    target.etPhone = null;
    target.mPhoneEditText = null;
    target.mWarningView = null;
    target.rl_select_country = null;
    target.rl_national_phone = null;
    target.tv_country = null;
    target.tv_country_code = null;
    target.tv_service = null;
    target.tv_des_privacy = null;
    target.givBg = null;
    target.imv_check = null;
    target.et_check = null;
    target.rl_check = null;
    target.tv_tip = null;
    // Each listener captures target. Removing the listeners stops a view that outlives the
    // activity from keeping the activity reachable through them.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewIvIsselectPrivacyRegister.setOnClickListener(null);
    viewIvIsselectPrivacyRegister = null;
    viewRlSelectCountry.setOnClickListener(null);
    viewRlSelectCountry = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
