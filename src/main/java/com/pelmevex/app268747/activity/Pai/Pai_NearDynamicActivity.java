package com.pelmevex.app268747.activity.Pai;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The Pai posts made near a place (extras "side_id", the item it was opened from or 0, and "address").
 */
public class Pai_NearDynamicActivity extends PlainTargetActivity {
}
