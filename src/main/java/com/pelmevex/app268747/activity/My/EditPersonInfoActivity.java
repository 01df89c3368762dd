package com.pelmevex.app268747.activity.My;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * Editing the logged-in user's profile (extra "type": 2 after the profile review refused it, 3
 * from the user's own home page); the screens of the app open it.
 */
public class EditPersonInfoActivity extends PlainTargetActivity {
}
