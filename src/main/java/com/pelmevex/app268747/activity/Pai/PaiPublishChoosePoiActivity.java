package com.pelmevex.app268747.activity.Pai;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;

import lib.data.api.event.callback.DataCallback;

/**
 * The screen that picks a place near the given coordinates (empty for here) for a post; the
 * place goes back to the callback.
 */
public class PaiPublishChoosePoiActivity extends PlainTargetActivity {

    /**
     * Static because an Intent cannot carry the callback. A later start replaces the one held.
     */
    private static DataCallback<MapAddressResultData> callback;

    public static void startWithCallBack(Context context, String latitude, String longitude, DataCallback<MapAddressResultData> dataCallback) {
        callback = dataCallback;
        Intent intent = new Intent(context, PaiPublishChoosePoiActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the closed screen no longer holds the caller's callback.
        callback = null;
    }
}
