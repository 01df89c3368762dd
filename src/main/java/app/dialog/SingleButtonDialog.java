/*
 * Builds a centered one-button message dialog through the static create factory and chained
 * setters. The views are inflated and found in the constructor, so every setter works before show.
 * Each setter returns the dialog itself, for example
 * create(ctx).setContentText(text).setConfirmText(label), followed by show(). The confirm listener
 * does not dismiss the dialog by itself.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app268747.R;

import common.util.DensityUtil;

public class SingleButtonDialog extends Dialog {
    private TextView contentText;
    private TextView okText;

    private SingleButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    private void initView() {
        setContentView(com.pelmevex.app268747.R.layout.dialog_niming_one_button);
        contentText = (TextView) findViewById(R.id.tv_content);
        okText = (TextView) findViewById(R.id.ok);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A fixed 268 dp width converted to pixels, with the height wrapping the content.
        window.setLayout(DensityUtil.dp2px(getContext(), 268.0f), -2);
    }

    public static SingleButtonDialog create(Context context) {
        return new SingleButtonDialog(context);
    }

    /**
     * Replaces any earlier listener; without one, tapping the confirm text does nothing.
     */
    public SingleButtonDialog setOnConfirmListener(View.OnClickListener onClickListener) {
        okText.setOnClickListener(onClickListener);

        return this;
    }

    public SingleButtonDialog setConfirmTextColor(int textColor) {
        okText.setTextColor(textColor);
        return this;
    }

    public SingleButtonDialog setConfirmText(String tips) {
        okText.setText(tips);

        return this;
    }

    public SingleButtonDialog setContentText(String contentTextString) {
        contentText.setText(contentTextString);
        return this;
    }

    public SingleButtonDialog setContentTextColor(int contentTextColor) {
        contentText.setTextColor(contentTextColor);
        return this;
    }

    /**
     * Both constructors are private, so create is the only way to obtain an instance.
     */
    private SingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }
}
