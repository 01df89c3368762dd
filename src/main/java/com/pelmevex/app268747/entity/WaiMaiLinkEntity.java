/*
 * Holds an h5 string plus a nested bean of five public strings, appid, mini_direct, page, qrcode
 * and gid, each null when unset.
 */
package com.pelmevex.app268747.entity;

public class WaiMaiLinkEntity {

    public String h5;
    public WechatBean wechat;

    public static class WechatBean {
        /**
         * mini_direct : pages/index/wheat
         * status : 1
         * qrcode :
         * gid : 3895
         */

        public String appid;
        public String mini_direct;
        public String page;
        public String qrcode;
        public String gid;
    }
}
