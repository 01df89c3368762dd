/*
 * Wraps QFSlidingTabLayout so that one outside page listener can follow the pager. setViewPager
 * adds a forwarding listener to the pager, and each pager callback is passed to whatever delegate
 * is set at that moment.
 */
package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * The app's row of tabs over a ViewPager (QFSlidingTabLayout), to which an outside page change
 * listener can be given: it is told of the pager's page changes.
 */
public class PagerSlidingTabStrip extends QFSlidingTabLayout {

    /**
     * Read at each callback, so it may be set, swapped or cleared before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener delegate;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        super.setViewPager(pager);
        // The forwarder stays on the pager for its lifetime; a pager given a second time gets a
        // second one.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegate != null) {
                    delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (delegate != null) {
                    delegate.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegate != null) {
                    delegate.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Null stops forwarding.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }
}
