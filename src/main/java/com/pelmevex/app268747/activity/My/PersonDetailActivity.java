package com.pelmevex.app268747.activity.My;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The logged-in user's own details; their home page's edit button opens it.
 */
public class PersonDetailActivity extends PlainTargetActivity {
}
