/*
 * Wraps a response of ret, text and a list of TipMessageEntity items. The list starts empty, so
 * getData is non-null until setData(null) is called; text can be null.
 */
package com.pelmevex.app268747.entity.my;

import java.util.ArrayList;
import java.util.List;

public class ResultTipMessageEntity {
    private int ret;
    private String text;
    /**
     * getData returns this list itself, not a copy, so callers that modify it modify this object.
     */
    private List<TipMessageEntity> data = new ArrayList<>();

    public List<TipMessageEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<TipMessageEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
