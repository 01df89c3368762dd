package com.pelmevex.app268747.activity.My.wallet;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Buying gold with the wallet balance; the wallet opens it.
 */
public class MyWalletPurchaseActivity extends PlainTargetActivity {
}
