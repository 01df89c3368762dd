/*
 * Holds a ret code, a text message and a MakeFriendsData payload from the base library.
 */
package com.pelmevex.app268747.entity.my;

import com.qianfanyun.base.entity.my.MakeFriendsData;

public class MakeFriendsEntity {
    private int ret;
    private String text;
    private MakeFriendsData data;

    public MakeFriendsData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(MakeFriendsData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Builds a readable dump of all three fields; data appears through its own toString, or as
     * null when it is unset.
     */
    @Override
    public String toString() {
        return "MakeFriendsEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }
}
