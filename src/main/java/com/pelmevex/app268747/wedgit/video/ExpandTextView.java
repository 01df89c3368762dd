package com.pelmevex.app268747.wedgit.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A post's text shown folded to a few lines; a tap asks to unfold it. Text that unfolds in place
 * shows whole on the tap (and folds again on the next); other text leaves the unfolding to its
 * listener (for example to open the whole post).
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 2;

    /**
     * Told when the user unfolds or folds the text.
     */
    public interface OnExpandListener {
        void onExpand(ExpandTextView view);

        void onCollapse(ExpandTextView view);
    }

    private OnExpandListener expandListener;
    private boolean expanded;
    private boolean expandInPlace;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is clickable from construction, and every tap toggles.
                toggle();
            }
        });
    }

    /**
     * Shows the text at most maxWidth wide, unfolded or folded.
     *
     * @param expandInPlace whether a tap unfolds the text here
     */
    public void setExpandText(CharSequence text, int maxWidth, boolean expanded, boolean expandInPlace) {
        // Setting the state here tells no listener.
        this.expanded = expanded;
        this.expandInPlace = expandInPlace;
        setMaxWidth(maxWidth);
        setText(text);
        applyLines();
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void toggle() {
        if (expanded) {
            // Folding always happens in place, even for text that setExpandText showed unfolded.
            expanded = false;
            applyLines();
            if (expandListener != null) {
                expandListener.onCollapse(this);
            }
        } else {
            // Without in-place unfolding, the text stays folded and only the listener hears. The
            // next tap asks again.
            if (expandInPlace) {
                expanded = true;
                applyLines();
            }
            if (expandListener != null) {
                expandListener.onExpand(this);
            }
        }
    }

    private void applyLines() {
        if (expanded) {
            // No line limit and no ellipsis, so the whole text shows.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(FOLDED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
