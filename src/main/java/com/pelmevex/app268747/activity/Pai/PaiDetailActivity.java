package com.pelmevex.app268747.activity.Pai;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The screen of a Pai post, by its id (string extra "id"); the lists of the app open it.
 */
public class PaiDetailActivity extends PlainTargetActivity {
}
