package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

/**
 * Questions about the skin configuration (ConfigProvider) that screens ask.
 */
public class ConfigHelper {

    /**
     * Whether the login screens set their status bar themselves (the skin's login status_white is
     * 1); they then pick dark or light icons by their style.
     */
    public static boolean isLoginStatusWhite(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login != null && login.getStatus_white() == 1;
    }
}
