/*
 * Holds the sessKey string, the open int and the captcha string listed in the sample above, each
 * read and written as stored. The strings stay null and open stays 0 until they are set.
 */
package com.pelmevex.app268747.entity.login.v5_0;

public class ImgVerifyCodeEntity {
    /**
     * sess_key :
     * open : 1
     * captcha :
     */

    private String sessKey;
    private int open;
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public int getOpen() {
        return open;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }
}
