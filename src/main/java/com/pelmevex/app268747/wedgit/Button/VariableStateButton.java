package com.pelmevex.app268747.wedgit.Button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that shows whether it can be pressed: while it is not clickable (a form is not
 * filled in yet) it is drawn faded, once clickable at full strength.
 */
public class VariableStateButton extends AppCompatTextView {

    private static final float FADED = 0.5f;

    public VariableStateButton(Context context) {
        super(context);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        setAlpha(clickable && isEnabled() ? 1f : FADED);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled && isClickable() ? 1f : FADED);
    }
}
