package com.wangjing.utilslibrary;

import h.k0.i.ContextProvider;

/**
 * The app's resource values, read without a context of the caller's own.
 */
public class ResourceUtils {

    public static String getString(int id) {
        // All three read through ContextProvider's context. They throw when the id names no
        // resource of the right kind.
        return ContextProvider.getContext().getString(id);
    }

    public static boolean getBoolean(int id) {
        return ContextProvider.getContext().getResources().getBoolean(id);
    }

    /**
     * The dimension in pixels, as Resources.getDimension gives it.
     */
    public static float getDimen(int id) {
        // Not rounded: 10.5 px stays 10.5.
        return ContextProvider.getContext().getResources().getDimension(id);
    }
}
