/*
 * Carries a ret code, a text message and a nested DataEntity whose single login_status int matches
 * the sample above. Nothing is checked, so data may be null and login_status reads 0 when it was
 * never set.
 */
package com.pelmevex.app268747.entity.login;

public class UserStatusEntity {
    /**
     * ret : 200
     * text : 查询成功
     * data : {"login_status":1}
     */

    private int ret;
    private String text;
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static, so it can be built without an outer UserStatusEntity instance.
     */
    public static class DataEntity {
        /**
         * login_status : 1
         */

        private int login_status;

        public int getLogin_status() {
            return login_status;
        }

        public void setLogin_status(int login_status) {
            this.login_status = login_status;
        }
    }
}
