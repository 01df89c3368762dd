package com.qianfanyun.skinlibrary.bean.config;

/**
 * The skin's base section: the login screens' settings (null when the skin sets none).
 */
public class Base_setting {

    private Login login;

    public Login getLogin() {
        return login;
    }
}
