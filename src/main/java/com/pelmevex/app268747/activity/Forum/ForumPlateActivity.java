package com.pelmevex.app268747.activity.Forum;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The screen of a forum (plate), by its fid (string extra "fid"); the lists of the app open it.
 */
public class ForumPlateActivity extends PlainTargetActivity {
}
