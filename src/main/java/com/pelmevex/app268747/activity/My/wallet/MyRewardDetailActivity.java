package com.pelmevex.app268747.activity.My.wallet;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The reward records of the wallet; the wallet opens it.
 */
public class MyRewardDetailActivity extends PlainTargetActivity {
}
