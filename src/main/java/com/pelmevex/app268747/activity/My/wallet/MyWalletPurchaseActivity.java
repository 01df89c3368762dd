package com.pelmevex.app268747.activity.My.wallet;

import android.os.Bundle;

import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;

/**
 * Buying gold with the wallet balance; the wallet opens it.
 */
public class MyWalletPurchaseActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_target);
        setSlideBack();
    }

    @Override
    public void setAppTheme() {
    }
}
