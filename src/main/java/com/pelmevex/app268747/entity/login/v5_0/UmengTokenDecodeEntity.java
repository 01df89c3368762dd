/*
 * Holds the four values in the sample above, umeng_record_id, has_account, mobile and username,
 * each with a plain getter and setter. has_account is an int, so an unset value reads 0, the same
 * value the sample shows. The strings stay null until they are set.
 */
package com.pelmevex.app268747.entity.login.v5_0;

public class UmengTokenDecodeEntity {
    /**
     * umeng_record_id :
     * has_account : 0
     * mobile :
     * username :
     */

    private String umeng_record_id;
    private int has_account;
    private String mobile;
    private String username;

    public int getHas_account() {
        return has_account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public String getUsername() {
        return username;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
