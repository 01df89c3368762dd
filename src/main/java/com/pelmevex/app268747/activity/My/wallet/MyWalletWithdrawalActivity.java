package com.pelmevex.app268747.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Withdrawing the wallet balance (string extra "withdrawal_number", the balance); the wallet opens
 * it.
 */
public class MyWalletWithdrawalActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
