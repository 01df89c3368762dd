/*
 * Builds a centered page-jump prompt with a page input field, a current-page label, and cancel and
 * confirm buttons. The dialog wires only cancel, which dismisses it. The caller reaches the
 * confirm button, the input and the label through the getters. It uses them to fill in the current
 * page, read the typed number and act on it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app268747.R;

public class JumpPageDialog extends Dialog {
    private View contentView;
    private TextView cancelButton;
    private TextView confirmButton;
    private EditText pageInput;
    private Context context;
    private TextView currentPageText;

    public JumpPageDialog(Context context){
        super(context,R.style.DialogTheme);
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(com.pelmevex.app268747.R.layout.dialog_forum_jump_page,null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(com.pelmevex.app268747.R.style.DialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside taps are ignored, so only the buttons or the back key close the dialog.
        setCanceledOnTouchOutside(false);

        initViews();
    }

    private void initViews() {
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);
        confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        pageInput = (EditText) contentView.findViewById(com.pelmevex.app268747.R.id.edit_page);
        currentPageText = (TextView) contentView.findViewById(com.pelmevex.app268747.R.id.tv_forum_current_page);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    /**
     * No listener is attached here, so confirming does nothing until the caller adds one. That
     * listener must also dismiss the dialog if it should close.
     */
    public TextView getConfirmButton() {
        return confirmButton;
    }

    public TextView getCurrentPageText() {
        return currentPageText;
    }

    public EditText getPageInput() {
        return pageInput;
    }
}
