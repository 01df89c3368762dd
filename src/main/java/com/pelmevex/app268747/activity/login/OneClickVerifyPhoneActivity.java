package com.pelmevex.app268747.activity.login;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Verifying the phone by the carrier's one-click check (string extra "comeType": "bind_newphone"
 * or "verify_phone_setpaypwd"); the wallet's tip opens it when one-click checks are available.
 */
public class OneClickVerifyPhoneActivity extends PlainTargetActivity {
}
