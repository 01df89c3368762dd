package com.pelmevex.app268747.wedgit;

import android.os.CountDownTimer;

/**
 * A countdown over millisInFuture that ticks every countDownInterval ms on the main thread:
 * onTick with the time left, then onFinish. cancel stops it.
 */
public abstract class CountDownTimerBase extends CountDownTimer {

    /**
     * Adds nothing to CountDownTimer. Subclasses supply onTick and onFinish.
     */
    public CountDownTimerBase(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
