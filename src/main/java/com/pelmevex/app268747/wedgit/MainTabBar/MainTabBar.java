package com.pelmevex.app268747.wedgit.MainTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar of the main screen's tabs at the foot of the home page.
 */
public class MainTabBar extends LinearLayout {

    /**
     * Adds nothing to LinearLayout. Layouts refer to it by this name.
     */
    public MainTabBar(Context context) {
        super(context);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
