package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import h.k0.i.ContextProvider;

/**
 * Stand-in for Tencent MMKV (served, but its native library cannot load on the JVM): the default
 * key-value store, kept in the app's SharedPreferences file "mmkv_default".
 */
public class MMKV {

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static MMKV defaultMMKV() {
        return new MMKV(ContextProvider.getContext().getSharedPreferences("mmkv_default", Context.MODE_PRIVATE));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }
}
