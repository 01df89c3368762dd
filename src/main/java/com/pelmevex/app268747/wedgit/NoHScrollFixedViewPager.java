package com.pelmevex.app268747.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that is not swiped sideways: its pages change only through setCurrentItem (the tabs),
 * and then at once, with no scroll.
 */
public class NoHScrollFixedViewPager extends ViewPager {

    public NoHScrollFixedViewPager(Context context) {
        super(context);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the pages, so no drag can start a page change.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches reaching the pager itself are not consumed either.
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every one-argument call jumps without a smooth scroll. setCurrentItem(item, true) still
        // animates.
        super.setCurrentItem(item, false);
    }
}
