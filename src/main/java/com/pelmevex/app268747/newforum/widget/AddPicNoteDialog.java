/*
 * Dialog with one text field for a picture note, capped at 30 characters, plus OK and cancel
 * labels that callers reach through the getters and wire up themselves. showInfo fills the text,
 * shows both buttons, then after 200 ms focuses the field and raises the soft keyboard. showOneBtn
 * instead hides cancel, renames OK and makes the text scrollable, without opening the keyboard.
 */
package com.pelmevex.app268747.newforum.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app268747.R;

import com.wangjing.utilslibrary.HandlerUtil;

public class AddPicNoteDialog extends Dialog {
    private EditText et_note;
    private TextView mOkButton;
    private TextView mCancelButton;

    public AddPicNoteDialog(Context context) {
        // Falls back to the app's DialogTheme style.
        this(context, R.style.DialogTheme);
    }

    public AddPicNoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        // Runs from the constructor, so the views exist before any getter or show call;
        // setContentView must come before the findViewById lookups.
        setContentView(R.layout.dialog_addpic_note);
        et_note = findViewById(R.id.et_note);
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(30)};//最多30个字符
        et_note.setFilters(inputFilters);
        mOkButton = findViewById(R.id.ok);
        mCancelButton = findViewById(R.id.cancel);
    }

    public TextView getCancelButton() {
        return mCancelButton;
    }

    public EditText getEdit() {
        return et_note;
    }

    public TextView getOkButton() {
        return mOkButton;
    }

    public void setWidthAndHeight(int width, int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        // Hands the edited attributes back so the window takes the new width and height.
        onWindowAttributesChanged(params);
    }

    public void showInfo(String info) {
        et_note.setText(info);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
        // The delay lets the dialog window appear and take focus before the keyboard is requested.
        HandlerUtil.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 200L);
    }

    public void showKeyboard() {
        if (et_note != null) {
            // Focus is forced first because showSoftInput acts on the focused view.
            et_note.setFocusable(true);
            et_note.setFocusableInTouchMode(true);
            et_note.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_note.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_note, 0);
        }
    }

    public void showOneBtn(String info, String btnName) {
        et_note.setText(info);
        // Lets long text scroll inside the field.
        et_note.setMovementMethod(ScrollingMovementMethod.getInstance());
        mOkButton.setText(btnName);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }
}
