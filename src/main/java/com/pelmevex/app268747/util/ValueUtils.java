package com.pelmevex.app268747.util;

import android.content.Context;

import h.k0.i.ContextProvider;

/**
 * Values that requests carry beside their own parameters.
 */
public class ValueUtils {

    /**
     * One shared instance. It holds no state of its own.
     */
    public static final ValueUtils INSTANCE = new ValueUtils();

    /**
     * The area code of the user's location, kept in the app's settings; "" until one is known.
     */
    public String getExtraParam() {
        // The settings are read on every call, so a newly saved area code takes effect on the next
        // request.
        return ContextProvider.getContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .getString("area_code", "");
    }
}
