/*
 * Wraps a response of ret, text and a list of MyReplyPaiEntity replies. The fields are public and
 * also have accessors. data starts as an empty list, so getData is non-null until null is
 * assigned.
 */
package com.pelmevex.app268747.entity.my;

import java.util.ArrayList;
import java.util.List;

public class ResultMyReplyPaiEntity {
    public int ret;
    public String text;
    /**
     * Both the getter and the public field expose this same list, so changes made through either
     * are seen through the other.
     */
    public List<MyReplyPaiEntity> data = new ArrayList<>();

    public List<MyReplyPaiEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<MyReplyPaiEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
