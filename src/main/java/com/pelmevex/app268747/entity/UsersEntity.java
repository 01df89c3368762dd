/*
 * Wraps a response of an integer status, a message text and a UserDataEntity payload; getters
 * return fields unchanged, so text and data may be null and ret reads 0 when unset.
 */
package com.pelmevex.app268747.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {

    /**
     * ret : 200
     * text :
     */

    private int ret;
    private String text;
    private UserDataEntity data;
    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public UserDataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(UserDataEntity data) {
        this.data = data;
    }


}
