/*
 * Wraps a ret code, a text message and an AuthInfoEntity payload from the base library, mirroring
 * the sample response above. The sample pairs ret 500 with a data object that is filled in but
 * whose values are all empty or 0, so a non-null data does not by itself mean any values are
 * present.
 */
package com.pelmevex.app268747.entity.my;

import com.qianfanyun.base.entity.my.AuthInfoEntity;

public class AuthEntity {

    /**
     * ret : 500
     * text : 认证信息不存在
     * data : {"type":0,"name":"","address":"","address_company":"","address_office":"","address_position":"","id_number":"","certificate_no":"","job":"","business_address":"","school":"","gender":"","diploma":0,"person":0,"children":0,"current_address":"","consumer":"","price":"","cards":[]}
     */

    private int ret;
    private String text;
    private AuthInfoEntity data;

    public AuthInfoEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(AuthInfoEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }


}
