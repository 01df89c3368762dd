package com.qianfanyun.base.entity.user;

/**
 * Login init data; login_tip is HTML text shown under the login form.
 */
public class FindPwdEntity {

    /**
     * Holds HTML markup; set as plain text it would show the tags.
     */
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }
}
