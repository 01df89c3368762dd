package com.pelmevex.app268747.activity.My;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Binding a phone number to the account; the wallet's tip opens it.
 */
public class BindPhoneActivity extends PlainTargetActivity {
}
