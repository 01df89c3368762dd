package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

/**
 * The row of tabs over a ViewPager (QFSlidingTabLayout) with the text sizes of the selected and
 * the other tabs and which of them are bold (setTextBold).
 */
public class SlidingTabLayout extends QFSlidingTabLayout {

    /** setTextBold: no tab bold, the selected tab bold, every tab bold */
    public static final int TEXT_BOLD_NONE = 0;
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    public static final int TEXT_BOLD_BOTH = 2;

    private int textBold = TEXT_BOLD_NONE;
    private float textSize = 15;
    private float textUnselectSize = 15;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param textBold TEXT_BOLD_NONE, TEXT_BOLD_WHEN_SELECT or TEXT_BOLD_BOTH
     */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        // Each setter restyles the tabs at once through markCurrent.
        markCurrent();
    }

    /**
     * The selected tab's text size, in sp.
     */
    public void setTextsize(float textSize) {
        this.textSize = textSize;
        markCurrent();
    }

    /**
     * The other tabs' text size, in sp.
     */
    public void setTextUnselectSize(int textUnselectSize) {
        // The int is stored as a float sp size. Both sizes default to 15 sp.
        this.textUnselectSize = textUnselectSize;
        markCurrent();
    }

    @Override
    protected void markCurrent() {
        // super runs first, so the sizes and weights set below override whatever it applied.
        super.markCurrent();
        int current = getCurrentTab();
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = getTitleView(i);
            boolean selected = i == current;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? textSize : textUnselectSize);
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && selected);
            // Fake bold is cleared, so a tab's boldness comes only from textBold and whether it is
            // selected.
            tab.getPaint().setFakeBoldText(false);
            tab.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
