package com.pelmevex.app268747.activity.photo;

import android.content.Intent;

import com.pelmevex.app268747.activity.coupon.ConfirmCouponActivity;
import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The QR code scanner, by the int extra "type" (0: a coupon to redeem). The camera and its
 * decoder are device parts that do not run here: the screen stays empty until a decoded text is
 * handed to onScanned. A coupon's text opens its redemption (ConfirmCouponActivity, "url") in
 * place of the scanner; for any other type the text goes back to the caller as the result
 * ("url").
 */
public class CaptureActivity extends PlainTargetActivity {

    /**
     * A code was read: the text it holds.
     */
    public void onScanned(String text) {
        // A missing "type" reads as 0, so a caller that gives no type gets coupon redemption.
        if (getIntent().getIntExtra("type", 0) == 0) {
            Intent intent = new Intent(this, ConfirmCouponActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("url", text));
        }
        // Both branches finish, so the scanner never stays open after a read.
        finish();
    }
}
