package com.wangjing.utilslibrary;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a styled text piece by piece: each append starts a piece, and the setters that follow
 * style that piece only; create joins the pieces.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * -1 until the first append. Styles set before it are dropped, since applyPending clears them
     * when there is no piece to apply them to.
     */
    private int start = -1;
    private final List<Object> pending = new ArrayList<>();

    public SpanUtils append(CharSequence text) {
        applyPending();
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setBold() {
        pending.add(new StyleSpan(Typeface.BOLD));
        return this;
    }

    /**
     * @param isDp the size is in dp (else in px)
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        pending.add(new AbsoluteSizeSpan(size, isDp));
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        pending.add(span);
        return this;
    }

    public SpannableStringBuilder create() {
        applyPending();
        // The builder itself is returned, so appending afterwards changes text already handed out.
        return builder;
    }

    private void applyPending() {
        if (start >= 0) {
            for (Object span : pending) {
                // Each span covers the piece from start to the current end. Exclusive bounds keep
                // later pieces from taking on the style.
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        pending.clear();
    }
}
