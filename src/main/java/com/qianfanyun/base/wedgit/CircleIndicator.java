package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

/**
 * A row of dots under a pager, one a page (NormalIndicator) that follows the pager; the dot of the
 * page shown is dark.
 */
public class CircleIndicator extends NormalIndicator {

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are set after super(), so they override any colours the NormalIndicator
        // constructor sets.
        selectedColor = 0xFF666666;
        normalColor = 0xFFCCCCCC;
    }

    public void setViewPager(ViewPager pager) {
        // The count is read once, and a pager with no adapter gets no dots. Each call adds another
        // page listener, so call this once per pager.
        setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
        setCurrent(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrent(position);
            }
        });
    }
}
