package com.qianfanyun.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.qianfanyun.base.entity.BaseEntity;

import app.api.AdApi;
import lib.base.core.callback.JsonCallback;
import lib.common.net.ApiClient;
import retrofit2.Call;

/**
 * Counts the clicks on ads: on the device (recordClick) and on the server (uploadClick).
 */
public class AdStatisticsUtils {

    private static final String PREFS = "ad_statistics";

    /**
     * Adds one to the device's count of clicks on the ad (type and id) at the position.
     */
    public static void recordClick(Context context, int adType, String position, String adId) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // One counter per ad type, position and id. For example, type 1, position home and id 7
        // give click_1_home_7. A null position or id becomes the text null in the key.
        String key = "click_" + adType + "_" + position + "_" + adId;
        // apply writes to disk in the background, but the new count can be read from prefs at
        // once.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /**
     * Tells the server about one click on the ad at the position; a failure is not retried.
     */
    public static void uploadClick(int adId, String position, String name) {
        // Both public overloads send ad type 0.
        uploadClick(String.valueOf(adId), 0, position, name);
    }

    public static void uploadClick(String adId, String position, String name) {
        uploadClick(adId, 0, position, name);
    }

    /**
     * Package-private: the full form with an ad type, used by CloudAdManager in this package.
     */
    static void uploadClick(String adId, int adType, String position, String name) {
        // A null name is sent as empty text. Every callback is empty, so neither success nor
        // failure reaches the caller.
        ApiClient.getInstance().create(AdApi.class).uploadClick(adId, adType, position, name == null ? "" : name)
                .enqueue(new JsonCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
