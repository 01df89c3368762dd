package com.pelmevex.app268747.activity;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The gifts given for an item (extras "target_id", "author_id", "from_type" 1 thread or 2 Pai item); opened for a result.
 */
public class GiftListActivity extends PlainTargetActivity {
}
