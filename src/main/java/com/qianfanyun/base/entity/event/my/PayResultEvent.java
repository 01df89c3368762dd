package com.qianfanyun.base.entity.event.my;

/**
 * Bus event: how a payment ended; resultCode 9000 is a payment made, any other code one not made.
 */
public class PayResultEvent {

    private final int resultCode;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
