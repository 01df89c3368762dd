package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.util.TypedValue;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

/**
 * Questions about the app's configured look (the theme and the skin configuration of
 * ConfigProvider) that screens ask.
 */
public class ConfigHelper {

    /**
     * The app's main colour: the theme's colorPrimary.
     */
    public static int getColorMainInt(Context context) {
        TypedValue value = new TypedValue();
        // When the theme sets no colorPrimary, value.data keeps its default 0, a fully transparent
        // colour.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Whether the login screens set their status bar themselves (the skin's login status_white is
     * 1); they then pick dark or light icons by their style.
     */
    public static boolean isLoginStatusWhite(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        // A missing login section counts as not white, so the default skin answers false.
        return login != null && login.getStatus_white() == 1;
    }

    /**
     * The name of the site's coin that paid content is priced in ("" when not set).
     */
    public static String getAnonymous(Context context) {
        return lib.base.core.util.config.AppConfigManager.getInstance().getGoldName();
    }
}
