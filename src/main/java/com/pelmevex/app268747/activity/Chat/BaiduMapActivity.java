package com.pelmevex.app268747.activity.Chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app268747.base.BaseActivity;
import com.pelmevex.app268747.entity.MapAddressResultData;

import lib.data.api.event.callback.DataCallback;

/**
 * The map screen of a place (latitude, longitude and address); opened to show a place only, or to
 * choose one, which goes back to the callback.
 */
public class BaiduMapActivity extends BaseActivity {

    /**
     * Kept in a static field because an Intent cannot carry it. Only one is held at a time, so a
     * second start replaces the first caller's callback.
     */
    private static DataCallback<MapAddressResultData> callback;

    public static void startWithCallBack(Context context, String latitude, String longitude, String address,
                                         boolean showOnly, DataCallback<MapAddressResultData> dataCallback) {
        callback = dataCallback;
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        // show_only true only shows the place; false lets the user choose one, which is handed to
        // the callback.
        intent.putExtra("show_only", showOnly);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared when the screen goes, so the static field does not keep the caller alive. A
        // result after that reaches no one.
        callback = null;
    }
}
