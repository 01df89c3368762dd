package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles for a ViewPager, one tab per page with the pager adapter's page title.
 * Tapping a tab shows its page; the tab of the page shown is coloured (and bold, see setTextBold).
 */
public class SlidingTabLayout extends LinearLayout {

    /** setTextBold: no tab bold, the selected tab bold, every tab bold */
    public static final int TEXT_BOLD_NONE = 0;
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    public static final int TEXT_BOLD_BOTH = 2;

    private static final int SELECT_COLOR = Color.parseColor("#222222");
    private static final int UNSELECT_COLOR = Color.parseColor("#999999");

    private ViewPager viewPager;
    private int textBold = TEXT_BOLD_NONE;
    private float textSize = 15;
    private float textUnselectSize = 15;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    /**
     * @param textBold TEXT_BOLD_NONE, TEXT_BOLD_WHEN_SELECT or TEXT_BOLD_BOTH
     */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabs();
    }

    /**
     * The selected tab's text size, in sp.
     */
    public void setTextsize(float textSize) {
        this.textSize = textSize;
        updateTabs();
    }

    /**
     * The other tabs' text size, in sp.
     */
    public void setTextUnselectSize(int textUnselectSize) {
        this.textUnselectSize = textUnselectSize;
        updateTabs();
    }

    private void updateTabs() {
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == current;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECT_COLOR : UNSELECT_COLOR);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSize : textUnselectSize);
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && selected);
            tab.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
