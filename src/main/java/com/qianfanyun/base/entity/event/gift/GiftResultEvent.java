package com.qianfanyun.base.entity.event.gift;

/**
 * Bus event: a gift was sent (isSuccess 1) or could not be sent (0).
 */
public class GiftResultEvent {

    /**
     * Compare with 1 to tell success. The class accepts any int.
     */
    private final int isSuccess;

    public GiftResultEvent(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getIsSuccess() {
        return isSuccess;
    }
}
