/*
 * Wraps a response of ret, text and a list of MyForumEntity items. The list starts empty, so
 * getData is non-null until setData(null) is called; text can be null.
 */
package com.pelmevex.app268747.entity.my;

import java.util.ArrayList;
import java.util.List;

public class ResultMyForumEntity {
    private int ret;
    private String text;
    /**
     * getData hands out this list itself, so a caller that changes it changes this object.
     */
    private List<MyForumEntity> data = new ArrayList<>();

    public List<MyForumEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<MyForumEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
