package com.pelmevex.app268747.activity.Pai;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Rewarding an item's author with money (extra "data", a RewardDataEntity).
 */
public class RewardActivity extends PlainTargetActivity {
}
