package com.qianfanyun.base.entity.event.webview.oldwebview;

/**
 * Bus event: a third-party sign-in (QQ, WeChat, Weibo) started from a web page came back with the
 * account. fromType names where it started ("from_login": the login screen); the platform type,
 * open id, union id and user name go on to the app's third-party login.
 */
public class Webview_ThirdWebLoginEvent {

    /**
     * Compared with "from_login" to tell whether the login screen started the sign-in.
     */
    private String fromType;
    private String thirdLoginPlatType;
    /**
     * The ids the platform returned for the account. They are passed on to the app's third-party
     * login unchanged.
     */
    private String thirdLoginOpenId;
    private String thirdLoginUnionId;
    private String username;

    /**
     * Five strings in a row: swapping open id and union id still compiles, so keep the argument
     * order.
     */
    public Webview_ThirdWebLoginEvent(String fromType, String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String username) {
        this.fromType = fromType;
        this.thirdLoginPlatType = thirdLoginPlatType;
        this.thirdLoginOpenId = thirdLoginOpenId;
        this.thirdLoginUnionId = thirdLoginUnionId;
        this.username = username;
    }

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }
}
