/*
 * Carries a ret code, a text message and a VerifyCodeData holding one open int, following the
 * sample above; getters return the fields as stored.
 */
package com.pelmevex.app268747.entity.login;

public class VerifyCodeEntiry {
    /**
     * ret : 200
     * text : 获取配置文件数据成功
     * data : {"open":1}
     */

    private int ret;
    private String text;
    private VerifyCodeData data;

    public VerifyCodeData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(VerifyCodeData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Declared without static, so each VerifyCodeData is tied to an enclosing VerifyCodeEntiry and
     * needs one to be created, as in outer.new VerifyCodeData().
     */
    public class VerifyCodeData {
        /**
         * open : 1
         */

        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
