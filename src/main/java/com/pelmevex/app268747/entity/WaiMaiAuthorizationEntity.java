/*
 * bind is boxed, so it is null when unset instead of zero; the other fields hold url strings.
 */
package com.pelmevex.app268747.entity;

public class WaiMaiAuthorizationEntity {

    /**
     * bind : 0
     */

    public Integer bind;
    public AuthUrlBean auth_url;
    public String elm_url;
    public static class AuthUrlBean {
        public String url;
        public String mobile_url;

    }
}
