/*
 * create() inflates dialog_account and keeps its three text views. The setters return the dialog,
 * so they chain, as in create(c).setTitle(t).setContent(s).show(). setConfirmClickListener returns
 * nothing and ends a chain.
 */
package lib.app.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app268747.R;

/**
 * A notice about a saved account: a title, a text and one confirm button. The confirm button
 * closes the dialog until the caller sets its own listener (which then closes it).
 */
public class AccountDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;

    private AccountDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_account);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        // This default listener is replaced by setConfirmClickListener. After that, a tap closes
        // the dialog only if the new listener dismisses it.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static AccountDialog create(Context context) {
        return new AccountDialog(context);
    }

    /**
     * This is an overload taking a String. It writes to the layout's title view, not to the window
     * title set by Dialog.setTitle(CharSequence).
     */
    public AccountDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public AccountDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public AccountDialog setContentColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public AccountDialog setConfirmText(String text) {
        confirmView.setText(text);
        return this;
    }

    public AccountDialog setConfirmColor(int color) {
        confirmView.setTextColor(color);
        return this;
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmView.setOnClickListener(listener);
    }
}
