/*
 * Reads an order id from the launching intent and shows it. The pay button hands that id, as the
 * order string, to Alipay's PayTask on a worker thread, then returns to the UI thread to post the
 * numeric result status on the app bus and close.
 */
package com.pelmevex.app268747.activity.My.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pelmevex.app268747.MyApplication;
import com.pelmevex.app268747.R;
import com.pelmevex.app268747.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import java.util.Map;

/**
 * Pays the order "pay_info" (its id) through Alipay. How the payment ended (9000 paid, another
 * code not) is posted as a PayResultEvent and the screen closes.
 */
public class PayActivity extends BaseActivity {

    /**
     * Defaults to 0 when the intent has no "pay_info" extra. It is read once in init and then used
     * by pay().
     */
    private int orderId;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        orderId = getIntent().getIntExtra("pay_info", 0);
        ((TextView) findViewById(R.id.tv_order)).setText(getString(R.string.pay_order, orderId));
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here posts no PayResultEvent, so listeners hear nothing about this
                // order.
                finish();
            }
        });
        findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /** Alipay's payV2 blocks until the payment ends, so it runs off the UI thread. */
    private void pay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(PayActivity.this).payV2(String.valueOf(orderId), true);
                String status = result.get("resultStatus");
                // A missing, empty or non-numeric status becomes 0, so parseInt only ever sees
                // digits. For example, "6001" gives 6001 and null gives 0.
                final int code = TextUtils.isEmpty(status) || !TextUtils.isDigitsOnly(status) ? 0 : Integer.parseInt(status);
                // Switching back to the main thread keeps the bus post and finish() on the thread
                // where the activity's other callbacks run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.getBus().post(new PayResultEvent(code));
                        finish();
                    }
                });
            }
        }).start();
    }
}
