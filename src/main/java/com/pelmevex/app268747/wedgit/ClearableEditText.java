/*
 * Keeps a clear mark as the end compound drawable of an edit field, shown only while the field has
 * focus, is enabled and holds text. A text watcher and the focus callback both re-check the mark.
 * A touch released over the mark's strip calls clear, which either hands the tap to the listener
 * or empties the text itself.
 */
package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelmevex.app268747.R;

/**
 * A text field with a clear mark at its end while it holds text and has the focus. A tap on the
 * mark clears the field, or, when a listener is set, tells the listener (which clears what it
 * wants).
 */
public class ClearableEditText extends AppCompatEditText {

    public interface OnClickClearListener {
        void onClick();
    }

    /**
     * Null means clear empties the field itself.
     */
    private OnClickClearListener onClickClearListener;
    private Drawable clearMark;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearMark = ContextCompat.getDrawable(getContext(), R.mipmap.icon_edit_clear);
        if (clearMark != null) {
            // The mark is sized to the text size in pixels, so 42 px text gives a 42 x 42 mark.
            // Bounds must be set here because setCompoundDrawables uses the bounds as set rather
            // than the intrinsic size.
            int size = Math.round(getTextSize());
            clearMark.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText from clear, so an emptied field
                // drops the mark.
                updateClearMark();
            }
        });
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        onClickClearListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearMark();
    }

    private void updateClearMark() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0 && isEnabled();
        Drawable[] drawables = getCompoundDrawables();
        // Only the end slot changes; start, top and bottom drawables set elsewhere stay.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearMark : null, drawables[3]);
    }

    /** Clears the field as a tap on the mark does. */
    public void clear() {
        if (onClickClearListener != null) {
            onClickClearListener.onClick();
        } else {
            setText("");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable mark = getCompoundDrawables()[2];
        // The hit test is on x only: a release anywhere in the rightmost strip, as wide as the
        // mark plus the right padding, counts. For example, width 600, padding 20 and mark 40 give
        // x >= 540.
        if (mark != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - mark.getBounds().width()) {
            clear();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
