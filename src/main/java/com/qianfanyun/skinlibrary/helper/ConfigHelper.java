package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.util.TypedValue;

/**
 * The app's configured look.
 */
public class ConfigHelper {

    /**
     * The app's main colour: the theme's colorPrimary.
     */
    public static int getColorMainInt(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * The name of the site's coin that paid content is priced in ("" when not set).
     */
    public static String getAnonymous(Context context) {
        return lib.base.core.util.config.AppConfigManager.getInstance().getGoldName();
    }
}
