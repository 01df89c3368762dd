package com.pelmevex.app268747.activity.photo.editpic.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The pen colours: each child button carries its colour as its tag ("#RRGGBB") and shows it as a
 * dot; the checked dot has a white ring.
 */
public class ColorGroup extends RadioGroup {

    public ColorGroup(Context context) {
        super(context);
    }

    public ColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A 3dp ring around the checked dot; at density 2 this is 6px.
        int ring = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            StateListDrawable dot = new StateListDrawable();
            dot.addState(new int[]{android.R.attr.state_checked}, dot(colorOf(child), ring));
            // The empty state set matches every state, so it must come after the checked state.
            // StateListDrawable uses the first state set that matches.
            dot.addState(new int[0], dot(colorOf(child), 0));
            child.setBackground(dot);
        }
    }

    /** The colour of the checked button; white while none is checked. */
    public int getCheckColor() {
        // With nothing checked the id is -1, findViewById finds no view, and white is used.
        View checked = findViewById(getCheckedRadioButtonId());
        return checked == null ? Color.WHITE : colorOf(checked);
    }

    private static GradientDrawable dot(int color, int ring) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setStroke(ring, Color.WHITE);
        return drawable;
    }

    private static int colorOf(View button) {
        // The tag must be a colour that parseColor accepts. A missing tag becomes "null", and
        // parseColor throws IllegalArgumentException.
        return Color.parseColor(String.valueOf(button.getTag()));
    }
}
