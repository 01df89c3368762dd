/*
 * Wraps a ret code, a text message and a list of CountryDataEntity groups, each holding a letter
 * and its list of CountryDetailEntity, as the sample in the field comment shows. Every class in
 * this tree implements Serializable, so the whole response can be serialized as long as the List
 * objects assigned are serializable too.
 */
package com.pelmevex.app268747.entity.login;

import java.io.Serializable;
import java.util.List;

public class SelectCountryEntity implements Serializable {
    /**
     * Pinned so that serialized data stays readable when this class is rebuilt.
     */
    private static final long serialVersionUID = 7690496977877687101L;
    /**
     * ret : 200
     * text : 获取区号列表成功
     * data : [{"letter":"字母","list" : [{"id":"","country":"国家名称","mobile_prefix":"手机号前的+86"}]}]
     */

    private int ret;
    private String text;
    private List<CountryDataEntity> data;

    public List<CountryDataEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<CountryDataEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class CountryDataEntity implements Serializable {
        /**
         * Has its own id because a nested class is serialized as a separate class.
         */
        private static final long serialVersionUID = -39022912582817513L;
        /**
         * letter : 字母
         * list : [{"id":"","country":"国家名称","mobile_prefix":"手机号前的+86"}]
         */

        private String letter;
        private List<CountryDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
