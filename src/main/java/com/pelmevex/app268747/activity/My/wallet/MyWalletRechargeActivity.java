package com.pelmevex.app268747.activity.My.wallet;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Charging money into the wallet; the wallet opens it.
 */
public class MyWalletRechargeActivity extends PlainTargetActivity {
}
