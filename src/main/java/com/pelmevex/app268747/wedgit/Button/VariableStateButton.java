package com.pelmevex.app268747.wedgit.Button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A text button that shows whether it can be pressed: while it is not clickable (a form is not
 * filled in yet) it is drawn faded, once clickable at full strength.
 */
public class VariableStateButton extends AppCompatButton {

    private static final float FADED = 0.5f;

    /**
     * Unlike the layout constructor, this one keeps the platform button style.
     */
    public VariableStateButton(Context context) {
        super(context);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        // Styled as plain text, not as a platform button: each layout gives its own look.
        super(context, attrs, android.R.attr.textViewStyle);
    }

    public VariableStateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setClickable(boolean clickable) {
        // Full strength needs both clickable and enabled. Each setter checks the other flag, so
        // the order of the two calls does not matter.
        super.setClickable(clickable);
        setAlpha(clickable && isEnabled() ? 1f : FADED);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled && isClickable() ? 1f : FADED);
    }

    /**
     * Fills the button with the colour, with round ends.
     */
    public void setBgColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // A radius of 100 dp is more than half of any usual button height, so the ends come out
        // fully round. At density 3 this is 300 px.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 100);
        setBackground(background);
    }
}
