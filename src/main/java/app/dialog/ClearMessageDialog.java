/*
 * Builds a full-width bottom sheet that offers a clear-messages action and a cancel button. The
 * constructor inflates the layout, docks the window at the bottom with a slide animation, and then
 * looks up the buttons. Cancel only dismisses the sheet. The clear button is handed to the caller
 * through getClearMsgButton, and the caller attaches its own action to it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app268747.R;

import common.util.DensityUtil;

public class ClearMessageDialog extends Dialog {
    private LinearLayout contentView;
    private Button clearMsgButton;
    private Button cancelButton;

    public ClearMessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.contentView = (LinearLayout) LayoutInflater.from(context).inflate(com.pelmevex.app268747.R.layout.dialog_clear_msg, null, false);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the full screen width and -2 is WRAP_CONTENT, so the height follows the layout.
        window.setLayout(DensityUtil.getScreenWidth(context), -2);
        initViews();
    }

    private void initViews() {
        clearMsgButton = (Button) contentView.findViewById(com.pelmevex.app268747.R.id.btn_clear_msg);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public Button getClearMsgButton() {
        return clearMsgButton;
    }

}
