/*
 * Lays out one TextView per tag from left to right and starts a new row when the next tag would
 * pass the right padding. setLabels rebuilds the children. onMeasure and onLayout apply the same
 * wrapping rule, so the rows placed match the size measured. Tags and rows are kept spacing apart.
 */
package com.pelmevex.app268747.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/**
 * Tags laid out in rows that wrap: each tag its text in its own colour on its own background.
 */
public class LabelLayout extends ViewGroup {

    /**
     * 8 dp in pixels, used both between tags in a row and between rows.
     */
    private final int spacing;

    public LabelLayout(Context context) {
        this(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    /**
     * @param clickable whether the tags react to taps (they have no action of their own)
     */
    public void setLabels(List<TagsData> labels, boolean clickable) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        // Integer maths from spacing: at 16 px this gives 24 px of padding at the sides and 8 px
        // at the top and bottom.
        int padH = spacing * 3 / 2;
        int padV = spacing / 2;
        for (TagsData label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label.getName());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setPadding(padH, padV, padH, padV);
            // Both fields are resource ids; 0 keeps the TextView's default colour or background.
            if (label.getTextColor() != 0) {
                view.setTextColor(ContextCompat.getColor(getContext(), label.getTextColor()));
            }
            if (label.getBackground() != 0) {
                view.setBackgroundResource(label.getBackground());
            }
            view.setClickable(clickable);
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, tags are never wrapped and everything stays on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Tags are measured at their natural size, so a tag wider than the row is not shrunk.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The first tag of a row is always placed, even when it is too wide by itself.
            // Example: maxWidth 200, no padding, spacing 16, widths 100, 80 and 50: x goes 0 to
            // 116 to 212, and the 50 wraps because 262 > 200.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            // widest is a row's end after its last tag, including the trailing spacing.
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingBottom();
        // An EXACTLY width is kept as given; otherwise the widest row is used, capped at the space
        // offered.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : Math.min(widest, maxWidth);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows wrap against the width actually laid out, which is the measured width when the
        // parent keeps it.
        int maxWidth = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This is the same rule as in onMeasure, so each tag lands in the row that was counted
            // for it.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth - getPaddingRight()) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
