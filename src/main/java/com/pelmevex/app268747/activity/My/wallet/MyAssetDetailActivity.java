package com.pelmevex.app268747.activity.My.wallet;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app268747.base.PlainTargetActivity;

/**
 * The records of one of the wallet's assets (int extra "type": 0 balance, 1 reward, 2 gold, named
 * by the string extra "gold_name"); the wallet opens it.
 */
public class MyAssetDetailActivity extends PlainTargetActivity {

    /**
     * The screen reads these exact keys. The type must be one of the values listed above, and
     * goldName may be null.
     */
    public static void navToActivity(Context context, int type, String goldName) {
        Intent intent = new Intent(context, MyAssetDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gold_name", goldName);
        context.startActivity(intent);
    }
}
