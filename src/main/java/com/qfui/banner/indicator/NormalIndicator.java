package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per banner page; the dot of the page shown is filled white, the others grey.
 */
public class NormalIndicator extends LinearLayout {

    private int selected;
    /** The colours of the dot of the page shown and of the others. */
    protected int selectedColor = Color.WHITE;
    /**
     * Alpha 0x80: the grey dots are about half transparent.
     */
    protected int normalColor = Color.parseColor("#80999999");

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {
        removeAllViews();
        // Each dot is 6 dp rounded to px, with half that as margin on both sides. At density 3 a
        // dot is 18 px and neighbouring dots are 18 px apart.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(dot, params);
        }
        // Re-applies the page kept from before so the new dots get their colours. A count of 0
        // leaves no dots.
        setCurrent(selected);
    }

    public void setCurrent(int position) {
        // A position outside 0..count-1 leaves every dot grey. It is still kept for the next
        // setCount.
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? selectedColor : normalColor);
            getChildAt(i).setBackground(dot);
        }
    }
}
