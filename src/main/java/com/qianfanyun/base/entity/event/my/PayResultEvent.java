package com.qianfanyun.base.entity.event.my;

/**
 * The end of a payment, on the event bus: resultCode 9000 is paid, any other code not paid.
 */
public class PayResultEvent {

    /**
     * Only 9000 means paid. Treat every other code, including 0, as not paid.
     */
    private final int resultCode;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
