/*
 * Wraps a response of ret, text and a list of PrivateMsgEntity conversation summaries. The
 * accessors store and return each value unchanged.
 */
package com.pelmevex.app268747.entity.my;

import java.util.ArrayList;
import java.util.List;

public class ResultPrivateMsgEntity {
    private int ret;
    private String text;

    /**
     * Returns the list field declared at the end of the class; it starts empty, so it is non-null
     * until setData(null) is called.
     */
    public List<PrivateMsgEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<PrivateMsgEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Although declared after the methods, this initializer runs when the object is constructed,
     * like any field initializer, so data is already an empty list before any getter call.
     */
    private List<PrivateMsgEntity> data = new ArrayList<>();
}
