package com.pelmevex.app268747.wedgit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A row of boxes for a numeric password: the digits are kept in a hidden EditText and each box
 * shows a dot for a digit entered; when all boxes are filled the listener gets the password.
 */
public class PayPwdEditText extends LinearLayout {

    private final EditText editText;
    private final LinearLayout boxes;
    private int length;
    private boolean complete;
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The digits live only in this EditText, which is GONE so that just the boxes show.
        // Nothing here watches its text: the boxes change only when refresh() is called.
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setVisibility(GONE);
        addView(editText);
        boxes = new LinearLayout(context);
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param bgRes        the background of the row
     * @param length       how many digits the password has
     * @param dividerWidth the width (dp) of the line between two boxes
     * @param dividerColor the colour resource of that line
     * @param textColor    the colour resource of the dots
     * @param textSize     the size (sp) of the dots
     */
    public void initStyle(int bgRes, int length, float dividerWidth, int dividerColor, int textColor, int textSize) {
        this.length = length;
        // The filter caps the text at length, so it never holds more digits than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        boxes.setBackgroundResource(bgRes);
        // Cleared first so that calling initStyle again rebuilds the row instead of appending to
        // it.
        boxes.removeAllViews();
        // At least 1 px, so a thin divider that rounds to 0 still shows. Example: 0.2 dp at
        // density 2 gives 0.4, which rounds to 0 and becomes 1.
        int divider = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, getResources().getDisplayMetrics())));
        int boxHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        for (int i = 0; i < length; i++) {
            // Lines go only between boxes. Example: length 6 gives 6 boxes and 5 lines, 11
            // children.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), dividerColor));
                boxes.addView(line, new LayoutParams(divider, LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(getContext(), textColor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            // Width 0 with weight 1 splits the row evenly among the boxes.
            boxes.addView(box, new LayoutParams(0, boxHeight, 1));
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Shows the digits entered in the boxes, and hands the password on when it becomes complete
     * (once, until a digit is taken away again).
     */
    public void refresh() {
        String text = editText.getText().toString();
        int box = 0;
        for (int i = 0; i < boxes.getChildCount(); i++) {
            // The dividers are plain Views, so this test counts boxes only, in order.
            if (boxes.getChildAt(i) instanceof TextView) {
                ((TextView) boxes.getChildAt(i)).setText(box < text.length() ? "●" : "");
                box++;
            }
        }
        // The listener is called only on the change into complete. Further refreshes with the full
        // text do not call it again. After a digit is removed, filling the boxes again calls it
        // once more.
        boolean wasComplete = complete;
        // Before initStyle, length is 0, so the password never counts as complete.
        complete = length > 0 && text.length() == length;
        if (complete && !wasComplete && onTextFinishListener != null) {
            onTextFinishListener.onFinish(text);
        }
    }

    public void clearText() {
        // Clearing also resets complete, so the next full entry is reported.
        editText.setText("");
        refresh();
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        this.onTextFinishListener = listener;
    }

    public interface OnTextFinishListener {
        void onFinish(String password);
    }
}
