/*
 * Wraps a response of ret, text and a list of MyPublishPaiEntity posts. The fields are public as
 * well as having getters and setters, so code can read or replace them directly. data starts as an
 * empty list.
 */
package com.pelmevex.app268747.entity.my;

import java.util.ArrayList;
import java.util.List;

public class ResultMyPublishPaiEntity {
    public int ret;
    public String text;
    /**
     * Replacing data, through setData or the public field, drops the empty-list default if null is
     * assigned.
     */
    public List<MyPublishPaiEntity> data = new ArrayList<>();

    public List<MyPublishPaiEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<MyPublishPaiEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
