/*
 * Shows a small progress window with an optional line of text. The setters only store the message,
 * size, color and background settings. These are applied in setupWindow, which onCreate calls when
 * the dialog is first shown, so they must be set before that first show.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app268747.R;

public class LoadingDialog extends ProgressDialog {
    private boolean dimBackground = false;
    private String message = "";
    /**
     * Passed to TextView.setTextSize, which reads the value as scaled pixels.
     */
    private int messageSize = 12;
    private int messageColor = Color.parseColor("#9a9b98");

    public LoadingDialog(Context context) {
        super(context, R.style.MyProgressDialog);
    }

    private void setupWindow(Context context) {
        // The back key cancels the dialog, but outside taps do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.progress_dialog);

        if (getWindow() != null) {
            android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
            // Makes the window wrap the layout content in both directions.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);

            // When enableDimBackground was called, the dim amount is set to zero and the root
            // view's background is made transparent.
            if (dimBackground) {
                getWindow().getAttributes().dimAmount = 0.0f;
                findViewById(R.id.root).setBackgroundColor(0);
            }

            TextView textView = (TextView) findViewById(R.id.tv_load_dialog);
            // With an empty message, the text view keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(message)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(message);
                textView.setTextSize(messageSize);
                textView.setTextColor(messageColor);
            }
        }
    }

    public void enableDimBackground() {
        dimBackground = true;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    public void setMessageStyle(String message, int size, int color) {
        this.message = message;
        this.messageSize = size;
        this.messageColor = color;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow(getContext());
    }

    @Override
    public void show() {
        super.show();
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
