/*
 * Binding happens once, in the constructor. It stores twenty-one views in the activity's fields
 * and gives seven of them a debounced listener that forwards to the activity's single
 * onClick(View). rl_finish is bound as the field rlFinish but gets no listener here, so any close
 * action on it has to be wired by the activity itself. tv_privacy is the reverse case: it has a
 * listener but no field. unbind may run once. It nulls every field and then detaches the seven
 * listeners.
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
 * Binds ThirdLoginBindPhoneActivity's views (ButterKnife), and routes the clicks of its @OnClick views to its
 * handler, debounced.
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and a second unbind detects this and throws.
   */
  private ThirdLoginBindPhoneActivity target;

  /**
   * Each of these seven view fields keeps a listener-bearing view, so unbind can detach the
   * listener even though the activity's field is nulled first.
   */
  private View viewTvGetMessage;

  private View viewBtnNext;

  private View viewTvBindAccount;

  private View viewTvCountryName;

  private View viewIvSelectPrivacyLogin;

  private View viewTvService;

  /**
   * tv_privacy is bound only for its click, so this field is the sole reference to it.
   */
  private View viewTvPrivacy;

  /**
   * The lookup is rooted at the decor view, so the content view has to be set before this
   * constructor runs.
   */
  @UiThread
  public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go in this order. A missing id or a wrong type throws at that lookup, leaving only the
   * earlier fields assigned.
   */
  @UiThread
  public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // et_check and et_check_sms go into two separate fields, etCheck and etChecksms. Each is
    // required, so the layout must contain both ids.
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    // tvGetMessage is both a field and a click source, so the activity can change this view and
    // also receive its taps in onClick.
    view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
    target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    viewTvGetMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener calls the same onClick, which must branch on the View it is given.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    viewTvBindAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // rlFinish is only looked up, with no listener attached, unlike the click views around it.
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName' and method 'onClick'");
    target.tvCountryName = Utils.castView(view, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    viewTvCountryName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // countryDivider and the three v_*_divider views are fetched as plain View with no type check.
    target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
    // The id iv_select_privacy_login is stored in the field iv_privacy. Keep both names in step
    // when renaming.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    viewIvSelectPrivacyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is click-only: no activity field receives tv_privacy.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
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
    ThirdLoginBindPhoneActivity target = this.target;
    // The guard reads the local copy. Since this.target is nulled right after, every later call
    // lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields are nulled, including rlFinish, which had no listener.
    target.etPhone = null;
    target.etCheck = null;
    target.etChecksms = null;
    target.tvSmsCode = null;
    target.tvGetMessage = null;
    target.btnNext = null;
    target.imv_check = null;
    target.rl_check = null;
    target.tvBindAccount = null;
    target.tvPhone = null;
    target.rlFinish = null;
    target.tvCountryName = null;
    target.countryDivider = null;
    target.rlCountry = null;
    target.v_phone_divider = null;
    target.v_check_divider = null;
    target.v_sms_divider = null;
    target.iv_privacy = null;
    target.tv_tip = null;
    target.warningView = null;
    target.tvService = null;
    // Each listener captures target. Clearing them stops a surviving view from holding the
    // activity through its listener.
    viewTvGetMessage.setOnClickListener(null);
    viewTvGetMessage = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewTvBindAccount.setOnClickListener(null);
    viewTvBindAccount = null;
    viewTvCountryName.setOnClickListener(null);
    viewTvCountryName = null;
    viewIvSelectPrivacyLogin.setOnClickListener(null);
    viewIvSelectPrivacyLogin = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
