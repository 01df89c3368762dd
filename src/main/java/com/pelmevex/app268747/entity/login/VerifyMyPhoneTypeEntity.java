/*
 * Carries a ret code, a text message and a VerifyMyPhoneTypeData with a single type int, as in the
 * sample above. There is no validation, so type reads 0 until it is set and data may be null.
 */
package com.pelmevex.app268747.entity.login;

public class VerifyMyPhoneTypeEntity {
    /**
     * ret : 200
     * text : 请求成功
     * data : {"type":1}
     */

    private int ret;
    private String text;
    private VerifyMyPhoneTypeData data;

    public VerifyMyPhoneTypeData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(VerifyMyPhoneTypeData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested, so it can be created on its own without an outer entity.
     */
    public static class VerifyMyPhoneTypeData {
        /**
         * type : 1
         */

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
