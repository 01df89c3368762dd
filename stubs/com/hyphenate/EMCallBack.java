/*
 * Stand-in for Hyphenate IM's callback (the Hyphenate SDK is not served by any registry): told how
 * sending a message or fetching its attachment ends.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
