/*
 * A white bar built in code, with a back label at the start edge and a title centred. Tapping back
 * calls onBackPressed on the hosting Activity. Both children get fixed resource ids, so other code
 * can find them.
 */
package com.qfui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmevex.app268747.R;

/**
 * A screen's title bar: a back button on the left and the title in the middle.
 */
public class TitleBar extends FrameLayout {

    private final TextView centerTitle;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        TextView back = new TextView(context);
        back.setId(R.id.title_bar_back);
        back.setText(R.string.back);
        back.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 14 dp to pixels; at density 2 this gives 28 pixels on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        back.setPadding(padding, 0, padding, 0);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the view's context is not an Activity, the back tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        centerTitle = new TextView(context);
        centerTitle.setId(R.id.title_bar_title);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTitle.setTextColor(Color.parseColor("#222222"));
        // Centred in the whole bar, not in the space beside the back label, so a long title can
        // run under the label.
        addView(centerTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCenterTitle(String title) {
        centerTitle.setText(title);
    }

    public CharSequence getCenterTitle() {
        return centerTitle.getText();
    }
}
