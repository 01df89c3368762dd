/*
 * Builds one text tab per page of the attached pager inside a horizontally scrolling row, titled
 * with the adapter's page titles. A tap on another tab moves the pager and tells the listener; a
 * tap on the current tab only tells the listener. A page change listener re-marks the tabs on
 * every page change, whether it comes from a tap or a swipe. The tabs are rebuilt only by
 * notifyDataSetChanged, so it must be called again after the pager's adapter or its pages change.
 */
package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one per page of a pager (its page titles): a tap shows that page (or,
 * on the page shown, tells the listener it was tapped again); the tab of the page shown is marked.
 */
public class QFSlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public QFSlidingTabLayout(Context context) {
        this(context, null);
    }

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        // The inner row wraps its width, so tabs wider than the view make it scroll.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markCurrent();
            }
        });
        // Builds the tabs at once from the adapter the pager has now; if it has none yet, the row
        // stays empty.
        notifyDataSetChanged();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public int getCurrentTab() {
        // Returns 0 when no pager is attached.
        return viewPager == null ? 0 : viewPager.getCurrentItem();
    }

    /** The title view of the tab at position. */
    public TextView getTitleView(int position) {
        // The tabs are the row's children in page order; an index out of range gives null.
        return (TextView) tabs.getChildAt(position);
    }

    /** Makes the tabs again from the pager's pages. */
    public void notifyDataSetChanged() {
        // The old tabs are removed first, so a rebuild never duplicates them.
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // 12 dp of padding on each side of every tab.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // A final copy of the index, for use in the click listener.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        // Moving the pager fires onPageSelected, so markCurrent re-marks the tabs.
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page among the new tabs.
        markCurrent();
    }

    protected void markCurrent() {
        int current = getCurrentTab();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // The current tab gets the selected state, the first colour and fake bold text; the
            // others lose all three.
            tab.setSelected(i == current);
            tab.setTextColor(i == current ? Color.parseColor("#222222") : Color.parseColor("#888888"));
            tab.getPaint().setFakeBoldText(i == current);
        }
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }
}
