/*
 * A dialog built in code: a centred message above a row holding a cancel and a confirm button.
 * Each showInfo call fills in the texts, shows or hides the cancel button, and then shows the
 * dialog, so one instance can be reused for different messages. The getters hand out the views so
 * callers can restyle them or replace the click listeners that dismiss the dialog.
 */
package com.qianfanyun.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a confirm button and, when a cancel text is given, a cancel button beside it.
 * Both buttons close the dialog until the caller sets its own click listener on them (then the
 * caller dismisses it).
 */
public class Custom2btnDialog extends Dialog {

    private final TextView messageView;
    private final Button confirmButton;
    private final Button cancelButton;

    public Custom2btnDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android refuses window features once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20 dp in pixels, for example 55 at a density of 2.75.
        int padding = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        // Width 0 with weight 1 splits the row evenly between the two buttons; when the cancel
        // button is GONE, the confirm button takes the whole width.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancelButton, half);
        // This is a copy, so each button owns its own layout params object.
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(half));
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        confirmButton.setOnClickListener(dismiss);
        cancelButton.setOnClickListener(dismiss);
        setContentView(root);
    }

    /** Shows the message with a confirm and a cancel button. */
    public void showInfo(String message, String confirmText, String cancelText) {
        messageView.setText(message);
        confirmButton.setText(confirmText);
        cancelButton.setText(cancelText);
        // This undoes a GONE left by an earlier two-argument call on the same dialog.
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /** Shows the message with the confirm button only. */
    public void showInfo(String message, String confirmText) {
        messageView.setText(message);
        confirmButton.setText(confirmText);
        // The cancel text from an earlier call stays set but is not seen.
        cancelButton.setVisibility(View.GONE);
        show();
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentTextView() {
        return messageView;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
