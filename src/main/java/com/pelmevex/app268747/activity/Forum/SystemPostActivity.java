package com.pelmevex.app268747.activity.Forum;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The screen of a post (forum thread), by its tid (string extra "tid"); the lists of the app open it.
 */
public class SystemPostActivity extends PlainTargetActivity {
}
