package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Umeng social SDK's entry point (not served by any registry). No platform app
 * or SDK is present here, so a sign-in answers "cancelled", unless a test's own call
 * (setSignedInAccount) has set the account that the platform signs in with.
 */
public class UMShareAPI {

    private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Sets (or, with null, clears) the account that the platform's next sign-ins return. */
    public static void setSignedInAccount(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, new HashMap<>(account));
        }
    }

    /** Signs in with the platform; the listener is told on the main thread. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> account = accounts.get(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    listener.onCancel(platform);
                } else {
                    listener.onComplete(platform, new HashMap<>(account));
                }
            }
        });
    }

    /** Lets go of the activity that a sign-in ran from. */
    public void release() {
    }
}
