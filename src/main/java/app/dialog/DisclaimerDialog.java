/*
 * Shows a modal notice with a title, a body and one button, all filled in by showDisclaimer just
 * before it is shown.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app268747.R;

public class DisclaimerDialog extends Dialog {

    private TextView titleText;
    private TextView contentText;
    private Button okButton;

    public DisclaimerDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    /**
     * Works at any time after construction, because the views are found in the constructor.
     */
    public void setOkListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    private DisclaimerDialog(Context context, int theme) {
        super(context, theme);
        setContentView(com.pelmevex.app268747.R.layout.dialog_disclaimer);
        titleText = (TextView) findViewById(R.id.tv_title);
        contentText = (TextView) findViewById(R.id.tv_content);
        okButton = (Button) findViewById(R.id.btn_ok);
        // The back key and outside taps cannot close it, so the listener given to setOkListener
        // must dismiss the dialog itself.
        setCancelable(false);
    }

    public void showDisclaimer(String title, String content, String ok) {
        titleText.setText(title);
        contentText.setText(content);
        okButton.setText(ok);
        show();
    }
}
