package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A warning line over a form: showWarning shows the text for a few seconds, then the line hides
 * again. A new warning replaces the one shown.
 */
public class WarningView extends AppCompatTextView {

    static final long SHOW_MILLIS = 3000;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            // GONE also frees the line's space in the form.
            setVisibility(GONE);
        }
    };

    public WarningView(Context context) {
        super(context);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showWarning(String text) {
        // An earlier pending hide is removed, so a new warning gets its full SHOW_MILLIS instead
        // of ending on the old timer.
        removeCallbacks(hide);
        setText(text);
        setVisibility(VISIBLE);
        postDelayed(hide, SHOW_MILLIS);
    }
}
