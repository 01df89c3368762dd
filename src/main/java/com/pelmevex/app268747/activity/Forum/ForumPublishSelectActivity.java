package com.pelmevex.app268747.activity.Forum;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The screen that picks the forum a post goes to (int extra "fid": the forum now, "has_classify");
 * the choice goes out on the bus as a PublishTargetEvent.
 */
public class ForumPublishSelectActivity extends PlainTargetActivity {
}
