package com.pelmevex.app268747.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.dialog.PayPasswordDialog;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import lib.net.base.api.RedPacketService;
import retrofit2.Call;

/**
 * The form of a red packet to send (argument "red_packet_entity": the chat or group it goes to):
 * the money in yuan (two decimals), the count (from the subclass), the wishes. The total shows
 * as it is typed; a broken rule shows in the hint and keeps the send button off. Send asks for
 * the pay password (PayPasswordDialog) and sends the packet with it; the server's ret 0 means
 * sent and paid, which goes on the bus as PayResultEvent 9000. Another ret (a wrong pay password,
 * too little money in the wallet) or a failed request shows its reason under the form.
 */
public abstract class SendRedPacketFormFragment extends Fragment {

    /** At most 200 yuan a packet (in cents). */
    static final long MAX_CENTS_EACH = 20000;
    /** At most 100 packets at once. */
    static final int MAX_NUM = 100;

    /**
     * Read in onViewCreated; until then, or without the argument, askPassword does nothing.
     */
    protected SendPacketEntity packetEntity;
    private EditText moneyText;
    private EditText wishesText;
    private TextView allMoneyText;
    private TextView hintText;
    private TextView reasonText;
    private Button sendButton;
    private PayPasswordDialog payDialog;
    /**
     * Set while a send request is out, so a second password finish starts no second request;
     * cleared in onAfter.
     */
    private boolean sending;

    /** How many packets the form asks for (0 when none is entered). */
    protected abstract int getNum();

    /**
     * Finds the form's views in root and keeps the total, the hint and the send button in step
     * with what is typed.
     */
    protected void bindForm(View root) {
        moneyText = root.findViewById(R.id.et_money);
        wishesText = root.findViewById(R.id.et_wishs);
        allMoneyText = root.findViewById(R.id.tv_all_money);
        hintText = root.findViewById(R.id.tv_hint);
        reasonText = root.findViewById(R.id.tv_reason);
        sendButton = root.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askPassword();
            }
        });
        // Runs once at bind time, so the button starts off while the fields are still empty.
        update();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        packetEntity = getArguments() == null ? null : (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
    }

    /** Watches a field of the form: each change checks the form again. */
    protected final TextWatcher formWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            update();
        }
    };

    /** The money entered, in cents (parts of a cent are dropped; 0 when none or not a number). */
    long getCents() {
        try {
            // Parts of a cent are cut, not rounded: "12.349" gives 1234. An empty field throws
            // NumberFormatException and counts as 0.
            return new BigDecimal(moneyText.getText().toString().trim()).setScale(2, RoundingMode.DOWN).movePointRight(2).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The rule that the money and count break, or null: a count above 100, more than 200 yuan
     * or less than 0.01 yuan a packet.
     */
    String brokenRule(long cents, int num) {
        // The count is checked first, so above 100 the hint names the count even when the money is
        // also out of range.
        if (num > MAX_NUM) {
            return getString(R.string.red_packet_max_num, MAX_NUM);
        }
        // The cap grows with the count: 3 packets allow up to 60000 cents (600 yuan). num is at
        // most 100 here, so the product stays small.
        if (num > 0 && cents > MAX_CENTS_EACH * num) {
            return getString(R.string.red_packet_max_money, MAX_CENTS_EACH / 100);
        }
        // Each packet needs at least one cent: 0.04 yuan for 5 packets breaks this rule. Zero
        // money breaks no rule; it only keeps the button off.
        if (num > 0 && cents > 0 && cents < num) {
            return getString(R.string.red_packet_min_money);
        }
        return null;
    }

    protected void update() {
        // The watcher can fire before bindForm has found the views.
        if (moneyText == null) {
            return;
        }
        long cents = getCents();
        int num = getNum();
        allMoneyText.setText(getString(R.string.red_packet_total, formatCents(cents)));
        String rule = brokenRule(cents, num);
        hintText.setVisibility(rule == null ? View.GONE : View.VISIBLE);
        hintText.setText(rule);
        // Empty fields break no rule, so money and count above zero are checked here as well.
        sendButton.setEnabled(rule == null && cents > 0 && num > 0);
    }

    private static String formatCents(long cents) {
        // 1234 becomes "12.34" and 5 becomes "0.05". The scale is already 2 after
        // movePointLeft(2), so UNNECESSARY never has to round.
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    private void askPassword() {
        if (packetEntity == null || !sendButton.isEnabled()) {
            return;
        }
        // Each new try hides the reason left by the last one.
        reasonText.setVisibility(View.GONE);
        // The dialog is built once and reused; its listener sends with the password as soon as it
        // is complete.
        if (payDialog == null) {
            payDialog = new PayPasswordDialog(requireContext());
            payDialog.getPasswordInput().setOnTextFinishListener(new com.pelmevex.app268747.wedgit.PayPwdEditText.OnTextFinishListener() {
                @Override
                public void onFinish(String password) {
                    send(password);
                }
            });
        }
        // This float is only shown in the dialog; the request sends the exact string from
        // formatCents.
        payDialog.setMoney(getCents() / 100f);
        payDialog.show();
    }

    private void send(String password) {
        if (sending) {
            return;
        }
        sending = true;
        String wishes = wishesText.getText().toString().trim();
        if (TextUtils.isEmpty(wishes)) {
            wishes = wishesText.getHint().toString();
        }
        // Stays off while the request is out; update() in onAfter turns it back on.
        sendButton.setEnabled(false);
        ApiClient.getInstance().create(RedPacketService.class)
                .sendRedPacket(packetEntity.getTargetType(), packetEntity.getTargetId(), formatCents(getCents()), getNum(), wishes, password)
                .enqueue(new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        payDialog.dismiss();
                        // Touches no view, so it also runs once the fragment is detached.
                        MyApplication.getBus().post(new PayResultEvent(9000));
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> response, int ret) {
                        // getString needs an attached fragment; when detached, only the dialog is
                        // closed.
                        if (!isAdded()) {
                            payDialog.dismiss();
                            return;
                        }
                        showReason(TextUtils.isEmpty(response.getText()) ? getString(R.string.loading_failed, ret) : response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                        if (!isAdded()) {
                            payDialog.dismiss();
                            return;
                        }
                        showReason(getString(R.string.loading_failed, httpCode));
                    }

                    @Override
                    public void onAfter() {
                        sending = false;
                        // update() calls getString, which needs an attached fragment.
                        if (isAdded()) {
                            update();
                        }
                    }
                });
    }

    private void showReason(String reason) {
        // The dialog closes so the reason under the form can be seen; a new try asks for the
        // password again.
        payDialog.dismiss();
        reasonText.setVisibility(View.VISIBLE);
        reasonText.setText(reason);
    }
}
