/*
 * Shows a WeChat login screen that falls back to account-and-password login when WeChat is not
 * installed. getLayoutId reads the login style and picks a layout; initView then sets the main
 * button's label, shows or hides the extra controls and attaches click handling; onClick routes
 * every tap by view id. WeChat login requires privacy consent, either from the in-screen checkbox
 * tracked in privacyChecked or from a gate dialog that starts the login itself on acceptance. The
 * ShareLoginHelper created for a login is kept so that onDestroy can release it.
 */
package com.pelmevex.app268747.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.activity.LoginActivity;
import com.pelmevex.app268747.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.BaseFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import core.app.main.util.AgreementNavigator;
import lib.app.core.util.BackgroundImageLoader;
import lib.app.core.util.ShareLoginHelper;
import lib.app.core.widget.dialog.PrivacyAgreementGate;
import lib.kit.utils.AppInstallChecker;
import lib.common.util.drawable.DrawableTintUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        // This method also stores loginStyle, which initView and onClick read later to choose
        // between plain and white-tinted privacy icons. Style "1" selects the layout without a
        // background; any other value, including null, selects the one with a background.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        }
        return R.layout.fragment_login_wx;
    }

    @Override
    public void initView() {
        // The button label doubles as mode state. Without WeChat the button reads as
        // account-password login, and onClick compares against that text to switch screens instead
        // of starting WeChat login.
        if (!AppInstallChecker.isAppInstalled(mContext,
                getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                // In the background layout the privacy icon is tinted white.
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),ContextCompat.getColor(mContext, R.color.white)));
            }
        }
        BackgroundImageLoader.load(givBg);
        // These three views get this fragment as their listener directly. The privacy text,
        // privacy checkbox and finish area are hooked up through the @OnClick binding instead.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_login:
                // Compares the visible label with the account-password string set by initView; a
                // match means WeChat is not installed.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    switchToAccountLogin();
                    break;
                }
                if (!privacyChecked) {
                    // Ask for privacy agreement first, then start WeChat login
                    new PrivacyAgreementGate(mContext).show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyChecked = true;
                            if ("1".equals(loginStyle)) {
                                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            } else {
                                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_selected),ContextCompat.getColor(mContext, R.color.white)));
                            }
                            String isUmeng = getString(R.string.support_sso_weixin);
                            shareHelper = new ShareLoginHelper(SHARE_MEDIA.WEIXIN, mContext,!Boolean.valueOf(isUmeng), getActivity());
                            shareHelper.login();
                            return null;
                        }
                    });
                    // Uses return rather than break, because login must happen only inside the
                    // callback.
                    return;
                }
                // Boolean.valueOf is true only for "true", ignoring case. So a resource value of
                // "true" passes false as the third argument, and any other text passes true.
                String isUmeng = getString(R.string.support_sso_weixin);
                shareHelper = new ShareLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(isUmeng), getActivity());
                shareHelper.login();
                break;
            case R.id.tv_privacy:
                AgreementNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementNavigator.openServiceAgreement(mContext);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips privacyChecked and swaps the icon to match, using the same style-dependent
                // tinting.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected),ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_selected),ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_login_more:
                switchToAccountLogin();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The helper exists only if a login tap created it; otherwise it is still null and nothing
        // is released.
        if (shareHelper != null)
            shareHelper.release();
        super.onDestroy();
    }

    private void switchToAccountLogin() {
        // The same arguments bundle is passed on, so the account login screen receives whatever
        // this fragment was started with.
        LoginFragment f = LoginFragment.newInstance(getArguments());
        replaceFragment(f);
    }

    public static LoginWxFragment newInstance(Bundle args) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.tv_login_more)
    public TextView tvLoginMore;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    public ImageView iv_privacy;

    private boolean privacyChecked = false;
    private ShareLoginHelper shareHelper;
    public String loginStyle = "1";
}
