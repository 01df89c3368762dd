package com.pelmevex.app268747.activity.Pai;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The screen of a Pai topic tag, by its tag_id (string extra "tag_id"); the lists of the app open it.
 */
public class PaiTagActivity extends PlainTargetActivity {
}
