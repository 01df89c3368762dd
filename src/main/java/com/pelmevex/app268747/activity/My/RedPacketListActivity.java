package com.pelmevex.app268747.activity.My;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The user's red packet records, by the int extra "type" (0 from a red packet's detail, 1 from
 * the wallet); the red packet screens and the wallet open it.
 */
public class RedPacketListActivity extends PlainTargetActivity {
}
