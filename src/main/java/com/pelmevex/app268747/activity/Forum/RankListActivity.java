package com.pelmevex.app268747.activity.Forum;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The ranking of the rewards given for an item (extras "tid", "type" 1 thread or 2 Pai item, and "data", a RewardDataEntity).
 */
public class RankListActivity extends PlainTargetActivity {
}
