/*
 * Holds a redirect name and url as public strings with plain accessors; the url field is spelled
 * redirct_url, and its getter and setter use that same spelling.
 */
package com.pelmevex.app268747.entity.chat;

public class ChatAdminDirectEntity {
    public String redirect_name;
    public String redirct_url;
    public String getRedirct_url() {
        return redirct_url;
    }
    public String getRedirect_name() {
        return redirect_name;
    }
    public void setRedirct_url(String redirct_url) {
        this.redirct_url = redirct_url;
    }
    public void setRedirect_name(String redirect_name) {
        this.redirect_name = redirect_name;
    }
}
