package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view of the app's layouts (tags, buttons drawn with their own background).
 */
public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, passing the XML attributes from the layout.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
