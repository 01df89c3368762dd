package com.pelmevex.app268747.fragment;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.qianfanyun.base.BaseFragment;

/**
 * The one-click (carrier number) login page that the account login switches to when one-click
 * login is offered; this build has no one-click login, so the page is empty.
 */
public class OneClickLoginFragment extends BaseFragment {

    /**
     * Wraps the given arguments as they are; the page reads none of them and only inflates its
     * layout.
     */
    public static OneClickLoginFragment newInstance(Bundle args) {
        OneClickLoginFragment fragment = new OneClickLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_one_click_login;
    }
}
