package com.pelmevex.app268747.activity.My.wallet;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Withdrawing the wallet balance (string extra "withdrawal_number", the balance); the wallet opens
 * it.
 */
public class MyWalletWithdrawalActivity extends PlainTargetActivity {
}
