package com.pelmevex.app268747.activity;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Verifying the phone and setting a pay password; the wallet's tip and the pay password's "forgot"
 * link open it.
 */
public class VerifySetPayPwdActivity extends PlainTargetActivity {
}
