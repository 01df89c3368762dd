package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * The server's reply envelope: {"ret": 0, "text": "...", "data": ...}. ret 0 is success.
 */
public class BaseEntity<T> implements Serializable {

    private int ret;
    private String text;
    /**
     * data may be null even when ret is 0. Callers check it before use, as the comment sheet does.
     */
    private T data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
