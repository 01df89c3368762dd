/*
 * Holds a response whose data is a single int, together with the int ret code and a text message.
 * This class does not define what the data values mean, and an unset data reads 0, as in the
 * sample above.
 */
package com.pelmevex.app268747.entity.my;

public class ResultUserCheckRelationEntity {

    /**
     * data : 0
     * ret : 0
     * text :
     */

    private int data;
    private int ret;
    private String text;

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

    /**
     * Builds a debug string from all three fields, in the order data, ret, text.
     */
    @Override
    public String toString() {
        // text is wrapped in single quotes, so an empty string prints as text='' and null prints
        // as text='null', which tells the two apart.
        return "ResultUserCheckRelationEntity{" +
                "data=" + data +
                ", ret=" + ret +
                ", text='" + text + '\'' +
                '}';
    }
}
