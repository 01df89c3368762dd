// Stand-in for net.archeryc's CrossAnimationButton (a "+" button that turns into a cross), which
// no registry serves: a plain button with the click and checked state its callers use.
package net.archeryc.crossanimationbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CrossAnimationButton extends AppCompatTextView {

    private boolean crossed;

    public CrossAnimationButton(Context context) {
        super(context);
    }

    public CrossAnimationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the cross (true) or the plus (false). */
    public void setCrossed(boolean crossed) {
        this.crossed = crossed;
        setSelected(crossed);
    }

    public boolean isCrossed() {
        return crossed;
    }
}
