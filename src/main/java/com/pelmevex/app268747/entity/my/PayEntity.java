/*
 * Holds a response of an int ret code, a text message and one string data value, with plain
 * accessors and no null defaults, so getText and getData return null when nothing was set.
 */
package com.pelmevex.app268747.entity.my;

public class PayEntity {
    private int ret;
    private String text;
    private String data;

    public String getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
