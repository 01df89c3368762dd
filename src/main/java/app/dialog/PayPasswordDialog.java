/*
 * Shows a bottom payment sheet with an amount, a password field and an on-screen number pad. Each
 * digit key appends its number to the text inside the PayPwdEditText, and the delete key removes
 * the last character; refresh is called after each change. The caller reads the entered password
 * through getPasswordInput. Closing the sheet, or choosing to recover the password, dismisses it,
 * and every dismiss clears the field so the next showing starts empty.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app268747.wedgit.PayPwdEditText;
import com.pelmevex.app268747.R;

import common.util.DensityUtil;
import payment.router.PasswordRouter;

public class PayPasswordDialog extends Dialog implements View.OnClickListener {
    private PayPwdEditText passwordInput;
    private TextView forgetPasswordText;
    private ImageView deleteButton;
    private LinearLayout closeLayout;
    private Context context;
    private LinearLayout contentView;
    /**
     * Slot i holds the key found by the id tv_text_i, and bindListeners registers all ten.
     */
    private TextView[] numberButtons;
    private TextView moneyText;

    public PayPasswordDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(com.pelmevex.app268747.R.layout.dialog_my_pay, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width with -2 (WRAP_CONTENT) height, docked at the bottom; outside taps do
        // not close it.
        window.setLayout(DensityUtil.getScreenWidth(this.context), -2);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private String inputBuffer = "";

    private void bindListeners() {
        closeLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Runs only after initViews has filled all ten slots, since an empty slot would throw
        // here.
        for (int i = 0; i < numberButtons.length; i++) {
            numberButtons[i].setOnClickListener(this);
        }
        forgetPasswordText.setOnClickListener(this);
    }

    private void initViews() {
        moneyText = contentView.findViewById(R.id.tv_money);
        closeLayout = contentView.findViewById(com.pelmevex.app268747.R.id.ll_close);
        passwordInput = contentView.findViewById(com.pelmevex.app268747.R.id.ppe_pwd);
        forgetPasswordText = contentView.findViewById(com.pelmevex.app268747.R.id.tv_find_password);
        numberButtons = new TextView[10];
        numberButtons[0] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_0);
        numberButtons[1] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_1);
        numberButtons[2] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_2);
        numberButtons[3] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_3);
        numberButtons[4] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_4);
        numberButtons[5] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_5);
        numberButtons[6] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_6);
        numberButtons[7] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_7);
        numberButtons[8] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_8);
        numberButtons[9] = contentView.findViewById(com.pelmevex.app268747.R.id.tv_text_9);
        deleteButton = contentView.findViewById(com.pelmevex.app268747.R.id.iv_text_delete);
        // Styles the password field before any input can arrive, passing the arguments straight to
        // PayPwdEditText.initStyle.
        passwordInput.initStyle(com.pelmevex.app268747.R.drawable.edit_num_bg, 6, 0.33f, R.color.color_999999, R.color.color_222222, 30);
        bindListeners();
    }

    private void clearInput() {
        passwordInput.clearText();
    }

    /**
     * A negative num means delete. For example, "123" with 4 becomes "1234", and "123" with -1
     * becomes "12". A delete on an empty field returns without touching the view.
     */
    private void appendDigit(int num) {
        String old = passwordInput.getEditText().getText().toString();
        String res;
        if (num < 0) {
            if (TextUtils.isEmpty(old)) {
                return;
            }
            res = old.substring(0, old.length() - 1);
        } else {
            res = old.concat(String.valueOf(num));
        }

        passwordInput.getEditText().setText(res);
        passwordInput.refresh();
    }

    public PayPwdEditText getPasswordInput() {
        return passwordInput;
    }

    @Override
    public void dismiss() {
        // Clears first, so a reopened sheet never shows digits typed earlier. This covers both the
        // close and the recover paths, which go through dismiss.
        clearInput();
        super.dismiss();
    }

    public void setMoney(float money) {
        // Formats the amount to two decimals after the ￥ sign, so 12.5 becomes ￥12.50.
        moneyText.setText(String.format("￥%.2f", money));
    }

    public void setMoneyText(String moneyText) {
        // Shows the given text unformatted, replacing any value set by setMoney.
        this.moneyText.setText(moneyText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.pelmevex.app268747.R.id.tv_text_0:
                // Each digit key passes its own value, so key 0 appends 0, key 1 appends 1, and so
                // on.
                appendDigit(0);
                break;
            case com.pelmevex.app268747.R.id.tv_text_1:
                appendDigit(1);
                break;
            case com.pelmevex.app268747.R.id.tv_text_2:
                appendDigit(2);
                break;
            case com.pelmevex.app268747.R.id.tv_text_3:
                appendDigit(3);
                break;
            case com.pelmevex.app268747.R.id.tv_text_4:
                appendDigit(4);
                break;
            case com.pelmevex.app268747.R.id.tv_text_5:
                appendDigit(5);
                break;
            case com.pelmevex.app268747.R.id.tv_text_6:
                appendDigit(6);
                break;
            case com.pelmevex.app268747.R.id.tv_text_7:
                appendDigit(7);
                break;
            case com.pelmevex.app268747.R.id.tv_text_8:
                appendDigit(8);
                break;
            case com.pelmevex.app268747.R.id.tv_text_9:
                appendDigit(9);
                break;
            case com.pelmevex.app268747.R.id.iv_text_delete:
                // -1 makes appendDigit remove the last character.
                appendDigit(-1);
                break;
            case com.pelmevex.app268747.R.id.tv_find_password:
                // Opens the password recovery screen, then closes and clears this sheet.
                PasswordRouter.openFindPassword(context);
                dismiss();
                break;
            case com.pelmevex.app268747.R.id.ll_close:
                dismiss();
                break;
            // Any other id is ignored.
            default:
        }
    }
}
