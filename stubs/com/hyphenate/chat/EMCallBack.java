package com.hyphenate.chat;

/**
 * Stand-in for Hyphenate IM's result callback (not served by any registry): told whether a call
 * worked.
 */
public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);
}
