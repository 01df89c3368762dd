/*
 * Carries a minimal reply of an integer status and a text message, exposed both as public fields
 * and through matching accessors.
 */
package com.pelmevex.app268747.entity;

import java.io.Serializable;

public class SimpleReplyEntity implements Serializable{
    /**
     * A fixed serial version keeps serialized instances readable across changes that keep the
     * field layout.
     */
    private static final long serialVersionUID = 2853156909079475272L;

    /**
     * {"ret":200,"text":"\u6dfb\u52a0\u6210\u529f"}
     */


    /*{"ret":201,"data":"登录凭证错误"}
*/
    public int ret;
    public String text;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
