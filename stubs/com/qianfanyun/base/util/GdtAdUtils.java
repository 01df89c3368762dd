package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import listener.SplashAdListener;

/**
 * Stand-in for the wrapper of the Tencent GDT (Youlianghui) ad SDK, which no registry serves.
 * The SDK is not here, so it never has an ad: a splash request answers "no ad" at once and
 * leaves the container and skip button as they were.
 */
public class GdtAdUtils {

    public static void showSplashAd(Activity activity, ViewGroup container, View skipView, String mediaId,
                                    String adId, SplashAdListener listener, int timeoutMillis) {
        if (listener != null) {
            listener.onNoAD();
        }
    }
}
