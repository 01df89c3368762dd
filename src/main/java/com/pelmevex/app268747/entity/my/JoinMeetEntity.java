/*
 * Carries a ret code, a text message and data as a plain int; the sample shows data empty, and an
 * unset int reads 0.
 */
package com.pelmevex.app268747.entity.my;

public class JoinMeetEntity {
    /**
     * ret : 200
     * text : 创建成功
     * data :
     */

    private int ret;
    private String text;
    private int data;

    public int getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
