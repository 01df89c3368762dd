/*
 * Shows one line of text that AppCompat's uniform auto-size shrinks until it fits the view.
 */
package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * A text view whose text shrinks to fit its width.
 */
public class AutoResizeTextView extends AppCompatTextView {

    /**
     * Passes null attrs so this one-argument path also gets the one-line, auto-size setup.
     */
    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
